package com.mf.mpos.util;

import java.io.UnsupportedEncodingException;

public class MakeTlv {
    /***************************************************************************
     * @Title: fillstr
     * @Description: 根据要求补齐长度
     * @Params num待补数字 pj填充串 len目标长度 location 补齐位置 0前面1后面
     * @Return String
     */
    public static String fillstr(int num, String pj, int len, int location) {
        return fillstr(Integer.toString(num), pj, len, location);
    }

    /***************************************************************************
     * @Title: fillstr
     * @Description: 根据要求补齐长度
     * @Params num待补数字 pj填充串 len目标长度 location 补齐位置 0前面1后面
     * @Return String
     */
    public static String fillstr(long num, String pj, int len, int location) {
        return fillstr(Long.toString(num), pj, len, location);
    }

    /***************************************************************************
     * @Title: fillstr
     * @Description: 根据要求补齐长度
     * @Params str待补字符串 pj填充串 len目标长度 location 补齐位置 0前面1后面
     * @Return String
     */
    public static String fillstr(String str, String pj, int len, int location) {
        String pjc = null;
        // Lengths are GBK byte counts, so a Chinese character counts as 2.
        int strlen = StrToBytes(str).length;
        int pjlen = StrToBytes(pj).length;
        // Pads with whole copies of pj, so "7" padded with "00" to 4 gives "00007". A string that
        // is already long enough is returned as is, and pj must not be empty or strlen never
        // grows.
        while (strlen < len) {
            if (location == 0)
                pjc = pj + str;
            else
                pjc = str + pj;
            str = pjc;
            strlen += pjlen;
        }
        return str;
    }

    /***************************************************************************
     * @Title: addtlv
     * @Description: 获取tlv串
     * @Params t 为tag字符串 v 为数据字符串 lenheadlen 长度域的长度
     * @Return String
     */
    public static String addTlv(String t, String v, int lenheadlen) {
        // A null or empty value yields no TLV at all, not even the tag.
        if (null == v || v.length() == 0)
            return "";
        // The length field is v's character count, zero-padded on the left; t "01", v "ABC",
        // lenheadlen 3 gives "01003ABC".
        return t + fillstr(v.length(), "0", lenheadlen, 0) + v;
    }

    /***************************************************************************
     * @Title: StrToBytes
     * @Description: str转字节
     * @Params str
     * @Return byte[]
     */
    public static byte[] StrToBytes(String str) {
        byte[] fs = null;
        try {
            fs = str.getBytes("GBK");
        } catch (UnsupportedEncodingException e) {
            // If GBK is unsupported, the method returns null.
            e.printStackTrace();
        }
        return fs;
    }
}
