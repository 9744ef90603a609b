/*
 * Decrypts a Base64 license with an RSA public key, parses the plaintext as JSON and returns it
 * only when its expire field passes ByteUtil.isValidDate.
 */
package app.liveness.util;

import android.util.Base64;

import com.alibaba.fastjson.JSONObject;

import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

import app.vision.engine.ByteUtil;
import com.alibaba.fastjson.JSON;

public final class LicenseVerifier {

    public static JSONObject decodeLicense(String auth) {
        try {
            byte[] pubKeyData = Base64.decode("", Base64.NO_WRAP);
            byte[] licenseData = Base64.decode(auth, Base64.NO_WRAP);

            KeyFactory kf = KeyFactory.getInstance("RSA");
            PublicKey pubKey = kf.generatePublic(new X509EncodedKeySpec(pubKeyData));

            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            cipher.init(Cipher.DECRYPT_MODE, pubKey);

            // The whole license is decrypted in one doFinal, so the decoded license must fit in a
            // single RSA block.
            byte[] decrypted = cipher.doFinal(licenseData);

            JSONObject obj = JSON.parseObject(new String(decrypted, "UTF-8"));
            if ((obj != null) && ByteUtil.isValidDate(obj.getString("expire"))) {
                return obj;
            }
            return null;
        } catch (Exception e) {
            return null;
        }
    }
}
