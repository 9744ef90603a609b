package app.vision.engine;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.ImageFormat;
import android.graphics.Rect;
import android.hardware.Camera;
import android.text.TextUtils;
import android.widget.Toast;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.EnumMap;
import java.util.Locale;
import java.util.Map;

import app.vision.model.CloudResult;
import app.vision.model.FaceInfo;

/**
 * Shared state of the liveness camera (the open camera, its preview size, format and rotation, the
 * one toast) and the small byte, text, QR and frame helpers that the liveness, QR and POS code use.
 */
public final class ByteUtil {
    public static Camera camera;
    public static int previewWidth = 640;
    public static int previewHeight = 480;
    public static int previewFormat = ImageFormat.NV21;
    public static int rotation;
    public static boolean previewPaused = true;
    public static boolean focusing;
    public static String modelPrefix = "";
    public static Toast toast;

    private ByteUtil() {
    }

    public static boolean isNotEmpty(String s) {
        return !TextUtils.isEmpty(s);
    }

    public static boolean isEmptyValue(String s) {
        return TextUtils.isEmpty(s);
    }

    public static boolean contains(int[] values, int value) {
        for (int v : values) {
            if (v == value) {
                return true;
            }
        }
        return false;
    }

    public static byte[] subBytes(byte[] src, int start, int length) {
        byte[] out = new byte[length];
        System.arraycopy(src, start, out, 0, length);
        return out;
    }

    public static byte[] combineBytes(byte[] first, byte[] second) {
        byte[] out = new byte[first.length + second.length];
        System.arraycopy(first, 0, out, 0, first.length);
        System.arraycopy(second, 0, out, first.length, second.length);
        return out;
    }

    /** Whether the text is a real day written as yyyyMMdd. */
    public static boolean isValidDate(String date) {
        if (date == null || date.length() != 8) {
            return false;
        }
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd", Locale.CHINA);
        format.setLenient(false);
        try {
            format.parse(date);
            return true;
        } catch (ParseException e) {
            return false;
        }
    }

    /** Whether the device has a camera facing that way (0 back, 1 front). */
    public static boolean checkVariant(int facing) {
        Camera.CameraInfo info = new Camera.CameraInfo();
        for (int i = 0; i < Camera.getNumberOfCameras(); i++) {
            Camera.getCameraInfo(i, info);
            if (info.facing == facing) {
                return true;
            }
        }
        return false;
    }

    /** Stops the preview and frees the camera. */
    public static synchronized void release() {
        previewPaused = true;
        focusing = false;
        if (camera != null) {
            try {
                camera.setPreviewCallbackWithBuffer(null);
                camera.stopPreview();
            } finally {
                camera.release();
                camera = null;
            }
        }
    }

    /**
     * Picks from a camera size list ("1280x720,640x480,...") the size nearest to 640x480, a 4:3
     * size first, and stores it in previewWidth and previewHeight.
     */
    public static void chooseSize(String sizeList) {
        int bestW = 0;
        int bestH = 0;
        long bestScore = Long.MAX_VALUE;
        for (String item : sizeList.split(",")) {
            String[] wh = item.trim().split("x");
            if (wh.length != 2) {
                continue;
            }
            int w;
            int h;
            try {
                w = Integer.parseInt(wh[0].trim());
                h = Integer.parseInt(wh[1].trim());
            } catch (NumberFormatException e) {
                continue;
            }
            long score = Math.abs((long) w * h - 640L * 480L) + (w * 3 == h * 4 ? 0 : 1L << 40);
            if (score < bestScore) {
                bestScore = score;
                bestW = w;
                bestH = h;
            }
        }
        if (bestW > 0) {
            previewWidth = bestW;
            previewHeight = bestH;
        }
    }

    /** A QR code of the text, width x height, with the logo (if any) in its middle; null on failure. */
    public static Bitmap createQrCode(String content, int width, int height, Bitmap logo) {
        if (TextUtils.isEmpty(content) || width <= 0 || height <= 0) {
            return null;
        }
        Map<EncodeHintType, Object> hints = new EnumMap<>(EncodeHintType.class);
        hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
        hints.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);
        hints.put(EncodeHintType.MARGIN, 1);
        BitMatrix matrix;
        try {
            matrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, width, height, hints);
        } catch (WriterException e) {
            return null;
        }
        int[] pixels = new int[width * height];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                pixels[y * width + x] = matrix.get(x, y) ? 0xff000000 : 0xffffffff;
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888);
        if (logo == null) {
            return bitmap;
        }
        Bitmap result = bitmap.copy(Bitmap.Config.ARGB_8888, true);
        int side = Math.min(width, height) / 5;
        Rect target = new Rect((width - side) / 2, (height - side) / 2, (width + side) / 2, (height + side) / 2);
        new Canvas(result).drawBitmap(logo, null, target, null);
        return result;
    }

    public static Bitmap createQrBitmap(String content, int width, int height, Bitmap logo) {
        return createQrCode(content, width, height, logo);
    }

    public static Bitmap encodeWithLogo(String content, int width, int height, Bitmap logo) {
        return createQrCode(content, width, height, logo);
    }

    /**
     * Saves the NV21 preview frame's face, with a margin of half the face around it, as JPEG to
     * test.jpg in the app's files and returns its path.
     */
    public static String encodeFrame(Context context, byte[] nv21, int width, int height, FaceInfo face) throws IOException {
        Rect crop = new Rect(0, 0, width, height);
        if (face != null && face.hasFace && face.faceWidth > 0 && face.faceHeight > 0) {
            int mx = face.faceWidth / 2;
            int my = face.faceHeight / 2;
            crop = new Rect(Math.max(0, face.faceX - mx), Math.max(0, face.faceY - my),
                    Math.min(width, face.faceX + face.faceWidth + mx), Math.min(height, face.faceY + face.faceHeight + my));
        }
        if (nv21 == null || nv21.length < width * height * 3 / 2 || crop.isEmpty()) {
            throw new IOException("frame could not be encoded");
        }
        // NV21: the luminance plane, then interleaved V/U for each 2x2 block (BT.601).
        int[] pixels = new int[crop.width() * crop.height()];
        for (int y = crop.top; y < crop.bottom; y++) {
            for (int x = crop.left; x < crop.right; x++) {
                int lum = nv21[y * width + x] & 0xff;
                int uv = width * height + (y / 2) * width + (x & ~1);
                int v = (nv21[uv] & 0xff) - 128;
                int u = (nv21[uv + 1] & 0xff) - 128;
                int r = Math.max(0, Math.min(255, lum + (int) (1.402f * v)));
                int g = Math.max(0, Math.min(255, lum - (int) (0.344f * u + 0.714f * v)));
                int b = Math.max(0, Math.min(255, lum + (int) (1.772f * u)));
                pixels[(y - crop.top) * crop.width() + (x - crop.left)] = 0xff000000 | (r << 16) | (g << 8) | b;
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(pixels, crop.width(), crop.height(), Bitmap.Config.ARGB_8888);
        File file = new File(context.getFilesDir(), "test.jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            if (rotation != 0) {
                android.graphics.Matrix matrix = new android.graphics.Matrix();
                matrix.postRotate(rotation);
                bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
            }
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file.getAbsolutePath();
    }

    /** Reads the liveness cloud's JSON answer. */
    public static CloudResult parseCloudResult(String json) throws JSONException {
        JSONObject object = new JSONObject(json);
        CloudResult result = new CloudResult();
        result.orderId = object.optString("orderId", null);
        result.guid = object.optString("guid", "");
        result.result = object.optString("result", "0");
        result.message = object.optString("message", "");
        return result;
    }
}
