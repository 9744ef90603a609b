package com.baidu.ocr.sdk.exception;

/** Stand-in for Baidu OCR's error (com.baidu.ocr.sdk, vendor SDK, not served): a code and a message. */
public class OCRError extends Exception {
    public static final int NO_RESULT = 216633;
    public static final int BAD_IMAGE = 216201;
    public static final int LICENSE_REFUSED = 283;

    private final int errorCode;

    public OCRError(int errorCode, String message) {
        super(message);
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
