package app.auth;

import android.hardware.fingerprint.FingerprintManager;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;

import app.util3.Logger;

import java.security.KeyStore;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;

/**
 * The cipher a fingerprint scan unlocks: AES/CBC/PKCS7 under a key in the Android key store that
 * needs the user's fingerprint. {@link #init} makes the key on first use and sets the cipher up for
 * encryption; {@link #isReady} tells whether that worked. CipherInitThread runs it off the main
 * thread.
 */
public class FingerprintCipher {

    /** Told when the cipher is set up (CryptoListenerImpl then starts the scan with it). */
    public interface CryptoListener {
    }

    public static final String KEY_NAME = "com.lorsatix.pay.fingerprint";

    public FingerprintManager.CryptoObject cryptoObject;

    public boolean ready;

    public FingerprintCipher() {
        try {
            cryptoObject = new FingerprintManager.CryptoObject(Cipher.getInstance(KeyProperties.KEY_ALGORITHM_AES + "/"
                    + KeyProperties.BLOCK_MODE_CBC + "/" + KeyProperties.ENCRYPTION_PADDING_PKCS7));
        } catch (Exception e) {
            Logger.error("FingerprintCipher", "no cipher: " + e);
        }
    }

    public static void init(FingerprintCipher fingerprintCipher) throws Exception {
        KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
        keyStore.load(null);
        if (!keyStore.containsAlias(KEY_NAME)) {
            KeyGenerator generator = KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES, "AndroidKeyStore");
            generator.init(new KeyGenParameterSpec.Builder(KEY_NAME,
                    KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_DECRYPT)
                    .setBlockModes(KeyProperties.BLOCK_MODE_CBC)
                    .setUserAuthenticationRequired(true)
                    .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_PKCS7)
                    .build());
            generator.generateKey();
        }
        SecretKey key = (SecretKey) keyStore.getKey(KEY_NAME, null);
        fingerprintCipher.cryptoObject.getCipher().init(Cipher.ENCRYPT_MODE, key);
        fingerprintCipher.ready = true;
    }

    public static boolean isReady(FingerprintCipher fingerprintCipher) {
        return fingerprintCipher.ready;
    }
}
