/*
 * Builds and parses the text and byte frames exchanged with the Bluetooth device. Hex and length
 * helpers feed encodeTlv and appendTlv, which prefix a value with its tag and byte-count length;
 * buildPacket wraps header and data between a two-character start, an end character and an XOR
 * checksum; parseResponse reduces a reply to one status code under key "0000"; toMap turns
 * CommandFrame lists into a tag-to-value map.
 */
package app.bluetooth.util;

import android.util.Base64;

import app.model.CommandFrame;

import app.util.AppUtils;

import app.util2.StringUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

/**
 * 描述：长度类型值工具类
 */

public class TlvUtils2 {

    public static int readTimeout = 5000;
    public static int connectTimeout = 5000;

    /**
     * Left-pads the uppercase hex text with zeros up to width, e.g. (26, 4) gives "001A"; longer
     * text is returned whole, and a negative value gives all sixteen two's-complement digits.
     */
    public static String toPaddedHex(long value, int width) {
        String str = Long.toHexString(value).toUpperCase();
        if (width > str.length()) {
            int i = str.length();
            for (int j = 0; j < width - i; j++)
                str = StringUtils.concat("0", str);
        }
        return str;
    }


    public static String orEmpty(String value) {
        return isEmpty(value) ? "" : value;
    }


    /**
     * Pads the decimal character count, not a hex value: "abc" with width 4 gives "0003"; null
     * gives an empty string.
     */
    public static String lengthHex(String value, int width) {
        if (value == null)
            return "";
        StringBuilder builder = new StringBuilder(value.length() + "");
        if (width > builder.length()) {
            int i = builder.length();
            for (int j = 0; j < width - i; j++)
                builder.insert(0, "0");
        }
        return builder.toString();
    }


    public static String appendTlv(String tag, String value) {
        // value is hex text, so two characters make one byte; the count is written as a single
        // character and converted through AppUtils, with no long-form length as in encodeTlv.
        int byteCount = value.length() / 2;
        String countChar = StringUtils.newBuilderWith("").append((char) byteCount).toString();
        byte[] bytes = AppUtils.toAsciiBytes(countChar);
        String countHex = AppUtils.bytesToHexString(bytes);
        return StringUtils.newBuilderWith(tag).append(countHex).append(value).toString();
    }

    public static boolean isEmpty(String value) {
        return (value == null) || ("".equals(value));
    }

    public static boolean parseResponse(Map<String, String> map, byte[] response, char n, char m) {

        String rs;
        if (response != null) {

            if (response.length == 2 && response[0] == '0' && response[1] == '7') {
                rs = "0002";

            } else if (response.length == 2 && response[0] == '3' && response[1] == '4') {

                rs = "0009";

            } else {
                // Apart from the bare two-byte ASCII replies "07" and "34" handled above, replies
                // of five bytes or fewer store nothing and return false, since bytes 1, 2, 4 and 5
                // are read below.
                if (response.length <= 5)
                    return false;

                byte[] tvt = new byte[]{response[1], response[2]};
                byte[] lv = new byte[]{response[4], response[5]};

                AppUtils.logDebugTrace(StringUtils.newBuilderWith("id::").append(AppUtils.bytesToHexString(tvt)).toString());
                if (AppUtils.byteToUnsignedChar(tvt[0]) == 29 && AppUtils.byteToUnsignedChar(tvt[1]) == 8) {
                    rs = "0007";
                } else {
                    // The id in bytes 1 and 2 must equal n and m; the 29/8 id is tested first, so
                    // it yields "0007" even when n and m are 29 and 8.
                    if (AppUtils.byteToUnsignedChar(tvt[0]) != n || AppUtils.byteToUnsignedChar(tvt[1]) != m) {
                        rs = "0006";
                    } else {
                        // ASCII "00" in bytes 4 and 5 returns false without storing a code; apart
                        // from this and the short-reply case, every path stores one code under
                        // "0000" and returns true, a null response giving "0001".
                        if (lv[0] == '0' && lv[1] == '0')
                            return false;

                        if (lv[0] == '0' && lv[1] == '7') {
                            rs = "0002";

                        } else if (lv[0] == '0' && lv[1] == '6') {
                            rs = "0003";

                        } else if (lv[0] == '0' && lv[1] == '9') {
                            rs = "0005";

                        } else if (lv[0] == '0' && lv[1] == '2') {
                            rs = "1000";

                        } else {
                            rs = "0001";
                        }
                    }
                }
            }
        } else {
            rs = "0001";
        }

        map.put("0000", rs);
        return true;
    }


    public static byte[] base64Decode(String base64String) {
        return Base64.decode(base64String, Base64.NO_WRAP);
    }

    public static String bytesToHex(byte[] bytes) {
        char[] hexChars = new char[bytes.length * 2]; // Each byte has two hex characters (nibbles)
        int v;
        for (int j = 0; j < bytes.length; j++) {
            // Masks each nibble so negative bytes work: (byte) -1 gives "FF"; values above 9 map
            // to 'A' through 'F'.
            v = (char) ((bytes[j] & 0xf0) >> 4 & 0xf);
            hexChars[j * 2] = v > 9 ? (char) (v + 65 - 10) : (char) (v + 48);

            v = (char) (bytes[j] & 0xf);
            hexChars[j * 2 + 1] = v > 9 ? (char) (v + 65 - 10) : (char) (v + 48);
        }
        return new String(hexChars);
    }


    public static byte[] buildPacket(char cm, char st, char status1, char status2, char command1, char command2, byte[] data, char be) {

        // The length is 4 plus the data length as decimal digits padded to four, e.g. 12 data
        // bytes give "0016"; those digits go through hexToBytesChecked and only the first two
        // resulting values become header characters.
        String lengthText = StringUtils.concatInt("", 4 + (data != null ? data.length : 0));
        StringBuilder sb = new StringBuilder(lengthText);

        for (int i = sb.length(); i < 4; i++) {
            sb.insert(0, "0");
        }
        byte[] tb = AppUtils.hexToBytesChecked(sb.toString());


        char[] tol = AppUtils.unsignedBytesToChars(tb);
        System.out.println(StringUtils.newBuilderWith("tol::").append(Arrays.toString(tol)).toString());


        String rs = "" + tol[0] + tol[1] + status1 + status2 + command1 + command2;
        System.out.println("rs::" + rs);

        tb = AppUtils.toAsciiBytes(rs);

        System.out.println(StringUtils.newBuilderWith("tb1::").append(Arrays.toString(tb)).toString());
        int headerLen = tb.length;
        int tblen = data != null ? data.length : 0;
        byte[] tbxor = new byte[headerLen + tblen];


        System.out.println("tl1:" + headerLen + ",tbxor:" + tbxor.length);
        System.arraycopy(tb, 0, tbxor, 0, headerLen);

        if (data != null)
            System.arraycopy(data, 0, tbxor, headerLen, tblen);

        System.out.println(StringUtils.newBuilderWith("tbXor").append(Arrays.toString(tbxor)).toString());
        // 异或校验值
        char res = 0;
        // XOR of every header and data byte taken unsigned, so the checksum stays within 0 to 255
        // and is appended after the end character.
        for (int i = 0; i < tbxor.length; i++) {
            res ^= AppUtils.byteToUnsignedChar(tbxor[i]);
        }

        byte[] tb65_66 = AppUtils.toAsciiBytes("" + cm + st);

        String t75t76 = "" + be + res;

        byte[] tb75t76 = AppUtils.toAsciiBytes(t75t76);

        byte[] newbyte = new byte[tb65_66.length + tbxor.length + tb75t76.length];

        System.arraycopy(tb65_66, 0, newbyte, 0, tb65_66.length);

        System.arraycopy(tb, 0, newbyte, tb65_66.length, tb.length);

        if (data != null)
            System.arraycopy(data, 0, newbyte, tb65_66.length + tbxor.length - tblen, tblen);

        System.arraycopy(tb75t76, 0, newbyte, newbyte.length - tb75t76.length, tb75t76.length);

        return newbyte;
    }


    public static String encodeTlv(String type, String value) {

        int n = value.length();
        // An odd hex length cannot form whole bytes, so it is logged and null returned; this also
        // rules out n = 255, the gap between the first two branches.
        if (n % 2 != 0) {
            AppUtils.logErrorTrace("TLV value length need to be even.");
            return null;
        }
        // Up to 254 hex characters (127 bytes) use one length byte; 256 to 510 (128 to 255 bytes)
        // add the "81" marker before it.
        if (n <= 254) {
            String newn = StringUtils.newBuilderWith("").append((char) (n / 2)).toString();
            byte[] b = AppUtils.toAsciiBytes(newn);
            String ln = AppUtils.bytesToHexString(b);
            return StringUtils.appendAll(StringUtils.newBuilderWith(type), ln, value);
        } else if (256 <= n && n <= 510) {
            String newn = StringUtils.newBuilderWith("").append((char) (n / 2)).toString();
            byte[] b = AppUtils.toAsciiBytes(newn);
            String ln = AppUtils.bytesToHexString(b);
            return StringUtils.appendAll(StringUtils.newBuilderPair(type, "81"), ln, value);
        } else {
            // Longer values use "82" and two length bytes: 600 hex characters give n = 300, ls = 1
            // and r = 44, the high and low bytes of 300.
            n = n / 2;
            int ls = n >> 8;
            String newn = StringUtils.newBuilderWith("").append((char) ls).toString();
            byte[] b = AppUtils.toAsciiBytes(newn);
            String ln = AppUtils.bytesToHexString(b);
            int r = n - (ls << 8);
            newn = "" + (char) r;
            b = AppUtils.toAsciiBytes(newn);
            String lowLenHex = AppUtils.bytesToHexString(b);
            return StringUtils.newBuilderPair(type, "82").append(ln).append(lowLenHex).append(value).toString();
        }
    }


    public static Map<String, String> toMap(ArrayList<CommandFrame> Listcfs, int m) {
        Map<String, String> maptlv = null;
        if (Listcfs != null) {
            maptlv = new HashMap<>();
            String k = "";
            String v = "";
            int len = Listcfs.size();
            for (int i = 0; i < len; i++) {
                CommandFrame cf = Listcfs.get(i);
                int status = cf.status;
                char t = cf.commandType;
                char subType = cf.subType;
                int l = cf.length;

                v = cf.data;

                // m = 0 builds a String from hexToBytesChecked's bytes in the default charset, m =
                // 1 from those bytes passed through unsignedBytesToChars, and any other m keeps
                // the data text as is.
                if (m == 0) {
                    v = new String(AppUtils.hexToBytesChecked(cf.data));
                } else if (m == 1) {
                    v = new String(AppUtils.unsignedBytesToChars(AppUtils.hexToBytesChecked(cf.data)));
                }


                AppUtils.logDebugTrace(StringUtils.newBuilderWithIntString("tLen::", status, ">>>T::")
                        .append(Integer.toHexString(t)).append(">>>T2::")
                        .append(Integer.toHexString(subType)).append(">>>L::")
                        .append(l).append(">>>V::")
                        .append(v).toString());

                String newt = "" + t;
                String newtSub = "" + t + subType;

                // status 1 keys the value by commandType alone and status 2 by commandType plus
                // subType; other statuses are skipped, and a repeated key keeps the last frame's
                // value.
                if (status == 1) {
                    k = AppUtils.bytesToHexString(AppUtils.toAsciiBytes(newt));
                } else if (status == 2) {
                    // 标签由两个字节组成
                    k = AppUtils.bytesToHexString(AppUtils.toAsciiBytes(newtSub));
                } else {
                    continue;
                }
                maptlv.put(k, v);
            }
        }
        // A null list yields null rather than an empty map.
        return maptlv;
    }
}
