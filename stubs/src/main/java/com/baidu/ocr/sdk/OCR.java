package com.baidu.ocr.sdk;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import com.baidu.ocr.sdk.exception.OCRError;
import com.baidu.ocr.sdk.model.AccessToken;
import com.baidu.ocr.sdk.model.BankCardParams;
import com.baidu.ocr.sdk.model.BankCardResult;
import com.baidu.ocr.sdk.model.IDCardParams;
import com.baidu.ocr.sdk.model.IDCardResult;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.common.HybridBinarizer;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.Collections;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * Stand-in for Baidu's OCR SDK client (com.baidu.ocr.sdk, vendor SDK, not served). Recognition
 * reads the card's fields from the QR code printed in the card image (zxing), a JSON object whose
 * keys are the result's field names (name, idNumber, gender, ethnic, birthday, address,
 * issueAuthority, signDate, expiryDate; bankCardNumber, bankCardType, bankName). It runs off the
 * UI thread and answers on the main thread. The licence (access token) comes from Baidu's licence
 * server, which can't be had: initAccessToken is always refused, so getLicense stays null.
 */
public class OCR {
    private static final String[] FRONT = {"name", "idNumber", "gender", "ethnic", "birthday", "address"};
    private static final String[] BACK = {"issueAuthority", "signDate", "expiryDate"};

    private static OCR instance;
    private static final ScheduledExecutorService worker = Executors.newSingleThreadScheduledExecutor(r -> {
        Thread t = new Thread(r, "ocr-stand-in");
        t.setDaemon(true);
        return t;
    });

    private final Handler main = new Handler(Looper.getMainLooper());
    private String license;

    private OCR() {
    }

    public static synchronized OCR getInstance(Context context) {
        if (instance == null) {
            instance = new OCR();
        }
        return instance;
    }

    public String getLicense() {
        return license;
    }

    /** The licence server's answer takes a second and is always a refusal. */
    public void initAccessToken(final OnResultListener<AccessToken> listener, Context context) {
        worker.schedule(() -> main.post(() -> listener.onError(
                new OCRError(OCRError.LICENSE_REFUSED, "licence refused"))), 1, TimeUnit.SECONDS);
    }

    public void recognizeIDCard(final IDCardParams params, final OnResultListener<IDCardResult> listener) {
        worker.execute(() -> {
            try {
                JSONObject card = readCard(params.getImageFile());
                boolean back = IDCardParams.ID_CARD_SIDE_BACK.equals(params.getIdCardSide());
                Map<String, String> fields = new HashMap<>();
                for (String key : back ? BACK : FRONT) {
                    if (card.has(key)) {
                        fields.put(key, card.optString(key));
                    }
                }
                if (fields.isEmpty()) {
                    throw new OCRError(OCRError.NO_RESULT, "recognize id card error: no " + params.getIdCardSide() + " side found");
                }
                IDCardResult result = new IDCardResult(params.getIdCardSide(), fields);
                main.post(() -> listener.onResult(result));
            } catch (OCRError e) {
                main.post(() -> listener.onError(e));
            }
        });
    }

    public void recognizeBankCard(final BankCardParams params, final OnResultListener<BankCardResult> listener) {
        worker.execute(() -> {
            try {
                JSONObject card = readCard(params.getImageFile());
                String number = card.optString("bankCardNumber", "");
                if (number.isEmpty()) {
                    throw new OCRError(OCRError.NO_RESULT, "recognize bank card error: no card number found");
                }
                BankCardResult.BankCardType type;
                try {
                    type = BankCardResult.BankCardType.valueOf(card.optString("bankCardType", "Unknown"));
                } catch (IllegalArgumentException e) {
                    type = BankCardResult.BankCardType.Unknown;
                }
                BankCardResult result = new BankCardResult(number, type, card.optString("bankName", ""));
                main.post(() -> listener.onResult(result));
            } catch (OCRError e) {
                main.post(() -> listener.onError(e));
            }
        });
    }

    private static JSONObject readCard(File file) throws OCRError {
        Bitmap bitmap = null;
        try {
            byte[] data = file == null ? null : Files.readAllBytes(file.toPath());
            bitmap = data == null ? null : BitmapFactory.decodeByteArray(data, 0, data.length);
        } catch (IOException e) {
            bitmap = null;
        }
        if (bitmap == null) {
            throw new OCRError(OCRError.BAD_IMAGE, "image format error: " + file);
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        hints.put(DecodeHintType.POSSIBLE_FORMATS, Collections.singletonList(BarcodeFormat.QR_CODE));
        hints.put(DecodeHintType.CHARACTER_SET, "UTF-8");
        try {
            String text = new MultiFormatReader().decode(
                    new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(width, height, pixels))), hints).getText();
            return new JSONObject(text);
        } catch (ReaderException | JSONException e) {
            throw new OCRError(OCRError.NO_RESULT, "no card found in the image");
        }
    }
}
