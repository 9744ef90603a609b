package com.mf.mpos.pub;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Stand-in for the MF (Mofang) mPOS SDK's EmvTlvData (com.mf.mpos.pub, not served): one BER-TLV
 * item of chip data, its tag as hex text and its value.
 */
public class EmvTlvData {

    public String tag;
    public byte[] data;

    public EmvTlvData(String tag, byte[] data) {
        this.tag = tag;
        this.data = data;
    }

    public boolean isTag(String other) {
        return tag.equalsIgnoreCase(other);
    }

    /** The value as hex text. */
    public String datahex2asc() {
        StringBuilder sb = new StringBuilder();
        for (byte b : data) {
            sb.append(String.format(Locale.ROOT, "%02X", b & 0xFF));
        }
        return sb.toString();
    }

    /** The items of BER-TLV data (one- or two-byte tags, short or long lengths). */
    public static List<EmvTlvData> parse(byte[] bytes, int length) {
        List<EmvTlvData> out = new ArrayList<>();
        int end = Math.min(length, bytes == null ? 0 : bytes.length);
        int i = 0;
        while (i < end) {
            int start = i;
            if ((bytes[i++] & 0x1F) == 0x1F) {
                while (i < end && (bytes[i] & 0x80) != 0) {
                    i++;
                }
                i++;
            }
            if (i >= end) {
                break;
            }
            StringBuilder tag = new StringBuilder();
            for (int t = start; t < i; t++) {
                tag.append(String.format(Locale.ROOT, "%02X", bytes[t] & 0xFF));
            }
            int len = bytes[i++] & 0xFF;
            if ((len & 0x80) != 0) {
                int n = len & 0x7F;
                len = 0;
                for (int k = 0; k < n && i < end; k++) {
                    len = (len << 8) | (bytes[i++] & 0xFF);
                }
            }
            if (i + len > end) {
                break;
            }
            byte[] value = new byte[len];
            System.arraycopy(bytes, i, value, 0, len);
            out.add(new EmvTlvData(tag.toString(), value));
            i += len;
        }
        return out;
    }

    /** The whole item (tag, length, value) with this tag in the data, or nothing. */
    public static byte[] find(byte[] bytes, String wanted) {
        for (EmvTlvData item : parse(bytes, bytes == null ? 0 : bytes.length)) {
            if (item.isTag(wanted)) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                for (int i = 0; i < item.tag.length(); i += 2) {
                    out.write(Integer.parseInt(item.tag.substring(i, i + 2), 16));
                }
                out.write(item.data.length);
                out.write(item.data, 0, item.data.length);
                return out.toByteArray();
            }
        }
        return new byte[0];
    }
}
