/*
 * Stores the gesture password in preferences under "gesture_pwd_key", AES-encrypted in ECB mode
 * with PKCS5 padding and saved as lowercase hex. setPassword writes that hex, and getPassword
 * reverses it: hex to bytes, decrypt, then UTF-8 decode. The public fields hold the gesture-lock
 * settings, and errorCount sets the remaining-attempts text from getErrorMessage.
 */
package app.auth;

import app.util3.AppUtils;
import app.util3.PrefsHelper;

import java.io.UnsupportedEncodingException;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class GesturePassword {
     public boolean enabled;
     public String password;
     public String key;
     public boolean locked;
     public String hint;
     public int errorCount = 0;

    /**
     * 获取密码
     */
    public final String getPassword() {
        String password = null;
        String content = PrefsHelper.getInstance().getString("gesture_pwd_key", "");
         byte[] key = null;
        try {
            // Each pair of hex digits becomes one byte, so "0aff" gives {0x0a, 0xff}. An odd
            // trailing digit is dropped because length/2 rounds down, and content shorter than two
            // characters gives an empty array.
            if(null != content && content.length() >= 2) {
                content = content.toLowerCase();
                key = new byte[content.length() / 2];
                for (int i = 0; i < key.length; i++) {
                    key[i] = (byte) (Integer.parseInt(
                            content.substring(2 * i, 2 * i + 2), 16) & 0xff);
                }
            } else {
                key = new byte[0];
            }
        } catch (Exception e) {
            e.printStackTrace();
            key = null;
        }
        byte[] decryptBytes = null;
        try {
            SecretKeySpec secretKey = AppUtils.toAesKey("AES_KEY_PLACEHOLDER");
            Cipher cl = Cipher.getInstance("AES/ECB/PKCS5Padding");//AES是加密方式 ECB是工作模式 PKCS5Padding是填充模式
            cl.init(Cipher.DECRYPT_MODE, secretKey);//设置工作模式为解密模式，给定密钥
            // If this throws, including for a null key after a parse failure, decryptBytes stays
            // null and getPassword returns null.
            decryptBytes = cl.doFinal(key);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            if(null != decryptBytes) {
                password = new String(decryptBytes, "utf-8");
            }
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return password;
    }

    /**
     * 保存密码: the same AES key as getPassword, stored as hex under "gesture_pwd_key"; returns
     * the stored text.
     */
    public final String setPassword(String password) {
        StringBuilder hex = new StringBuilder();
        try {
            Cipher cl = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cl.init(Cipher.ENCRYPT_MODE, AppUtils.toAesKey("AES_KEY_PLACEHOLDER"));
            for (byte b : cl.doFinal(password.getBytes("utf-8"))) {
                hex.append(String.format("%02x", b & 0xff));
            }
        } catch (Exception e) {
            // The exception is swallowed, so whatever hex was built, possibly empty, is still
            // stored and returned.
            e.printStackTrace();
        }
        PrefsHelper.getInstance().put("gesture_pwd_key", hex.toString());
        return hex.toString();
    }

    /**
     * 手势密码错误提示信息
     * @return 错误提示信息
     */
    public final String getErrorMessage() {
        // Remaining attempts are 5 minus errorCount, floored at 0: errorCount 2 gives 3 and
        // errorCount 7 gives 0.
        int count = errorCount < 5 ? 5 - errorCount : 0;
        if(count == 0) {
            return String.format("密码错误，还剩%d次机会", count);
        } else {
            return String.format("密码错误，还剩%d次机会", count);
        }
    }
}
