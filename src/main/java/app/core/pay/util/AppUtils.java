package app.core.pay.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.lzy.okgo.callback.Callback;

import java.io.File;
import java.io.IOException;

/**
 * The screens' helpers under the name the ID-card and password screens use; app.util3.AppUtils
 * holds them.
 */
public class AppUtils {

    public static boolean isValidIdCard(String id) {
        return app.util3.AppUtils.isValidIdCard(id);
    }

    public static String getIdCardError(String id) {
        return app.util3.AppUtils.getIdCardError(id);
    }

    public static boolean isSafeNumericCode(String password) {
        return app.util3.AppUtils.isSafeNumericCode(password);
    }

    public static Bitmap decodeBitmap(String path) {
        return app.util3.AppUtils.decodeBitmap(path);
    }

    public static int readExifRotation(String path) throws IOException {
        return app.util3.AppUtils.readExifRotation(path);
    }

    public static Bitmap rotateBitmap(Bitmap bitmap, int degrees) {
        return app.util3.AppUtils.rotateBitmap(bitmap, degrees);
    }

    public static Bitmap compressCardImage(Bitmap bitmap) {
        return app.util3.AppUtils.compressCardImage(bitmap);
    }

    public static Bitmap compressBitmapToLimit(Bitmap bitmap) {
        return app.util3.AppUtils.compressBitmapToLimit(bitmap);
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
}
