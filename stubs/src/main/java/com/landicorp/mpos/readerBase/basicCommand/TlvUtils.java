package com.landicorp.mpos.readerBase.basicCommand;

import java.util.Hashtable;
import java.util.Locale;

/**
 * Stand-in for the Landi reader base's TlvUtils (com.landicorp.mpos.readerBase.basicCommand, not
 * served): BER-TLV data (one- or multi-byte tags, short or long lengths) by tag.
 */
public final class TlvUtils {

    private TlvUtils() {
    }

    public static Hashtable<String, BERTLV> parseTLV(byte[] data) {
        Hashtable<String, BERTLV> out = new Hashtable<>();
        int end = data == null ? 0 : data.length;
        int i = 0;
        while (i < end) {
            int start = i;
            if ((data[i++] & 0x1F) == 0x1F) {
                while (i < end && (data[i] & 0x80) != 0) {
                    i++;
                }
                i++;
            }
            if (i >= end) {
                break;
            }
            StringBuilder tag = new StringBuilder();
            for (int t = start; t < i; t++) {
                tag.append(String.format(Locale.ROOT, "%02X", data[t] & 0xFF));
            }
            int len = data[i++] & 0xFF;
            if ((len & 0x80) != 0) {
                int n = len & 0x7F;
                len = 0;
                for (int k = 0; k < n && i < end; k++) {
                    len = (len << 8) | (data[i++] & 0xFF);
                }
            }
            if (i + len > end) {
                break;
            }
            byte[] value = new byte[len];
            System.arraycopy(data, i, value, 0, len);
            out.put(tag.toString(), new BERTLV(tag.toString(), value));
            i += len;
        }
        return out;
    }
}
