package app.util3;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.zxing.BarcodeFormat;
import com.lzy.okgo.callback.Callback;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.util.EnumMap;
import java.util.Map;
import java.util.regex.Pattern;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * The screens' helpers: input checks, photos and QR codes, app and network facts, the DES key
 * steps of the card readers' sign-in, and the HTTP calls of the presenters. The members
 * app.util.AppUtils already holds are handed on to it.
 */
public class AppUtils {

    /** The loading dialog's views, built by the screen that shows it. */
    public static LayoutInflater inflater;
    public static View contentView;
    public static LinearLayout layout;
    public static TextView textView;

    /** Largest JPEG that compressBitmapToLimit leaves, in bytes. */
    public static final int IMAGE_LIMIT = 100 * 1024;

    static final Pattern PHONE = Pattern.compile("1[3-9]\\d{9}");
    static final Pattern ID_CARD = Pattern.compile("\\d{17}[\\dXx]");
    static final Pattern PASSWORD = Pattern.compile("[0-9A-Za-z]{6,20}");
    static final int[] ID_WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
    static final String ID_CHECK_CODES = "10X98765432";

    // ---- input checks ----

    /** A mainland mobile number: 11 digits, 1 then 3-9. */
    public static boolean isValidPhone(String phone) {
        return phone != null && PHONE.matcher(phone).matches();
    }

    public static boolean isMobileNumber(String phone) {
        return isValidPhone(phone);
    }

    /**
     * An 18-character resident ID number: 17 digits and a check character (digit or X), a real
     * birth date no later than today at positions 7-14, and the ISO 7064 MOD 11-2 check character.
     */
    public static boolean isValidIdCard(String id) {
        return getIdCardError(id).isEmpty();
    }

    /** Why the ID number fails isValidIdCard, for the user; "" when it passes. */
    public static String getIdCardError(String id) {
        if (id == null || id.length() != 18) {
            return "身份证号码应为18位";
        }
        if (!ID_CARD.matcher(id).matches()) {
            return "身份证号码格式错误";
        }
        try {
            java.text.SimpleDateFormat format = new java.text.SimpleDateFormat("yyyyMMdd", java.util.Locale.CHINA);
            format.setLenient(false);
            if (format.parse(id.substring(6, 14)).after(new java.util.Date())) {
                return "身份证号码中的出生日期无效";
            }
        } catch (java.text.ParseException e) {
            return "身份证号码中的出生日期无效";
        }
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (id.charAt(i) - '0') * ID_WEIGHTS[i];
        }
        if (ID_CHECK_CODES.charAt(sum % 11) != Character.toUpperCase(id.charAt(17))) {
            return "身份证号码校验位错误";
        }
        return "";
    }

    /** A bank card number: 13 to 19 digits passing the Luhn check. */
    public static boolean isValidBankCard(String number) {
        if (number == null || !number.matches("\\d{13,19}")) {
            return false;
        }
        int sum = 0;
        for (int i = number.length() - 1, n = 0; i >= 0; i--, n++) {
            int digit = number.charAt(i) - '0';
            if (n % 2 == 1) {
                digit *= 2;
                if (digit > 9) {
                    digit -= 9;
                }
            }
            sum += digit;
        }
        return sum % 10 == 0;
    }

    /** A login password: 6 to 20 letters or digits. */
    public static boolean isPasswordValid(String password) {
        return password != null && PASSWORD.matcher(password).matches();
    }

    /**
     * A login password that is also hard to guess: isPasswordValid, and neither one character
     * repeated ("111111") nor a run of consecutive characters ("123456", "654321", "abcdef").
     */
    public static boolean isSafeNumericCode(String password) {
        if (!isPasswordValid(password)) {
            return false;
        }
        boolean same = true;
        boolean up = true;
        boolean down = true;
        for (int i = 1; i < password.length(); i++) {
            int step = Character.toLowerCase(password.charAt(i)) - Character.toLowerCase(password.charAt(i - 1));
            same &= step == 0;
            up &= step == 1;
            down &= step == -1;
        }
        return !(same || up || down);
    }

    // ---- app and device ----

    public static String getAppVersionText(Context context) {
        try {
            String name = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            return name == null ? "" : name;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    public static String getAppName(Context context) {
        ApplicationInfo info = context.getApplicationInfo();
        return String.valueOf(context.getPackageManager().getApplicationLabel(info));
    }

    /** "wifi", "mobile", another transport's name, or "unknown" when there is no connection. */
    public static String getNetworkType(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        if (info == null || !info.isConnected()) {
            return "unknown";
        }
        switch (info.getType()) {
            case ConnectivityManager.TYPE_WIFI:
                return "wifi";
            case ConnectivityManager.TYPE_MOBILE:
                return "mobile";
            default:
                return info.getTypeName().toLowerCase(java.util.Locale.ROOT);
        }
    }

    public static boolean isPackageInstalled(Context context, String packageName) {
        return app.util.AppUtils.isPackageInstalled(context, packageName);
    }

    /** Opens another app's activity with the given extras. */
    public static void launchActivity(Context context, String packageName, String className, Bundle extras) {
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.setComponent(new ComponentName(packageName, className));
        intent.putExtras(extras);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static int dp2px(Context context, float dp) {
        return app.util.AppUtils.dipToPx(context, dp);
    }

    public static int dip2px(Context context, float dp) {
        return dp2px(context, dp);
    }

    public static <T> T requireNonNull(T value, String message) {
        if (value == null) {
            throw new NullPointerException(message);
        }
        return value;
    }

    // ---- bitmaps and files ----

    /** A preview of the photo at path, at most 1024 pixels a side. */
    public static Bitmap decodeBitmap(String path) {
        return decodeScaledBitmap(path, 1024, 1024);
    }

    /** The photo at path, decoded at the smallest power-of-two step still covering width x height. */
    public static Bitmap decodeScaledBitmap(String path, int width, int height) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        options.inSampleSize = app.util.AppUtils.calculateInSampleSize(options, width, height);
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeFile(path, options);
    }

    public static Bitmap decodeSampledBitmapFile(String path, int maxSide) {
        return decodeScaledBitmap(path, maxSide, maxSide);
    }

    /** The clockwise rotation in degrees that the photo's EXIF orientation asks for. */
    public static int readExifRotation(String path) throws IOException {
        switch (new ExifInterface(path).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)) {
            case ExifInterface.ORIENTATION_ROTATE_90:
                return 90;
            case ExifInterface.ORIENTATION_ROTATE_180:
                return 180;
            case ExifInterface.ORIENTATION_ROTATE_270:
                return 270;
            default:
                return 0;
        }
    }

    /** The bitmap turned clockwise by degrees; null stays null. */
    public static Bitmap rotateBitmap(Bitmap bitmap, int degrees) {
        if (bitmap == null || degrees % 360 == 0) {
            return bitmap;
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    /** Writes the photo at path upright (as its EXIF orientation says) to a new file beside it. */
    public static File fixImageOrientation(String path) throws IOException {
        int degrees = readExifRotation(path);
        File source = new File(path);
        if (degrees == 0) {
            return source;
        }
        Bitmap upright = rotateBitmap(decodeSampledBitmapFile(path, 2048), degrees);
        if (upright == null) {
            throw new IOException("can't decode " + path);
        }
        File target = new File(source.getParentFile(), "upright_" + source.getName());
        writeFile(target, toJpeg(upright, 90));
        return target;
    }

    /** The bitmap re-encoded as JPEG, lowering the quality until it fits IMAGE_LIMIT. */
    public static Bitmap compressBitmapToLimit(Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        int quality = 90;
        byte[] jpeg = toJpeg(bitmap, quality);
        while (jpeg.length > IMAGE_LIMIT && quality > 10) {
            quality -= 10;
            jpeg = toJpeg(bitmap, quality);
        }
        return BitmapFactory.decodeByteArray(jpeg, 0, jpeg.length);
    }

    /** A card photo made ready for upload: at most 1280 pixels a side, within IMAGE_LIMIT. */
    public static Bitmap compressCardImage(Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        float scale = Math.min(1f, 1280f / Math.max(bitmap.getWidth(), bitmap.getHeight()));
        if (scale < 1f) {
            bitmap = Bitmap.createScaledBitmap(bitmap, Math.round(bitmap.getWidth() * scale), Math.round(bitmap.getHeight() * scale), true);
        }
        return compressBitmapToLimit(bitmap);
    }

    /** Saves the bitmap as JPEG at path; null when it can't be written. */
    public static File saveBitmapToFile(Bitmap bitmap, String path) {
        try {
            return writeFile(new File(path), toJpeg(bitmap, 90));
        } catch (IOException e) {
            Logger.error("AppUtils", "saveBitmapToFile " + path + ": " + e);
            return null;
        }
    }

    public static File saveBitmapToFile(byte[] data, String path) throws IOException {
        return writeFile(new File(path), data);
    }

    public static byte[] decodeBase64Image(String base64) {
        return Base64.decode(base64, Base64.DEFAULT);
    }

    /** Center square of the bitmap scaled to size x size; null stays null. */
    public static Bitmap cropToSquare(Bitmap bitmap, int size) {
        if (bitmap == null) {
            return null;
        }
        int side = Math.min(bitmap.getWidth(), bitmap.getHeight());
        Bitmap square = Bitmap.createBitmap(bitmap, (bitmap.getWidth() - side) / 2, (bitmap.getHeight() - side) / 2, side, side);
        return Bitmap.createScaledBitmap(square, size, size, true);
    }

    /** The bitmap scaled to size x size; null stays null. */
    public static Bitmap scaleBitmap(Bitmap bitmap, int size) {
        return bitmap == null ? null : Bitmap.createScaledBitmap(bitmap, size, size, true);
    }

    /** What the view shows, as a bitmap of its laid-out size. */
    public static Bitmap captureView(View view) {
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, view.getWidth()), Math.max(1, view.getHeight()), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        view.draw(canvas);
        return bitmap;
    }

    /** Saves a code image as JPEG under the app's photo folder; null when it can't be written. */
    public static File saveQrCodeFile(Context context, Bitmap bitmap, String name) {
        return saveBitmapToFile(bitmap, new File(CacheDirs.getPhotoDir(), name).getPath());
    }

    /**
     * Downloads the image at url on a background thread and adds it to the phone's gallery under
     * name (the URL's last segment when name is empty). Failures are logged.
     */
    public static void downloadImageToGallery(final Context context, final String url, final String name) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    okhttp3.Response response = new okhttp3.OkHttpClient().newCall(new okhttp3.Request.Builder().url(url).build()).execute();
                    try {
                        byte[] data = response.body().bytes();
                        Bitmap bitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
                        if (!response.isSuccessful() || bitmap == null) {
                            throw new IOException("HTTP " + response.code() + ", not an image");
                        }
                        String title = name.isEmpty() ? url.substring(url.lastIndexOf('/') + 1) : name;
                        android.provider.MediaStore.Images.Media.insertImage(context.getContentResolver(), bitmap, title, null);
                    } finally {
                        response.close();
                    }
                } catch (IOException | IllegalArgumentException e) {
                    Logger.error("AppUtils", "downloadImageToGallery " + url + ": " + e);
                }
            }
        }).start();
    }

    /**
     * A QR code of text, two thirds of the screen's width wide, black on white, with the logo (if
     * any) in its middle; high error correction keeps it readable under the logo.
     */
    public static Bitmap createScreenQrCode(Context context, String text, Bitmap logo) {
        int size = context.getResources().getDisplayMetrics().widthPixels * 2 / 3;
        Map<EncodeHintType, Object> hints = new EnumMap<>(EncodeHintType.class);
        hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
        hints.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);
        hints.put(EncodeHintType.MARGIN, 1);
        BitMatrix matrix;
        try {
            matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, size, size, hints);
        } catch (WriterException | IllegalArgumentException e) {
            Logger.error("AppUtils", "createScreenQrCode: " + e);
            return null;
        }
        int[] pixels = new int[size * size];
        for (int y = 0; y < size; y++) {
            for (int x = 0; x < size; x++) {
                pixels[y * size + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
            }
        }
        Bitmap code = Bitmap.createBitmap(pixels, size, size, Bitmap.Config.ARGB_8888).copy(Bitmap.Config.ARGB_8888, true);
        if (logo != null) {
            int side = size / 5;
            Bitmap scaled = Bitmap.createScaledBitmap(logo, side, side, true);
            new Canvas(code).drawBitmap(scaled, (size - side) / 2f, (size - side) / 2f, null);
        }
        return code;
    }

    // ---- backend calls (HttpHelper: JSON POSTs, or GETs with query parameters, with the token) ----

    public static void postJson(String url, Object params, Callback<String> callback) {
        HttpHelper.sendJson(url, params, callback);
    }

    public static void post(String url, Object params, Callback<String> callback) {
        HttpHelper.sendJson(url, params, callback);
    }

    public static void post(String url, Callback<String> callback) {
        HttpHelper.sendJson(url, null, callback);
    }

    public static void httpPost(String url, Object params, Callback<String> callback) {
        HttpHelper.sendJson(url, params, callback);
    }

    public static void AsyncPost(String url, Object params, Callback<String> callback) {
        HttpHelper.sendJson(url, params, callback);
    }

    public static void AsyncPost(String url, Callback<String> callback) {
        HttpHelper.sendJson(url, null, callback);
    }

    public static void postJsonAsync(String url, String token, Object params, Callback<String> callback) {
        HttpHelper.sendJsonWithToken(url, token, params, callback);
    }

    public static void request(String url, Callback<String> callback) {
        HttpHelper.sendJson(url, null, callback);
    }

    public static void execute(String url, Callback<String> callback) {
        HttpHelper.sendJson(url, null, callback);
    }

    public static void getAsync(String url, Object params, Callback<String> callback) {
        HttpHelper.get(url, params, callback);
    }

    public static void fetchAsync(String url, Callback<String> callback) {
        HttpHelper.get(url, null, callback);
    }

    public static void httpGet(String url, Callback<String> callback) {
        HttpHelper.get(url, null, callback);
    }

    // ---- keys of the readers' sign-in ----

    /** Hex text to bytes. */
    public static byte[] hexToBytes(String hex) {
        return app.util.AppUtils.hexStringToBytes(hex);
    }

    /** Bytes to upper-case hex text. */
    public static String bytesToHex(byte[] bytes) {
        return app.util.AppUtils.bytesToHex(bytes);
    }

    /** Decrypts data (ECB, no padding) with a DES key of 8 bytes or a 3DES key of 16 or 24 bytes. */
    public static byte[] desDecrypt(byte[] data, byte[] key) {
        return des(Cipher.DECRYPT_MODE, data, key);
    }

    /** Encrypts data the same way; encrypting zeros gives a key's check value. */
    public static byte[] desEncrypt(byte[] data, byte[] key) {
        return des(Cipher.ENCRYPT_MODE, data, key);
    }

    /** An AES-128 key of the text's UTF-8 bytes, cut or zero-padded to 16 bytes. */
    public static SecretKeySpec toAesKey(String text) {
        byte[] key = new byte[16];
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        System.arraycopy(bytes, 0, key, 0, Math.min(bytes.length, key.length));
        return new SecretKeySpec(key, "AES");
    }

    static byte[] des(int mode, byte[] data, byte[] key) {
        try {
            Cipher cipher;
            if (key.length == 8) {
                cipher = Cipher.getInstance("DES/ECB/NoPadding");
                cipher.init(mode, new SecretKeySpec(key, "DES"));
            } else {
                byte[] full = new byte[24];
                System.arraycopy(key, 0, full, 0, 16);
                System.arraycopy(key, key.length == 16 ? 0 : 16, full, 16, 8);
                cipher = Cipher.getInstance("DESede/ECB/NoPadding");
                cipher.init(mode, new SecretKeySpec(full, "DESede"));
            }
            return cipher.doFinal(data);
        } catch (GeneralSecurityException e) {
            Logger.error("AppUtils", "des: " + e);
            return null;
        }
    }

    static byte[] toJpeg(Bitmap bitmap, int quality) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        return out.toByteArray();
    }

    static File writeFile(File file, byte[] data) throws IOException {
        File dir = file.getParentFile();
        if (dir != null && !dir.isDirectory() && !dir.mkdirs()) {
            throw new IOException("can't create " + dir);
        }
        FileOutputStream out = new FileOutputStream(file);
        try {
            out.write(data);
        } finally {
            out.close();
        }
        return file;
    }
}
