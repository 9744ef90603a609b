package com.baidu.ocr.ui.camera;

import android.content.Context;

/**
 * Stand-in for Baidu OCR UI's native quality-control helper (com.baidu.ocr.ui, vendor SDK, not
 * served). Its native part needs the OCR licence token: without one, init reports error 11
 * (licence failure) through the callback.
 */
public final class CameraNativeHelper {
    public static final int NATIVE_AUTH_FAIL = 11;

    public static boolean initialized;

    public interface CameraNativeInitCallback {
        void onError(int errorCode, Throwable e);
    }

    private CameraNativeHelper() {
    }

    public static void init(Context context, String token, CameraNativeInitCallback callback) {
        if (token == null || token.isEmpty()) {
            initialized = false;
            if (callback != null) {
                callback.onError(NATIVE_AUTH_FAIL, new IllegalStateException("no OCR licence token"));
            }
            return;
        }
        initialized = true;
    }

    public static void release() {
        initialized = false;
    }
}
