/*
 * Reads a status code from a parsed map and builds a command packet whose payload is five hex TLVs
 * tagged 01 to 05. parseStatus maps the first character of the value under "01" to an integer
 * code. buildCommandPacket formats an order number, a packet length, a version, the current date
 * and a command label as TLVs. It then converts the hex to bytes and wraps them with
 * TlvUtils2.buildPacket, using the caller's state value.
 */
package app.format;

import app.bluetooth.util.TlvUtils2;
import app.util.AppUtils;
import app.util2.LogMessages;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class StatusParser {

    public static SimpleDateFormat dateFormat = new SimpleDateFormat("", Locale.ENGLISH);

    /**
     * Compares the character's code with 1 to 5, not with the digits '1' to '5'. Any other
     * character gives 0, a missing key gives an empty map, and an empty value throws from charAt.
     */
    public static Map<String, Integer> parseStatus(Map<String, String> map) {
        HashMap<String, Integer> hashMap = new HashMap<>();
        String statusText = map.get("01");
        if (statusText != null) {
            int statusCode = 0;
            if (statusText.charAt(0) == 2) {
                statusCode = 2;
            } else if (statusText.charAt(0) == 1) {
                statusCode = 1;
            } else if (statusText.charAt(0) == 3) {
                statusCode = 3;
            } else if (statusText.charAt(0) == 4) {
                statusCode = 4;
            } else if (statusText.charAt(0) == 5) {
                statusCode = 5;
            }
            hashMap.put("01", statusCode);
        }
        return hashMap;
    }

    public static byte[] buildCommandPacket(char state, int layout, String deviceVersion, int orderNum, int packetLength) {
        String resultStr;
        String orderNumStr = Integer.toString(orderNum);
        int len = orderNumStr.length();
        // Keeps the order number at two digits: 7 becomes "07" and 123 becomes "23".
        if (len == 1) {
            resultStr = LogMessages.concat("0", orderNumStr);
        } else if (len <= 2) {
            resultStr = orderNumStr;
        } else {
            resultStr = orderNumStr.substring(len - 2, len);
        }
        String s_o = TlvUtils2.encodeTlv("01", resultStr);

        String hexStr = Integer.toHexString(packetLength);
        int hexLen = hexStr.length();
        // Applies the same two-character rule in lowercase hex: 10 becomes "0a", and 300 ("12c")
        // becomes "2c".
        if (hexLen == 1) {
            hexStr = LogMessages.concat("0", hexStr);
        } else if (hexLen > 2) {
            int start = hexLen - 2;
            hexStr = hexStr.substring(start, start + 2);
        }
        String package_length = TlvUtils2.encodeTlv("02", hexStr);
        String s_commandLabel = "";
        if (layout == 4) {
            s_commandLabel = "31";
        } else {
            s_commandLabel = "00";
        }

        String s_viersion;
        if (layout == 4) {
            s_viersion = "000000000000";
        } else {
            s_viersion = AppUtils.padVersionNumber(deviceVersion);
        }
        String s_time = TlvUtils2.encodeTlv("04", dateFormat.format(new Date()));

        String s_commandPackage = TlvUtils2.encodeTlv("05", s_commandLabel);
        String dataStr = s_o + package_length +
                TlvUtils2.encodeTlv("03", s_viersion) +
                s_time +
                s_commandPackage;
        byte[] bytes = AppUtils.hexToBytesChecked(dataStr);

        byte[] newBytes = TlvUtils2.buildPacket('L', 'K', '/', '\u00d1', '!', state, bytes, (char) 3);
        return newBytes;
    }

}
