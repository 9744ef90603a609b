package app.pay.core.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.lzy.okgo.callback.Callback;

import java.io.File;

/**
 * The screens' helpers under the name the bank-card screens use; app.util3.AppUtils holds them.
 */
public class AppUtils {

    public static boolean isValidIdCard(String id) {
        return app.util3.AppUtils.isValidIdCard(id);
    }

    public static boolean isValidPhone(String phone) {
        return app.util3.AppUtils.isValidPhone(phone);
    }

    public static boolean isValidBankCard(String number) {
        return app.util3.AppUtils.isValidBankCard(number);
    }

    public static Bitmap compressCardImage(Bitmap bitmap) {
        return app.util3.AppUtils.compressCardImage(bitmap);
    }

    public static File saveBitmapToFile(Bitmap bitmap, String path) {
        return app.util3.AppUtils.saveBitmapToFile(bitmap, path);
    }

    /** The Base64 image decoded to a bitmap; null when it is no image. */
    public static Bitmap decodeBase64Image(String base64) {
        byte[] data = app.util3.AppUtils.decodeBase64Image(base64);
        return BitmapFactory.decodeByteArray(data, 0, data.length);
    }

    public static void postJson(String url, Object params, Callback<String> callback) {
        app.util3.AppUtils.postJson(url, params, callback);
    }

    public static void post(String url, Object params, Callback<String> callback) {
        app.util3.AppUtils.post(url, params, callback);
    }

    public static void postAsync(String url, Object params, Callback<String> callback) {
        app.util3.AppUtils.post(url, params, callback);
    }

    public static void fetchAsync(String url, Callback<String> callback) {
        app.util3.AppUtils.fetchAsync(url, callback);
    }
}
