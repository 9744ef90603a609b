/*
 * Checks and unpacks reader response frames and turns their status codes into Handler messages.
 * extractData validates the length field and an XOR check byte, then returns the data part.
 * decodeOnlineData reads a two-character status from that data, optionally decrypts the TLV bytes
 * with DESede, and converts them into a map. Any failed or non-"00" status yields a map holding
 * "0000" = "0001". handleResultCode maps an error code string to a message number, and getInstance
 * hands out one shared instance through double-checked locking.
 */
package app.blue;

import android.os.Handler;

import app.bluetooth.util.TlvUtils2;
import app.ble.config.BleConfig;
import app.util.AppUtils;
import app.util2.LogMessages;

import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.SecretKeySpec;

public class SwipeResultManager {
    /**
     * volatile lets the double-checked lock in getInstance publish a fully built instance.
     */
    public static volatile SwipeResultManager instance;

    public static SwipeResultManager getInstance(){
        AppUtils.logErrorTrace("createDCSwipeResultManager");
        if (instance == null){
            synchronized (SwipeResultManager.class){
                if (instance == null){
                    AppUtils.logDebugTrace("blueResultManager is null...");
                    instance = new SwipeResultManager();
                }
            }
        }
        return instance;

    }

    // 取出帧中的数据部分并做LRC校验，校验失败返回null
    public final byte[] extractData(byte[] rd) {
        if (rd == null) {
            return null;
        }
        // A bare two-byte ASCII "07" or "34" reply is returned unchanged, skipping the length and
        // check-byte tests.
        if (rd.length == 2 && rd[0] == '0' && rd[1] == '7') {
            return rd;
        }
        if (rd.length == 2 && rd[0] == '3' && rd[1] == '4') {
            return rd;
        }

        // Fewer than 4 bytes cannot hold the two header bytes plus the two length bytes.
        if (rd.length < 4) {
            return null;
        }
        byte lenH = rd[2];
        byte lenL = rd[3];
        AppUtils.logDebugTrace(LogMessages.newBuilderWith("BM lenH::").append((int) AppUtils.byteToUnsignedChar(lenH))
                .append(">>>lenL::").append((int) AppUtils.byteToUnsignedChar(lenL)).toString());
        // Big-endian unsigned length: bytes 0x01, 0x02 give 258.
        int tlvLen = (AppUtils.byteToUnsignedChar(lenH) << 8) + AppUtils.byteToUnsignedChar(lenL);
        AppUtils.logDebugTrace("dataLen::" + tlvLen);
        // A frame needs 2 header bytes, 2 length bytes, the data and 2 trailing bytes, so it must
        // be at least tlvLen + 6 long.
        if (rd.length < tlvLen + 6) {
            return null;
        }
        byte[] tb = new byte[tlvLen + 4];
        System.arraycopy(rd, 2, tb, 0, tlvLen + 4);
        AppUtils.logDebugTrace("tb::" + AppUtils.bytesToHexCompact(tb));
        String xorStr = new String(AppUtils.unsignedBytesToChars(tb));
        AppUtils.logDebugTrace("xorStr::" + xorStr);
        int strLen = xorStr.length();
        boolean isError = true;
        if (strLen >= 3) {
            // 解析出中间的len + data，得到XOR校验码的len+data数据
            String lenAndData = xorStr.substring(0, strLen - 1);
            // 解析出真实的XOR的校验值
            String lrcText = xorStr.substring(strLen - 1, strLen);
            char[] strArray = lenAndData.toCharArray();
            char tor = '\0';
            // The XOR covers the two length bytes and the data, skips the byte after the data and
            // is compared with the last byte. For tlvLen 1, a frame ending in 00 01 41 03 40
            // passes, because 00^01^41 = 40.
            for (int i = 0; i < strLen - 2; i++) {
                tor = (char) (strArray[i] ^ tor);
            }
            System.out.println("tor::" + tor + ">>>int(tor)::" + (int)tor);

            if (lrcText.charAt(0) == tor) {
                isError = false;
            }
        }
        if (isError) {
            AppUtils.logDebugTrace("LRC 校验失败...");
            return null;
        }
        // Only the data is returned; the header, length and both trailing bytes are dropped.
        byte[] resultData = new byte[tlvLen];
        System.arraycopy(rd, 4, resultData, 0, tlvLen);
        return resultData;
    }

    public static void handleResultCode(String code, Handler handler) {
        // A null or unknown code falls through to 1001, the same message as "0001".
        int what = 1001;

        if ("0001".equals(code)) {
            what = 1001;
        } else if ("0002".equals(code)) {
            what = 1011;
        } else if ("0003".equals(code)) {
            what = 1008;
        } else if ("0009".equals(code)) {
            // Code "0009" sends no message at all.
            return;
        } else if ("0007".equals(code)) {
            what = 2005;
        } else if ("0008".equals(code)) {
            what = 2006;
        } else if ("1000".equals(code)) {
            what = 1078;
        }
        handler.sendEmptyMessage(what);
    }


    // 校验响应状态，必要时先解密，再把TLV数据转为map
    public static Map<String, String> decodeOnlineData(byte[] rd, boolean hasEncoding, int type) {
        Map<String, String> dataMap = null;
        byte[] tlvData = null;

        // Bytes 4 and 5 of the data must be the ASCII characters "00"; the TLV bytes start at
        // offset 6.
        if (rd != null && rd.length > 5) {
        byte firstDigit = rd[4];
        byte secondDigit = rd[5];
        if (firstDigit == '0' && secondDigit == '0') {
            tlvData = new byte[rd.length - 6];
            System.arraycopy(rd, 6, tlvData, 0, tlvData.length);

            // Decryption runs only when the caller asks for it and BleConfig enables it; the calls
            // in BlueManager pass false.
            if (hasEncoding && BleConfig.encryptionEnabled) {
                LogMessages.appendEncodedBytes(tlvData, LogMessages.newBuilderWith("待解密数据:"));
                byte[] decryptedData = tlvData;
                byte[] key = AppUtils.hexToBytes(BleConfig.desKey);
                try {
                    //生成密钥
                    SecretKeySpec securekey = new SecretKeySpec(key, "DESede");
                    //获取DESede加密算法的Cipher(加密器)
                    Cipher cipher = Cipher.getInstance(String.format("%s", "DESede/ECB/NoPadding"));
                    AppUtils.logErrorTrace(String.format("%s", "DESede/ECB/NoPadding"));
                    cipher.init(Cipher.DECRYPT_MODE, securekey);
                    //执行解密
                    decryptedData = cipher.doFinal(tlvData);
                } catch (NoSuchAlgorithmException e) {
                    AppUtils.logErrorTrace(LogMessages.newBuilderWith("error1:").append(e.getMessage()).toString());
                    e.printStackTrace();
                    decryptedData = null;
                } catch (NoSuchPaddingException e) {
                    AppUtils.logErrorTrace(LogMessages.newBuilderWith("error2:").append(e.getMessage()).toString());
                    e.printStackTrace();
                    decryptedData = null;
                } catch (Exception e) {
                    AppUtils.logErrorTrace(LogMessages.newBuilderWith("error3:").append(e.getMessage()).toString());
                    e.printStackTrace();
                    decryptedData = null;
                }

                // The plaintext holds a 2-byte big-endian length and then the data; bytes past
                // that length are ignored. For example, 16 bytes headed by 00 0A yield the 10
                // bytes starting at index 2.
                if (decryptedData == null || decryptedData.length < 2) {
                    tlvData = null;
                } else {
                    LogMessages.appendEncodedBytes(decryptedData, LogMessages.newBuilderWith("解密后数据："));
                    byte lenH = decryptedData[0];
                    byte lenL = decryptedData[1];
                    int dataLen = (AppUtils.byteToUnsignedChar(lenH) << 8) + AppUtils.byteToUnsignedChar(lenL);
                    AppUtils.logDebugTrace(" dataLen::" + dataLen);
                    // A declared length longer than the bytes that follow discards the data.
                    if (dataLen > decryptedData.length - 2) {
                        tlvData = null;
                    } else {
                        tlvData = new byte[dataLen];
                        System.arraycopy(decryptedData, 2, tlvData, 0, dataLen);
                        AppUtils.logDebugTrace(AppUtils.bytesToHexCompact(tlvData));
                    }
                }
            }
            dataMap = TlvUtils2.toMap(AppUtils.parseTlvs(tlvData), type);
            return dataMap;
        }
        }

        // A frame that is too short or carries a non-"00" status gives {"0000": "0001"}, which the
        // callers in BlueManager turn into message 1001.
        dataMap = new HashMap<String, String>();
        dataMap.put("0000", "0001");
        return dataMap;
    }

    /**
     * Uses the same status test as decodeOnlineData: bytes 4 and 5 must be ASCII "00".
     */
    public static boolean isSuccess(byte[] rd) {
        boolean isSuccess = false;
        byte firstDigit;
        byte secondDigit;
        if (rd != null && rd.length > 5) {
            firstDigit = rd[4];
            secondDigit = rd[5];
            if (firstDigit == '0' && secondDigit == '0') {
                isSuccess = true;
            }
        }
        return isSuccess;
    }
}
