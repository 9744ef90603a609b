package com.baidu.ocr.sdk.model;

import java.io.File;

/** Stand-in for Baidu OCR's bank card request (com.baidu.ocr.sdk, vendor SDK, not served). */
public class BankCardParams {
    private File imageFile;

    public void setImageFile(File imageFile) {
        this.imageFile = imageFile;
    }

    public File getImageFile() {
        return imageFile;
    }
}
