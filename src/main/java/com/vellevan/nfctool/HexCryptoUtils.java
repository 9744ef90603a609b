/*
 * Gathers static helpers for card commands and request signing. Hex text is packed into bytes and
 * bytes are printed as upper-case hex. computeMac XOR-folds 8-byte blocks through xor and
 * bytesToHex. parseOrderRecords expands a string of record ranges into READ RECORD commands
 * through buildReadRecordCommands and toTwoDigitHex. signParams sorts and joins JSON parameters
 * through jsonToMap and hashes them with md5Hex. The only shared state is the five static date
 * formatters, which every caller reuses.
 */
package com.vellevan.nfctool;

import android.annotation.SuppressLint;
import android.util.Log;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Random;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 十六进制转换工具类
 *
 */
@SuppressLint("SimpleDateFormat")
public class HexCryptoUtils {

    public static SimpleDateFormat dateTimeCompact = new SimpleDateFormat("yyyyMMddHHmmss");
    public static SimpleDateFormat timeCompact = new SimpleDateFormat("HHmmss");
    public static SimpleDateFormat dateTimeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    public static java.text.SimpleDateFormat dateCompact = new java.text.SimpleDateFormat("yyyyMMdd");
    @SuppressLint("SimpleDateFormat")
    public static SimpleDateFormat dateTimeMillis = new SimpleDateFormat("yyyyMMddHHmmssSSS");

    // 内容异或
    public static byte[] xor(byte[] des, byte[] src) {
        int i, j;

        byte[] rtn = new byte[des.length];

        for (i = 0, j = 0; i < des.length; i++, j++) {
            rtn[i] = (byte) (des[i] ^ src[j]);
        }

        return rtn;
    }

    //压缩字符 到带压缩字符数组 0F1 -> 0x0F,0x10
    public static byte[] packNibbles(byte[] N) {
        // Two characters fill one byte, high nibble first. Trace of "0F1": nibbleLen 3, binDataLen
        // 2; byte 0 is 0<<4 + 15 = 0x0F; for byte 1, j reaches 3 after reading '1', so the pad
        // branch adds 0 and the byte is 0x10.
        int nibbleLen = N.length;
        int binDataLen = (nibbleLen + 1) / 2;
        byte[] binData = new byte[binDataLen];

        int i, j, k;

        for (i = 0, j = 0; i < ((nibbleLen + 1) / 2); i++) {
            byte x = (byte) 0x00;

            x = (byte) (hexCharToNibble(N[j++]) << 4);
            if (j >= nibbleLen) {
                x += (byte) 0x00; // Right padding by zeros.
            } else {
                x += hexCharToNibble(N[j++]);
            }

            binData[i] = x;
        }

        return binData;
    }

    //十六进制字符转为半字节，非十六进制字符按 c - '0' 处理
    public static byte hexCharToNibble(byte c) {
        byte nibble = (byte) 0x00;

        if (c >= '0' && c <= '9') {
            nibble = (byte) (c - '0');
        } else if (c >= 'A' && c <= 'F') {
            nibble = (byte) (c - 'A' + 10);
        } else if (c >= 'a' && c <= 'f') {
            nibble = (byte) (c - 'a' + 10);
        } else {
            // A non-hex character still yields c - '0', which can fall outside 0 to 15; for
            // example 'G' gives 23.
            nibble = (byte) (c - '0');
        }

        return nibble;
    }

    // 16进制转换
    public static String bytesToHex(byte[] b) {
        char hexDigit[] = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9',
                'A', 'B', 'C', 'D', 'E', 'F'};
        char[] out = new char[b.length * 2];

        for (int i = 0; i < b.length; i++) {
            // Masking before shifting keeps a negative byte from sign-extending: -85 (0xAB) gives
            // 'A' then 'B'.
            out[2 * i] = hexDigit[(b[i] & 0xF0) >> 4];
            out[2 * i + 1] = hexDigit[(b[i] & 0x0F)];
        }

        return new String(out);
    }

    // MAC计算
    public static String computeMac(byte[] key, int keyLen) {
        byte[] A = new byte[8];
        byte[] B = new byte[8];
        byte[] rtn;

        int i = 0;

        //将输入信息右补0x00使其长度为8的倍数
        int filledK = key.length % 8;
        if (filledK != 0) {
            filledK = 8 - filledK;
        }
        byte[] tmpKey = new byte[key.length + filledK];
        System.arraycopy(key, 0, tmpKey, 0, key.length);
        // The first block seeds A and each later block is XORed into it, so the result is the
        // byte-wise XOR of all blocks: always 8 bytes, or 16 hex characters.
        System.arraycopy(tmpKey, i, A, 0, 8);

        i += 8;

        //循环与明文异或
        while ((tmpKey.length - i) >= 8) {
            System.arraycopy(tmpKey, i, B, 0, 8);
            i += 8;

            A = xor(A, B);
        }

        rtn = A;

        return bytesToHex(rtn);
    }

    /**
     * 是否为null和空
     *
     */
    public static boolean isNullOrEmpty(String data) {

        if (data == null) {
            return true;
        }

        if (data.equals("")) {
            return true;
        }

        return false;
    }

    //保留两位
    public static String toTwoDigitHex(String num) {
        // Case is kept. Example: "1a3" gives "a3"; an empty string reaches substring with a start
        // of -2 and throws.
        if (num.length() == 2) {
            return num;
        }
        if (num.length() == 1) {
            return "0" + num;
        }

        //超过两位截取后两位
        return num.substring(num.length() - 2, num.length());
    }

    //转换为bt
    public static byte[] hexToBytes(String hexString) {

        // Integer division drops an odd trailing character. Each pair is parsed as 0 to 255 and
        // then narrowed, so "FF" becomes -1; a non-hex pair throws NumberFormatException.
        int len = hexString.length() / 2;
        byte[] result = new byte[len];
        for (int i = 0; i < len; i++)
            result[i] = Integer.valueOf(hexString.substring(2 * i, 2 * i + 2), 16).byteValue();
        return result;

    }

    //生成读记录命令
    public static String[] buildReadRecordCommands(String sfiEtc) {
        // The first six characters are read as three hex bytes: the SFI byte, the first record
        // number and the last record number.
        String sfis = sfiEtc.substring(0, 2);
        String starts = sfiEtc.substring(2, 4);
        String ends = sfiEtc.substring(4, 6);

        //"00B2" + 记录号 + (sfi ^ 0x04) + "00"
        int sfi = Integer.parseInt(sfis, 16) ^ 0x04; //4==100
        String sfisr = HexCryptoUtils.toTwoDigitHex(Integer.toHexString(sfi)).toUpperCase();

        //记录范围，记录个数
        int recordnum = Integer.parseInt(ends, 16) - Integer.parseInt(starts, 16) + 1;

        //循环从这里开始
        String returndata[] = new String[recordnum];

        for (int i = 0; i < recordnum; i++) {

            //生成读纪录命令
            String ios = Integer.toHexString(Integer.parseInt(starts, 16) + i);
            returndata[i] = new StringBuilder("00B2").append(HexCryptoUtils.toTwoDigitHex(ios)).append(sfisr).append("00").toString();

        }
        return returndata;
    }

    //根据数据生成全部读记录命令
    public static String[] parseOrderRecords(String data) {
        Log.i("Utils.java", new StringBuilder("getOrdersAll() data 长度 ＝ ").append(String.valueOf(data.length())).toString());
        // At most 50 commands fit; more throws ArrayIndexOutOfBoundsException.
        String returndata[] = new String[50];

        // The input length must be a multiple of 8 or substring(i, i + 8) throws, and only the
        // first six characters of each group are used.
        int j = 0;//记录生成个数

        //响应返回数据每次处理8个字符，例如：２A０２０３２A
        for (int i = 0; i < data.length(); i = i + 8) {
            //生成一组纪录
            String temp2[] = buildReadRecordCommands(data.substring(i, i + 8));

            //生成返回数据
            for (int k = 0; k < temp2.length; k++) {
                returndata[j + k] = temp2[k];
            }

            //个数累计
            j += temp2.length;
        }

        Log.i("Utils.java", new StringBuilder("getOrdersAll() recordnum ＝ ").append(String.valueOf(j)).toString());

        //将返回数据复制到一个定长数据
        String ordersall[] = new String[j];
        for (int i = 0; i < j; i++) {
            ordersall[i] = returndata[i];
            Log.i("Utils.java", new StringBuilder("getOrdersAll() returndata[").append(String.valueOf(i)).append("]＝ ").append(ordersall[i]).toString());
        }
        Log.i("Utils.java", new StringBuilder("getOrdersAll() ordersall 条数 ＝ ").append(String.valueOf(j)).toString());
        return ordersall;
    }

    public static HashMap<String, String> jsonToMap(String json) {
        HashMap<String, String> returnMap = new HashMap<String, String>();
        try {
            // Invalid JSON makes this constructor throw; the exception is caught and printed, so
            // an empty map is returned.
            JSONObject jsonObj = new JSONObject(json);
            for (Iterator<?> iterator = jsonObj.keys(); iterator.hasNext(); ) {

                String key = (String) iterator.next();
                // Nested objects and arrays become their JSON text, and a JSON null becomes
                // "null".
                returnMap.put(key, jsonObj.get(key).toString());

            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return returnMap;
    }

    //十进制转十六进制，左补0到n个字符
    public static String toHexPadded(int intB, int n) {
        // The result is lower-case, only left-padded and never cut: toHexPadded(10, 4) gives
        // "000a", and a negative int gives at least eight two's-complement digits.
        String hexStrB = Integer.toHexString(intB);
        while (hexStrB.length() < n) {
            hexStrB = "0" + hexStrB;
        }
        return hexStrB;
    }

    // 对一个字符串进行md5加密，返回小写十六进制串
    public static String md5Hex(String tempStr) {
        MessageDigest md = null;
        try {
            md = MessageDigest.getInstance("MD5");
            md.reset();
            md.update(tempStr.getBytes("UTF-8"));


        } catch (NoSuchAlgorithmException e) {

            System.out.println("NoSuchAlgorithmException caught!");

            // A missing MD5 provider ends the whole process instead of returning.
            System.exit(-1);

        } catch (UnsupportedEncodingException e) {


            e.printStackTrace();
        }


        byte[] bytes = md.digest();

        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < bytes.length; i++) {
            // 0x0A prints as "a" alone, so a "0" is prepended, which makes the result always 32
            // characters.
            if (Integer.toHexString(0xFF & bytes[i]).length() == 1)
                sb.append("0").append(Integer.toHexString(0xFF & bytes[i]));
            else
                sb.append(Integer.toHexString(0xFF & bytes[i]));
        }
        return sb.toString();

    }

    //获取随机串
    public static String randomHex(int len) {
        Random random = new Random();
        String result = "";
        for (int i = 0; i < len; i++) {
            // Each step appends exactly one digit, so the substring keeps all len characters.
            result += (Integer.toHexString(random.nextInt(16))).toUpperCase();
        }
        return result.substring(0, len);
    }

    //参数签名
    public static String signParams(JSONObject responseObj, String key) {

        HashMap<String, String> hashMap = HexCryptoUtils.jsonToMap(responseObj.toString());
        Object[] objKeyArray = hashMap.keySet().toArray();
        // Keys sort in String natural order, so upper-case keys come before lower-case ones and
        // the digest does not depend on map iteration order.
        Arrays.sort(objKeyArray);
        String responsehexdata = "";
        for (Object keys : objKeyArray) {
            Object obj = hashMap.get(keys);
            if (obj != null && !obj.equals("") && !keys.equals("sign")
                    && !keys.equals("signature")
                    && !((String) keys).startsWith("imageData")) {
                String strValue = obj.toString();
                responsehexdata = responsehexdata + keys + "=" + strValue + "&";
            }
        }
        // The key is appended right after the last '&' with no name. Example:
        // {"b":"2","a":"1","sign":"x"} with key "K" hashes "a=1&b=2&K".
        responsehexdata += key;

        return md5Hex(responsehexdata);
    }

}
