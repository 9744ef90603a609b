package com.baidu.ocr.sdk.model;

/** Stand-in for Baidu OCR's recognised word (com.baidu.ocr.sdk, vendor SDK, not served): toString gives the words. */
public class WordSimple {
    private final String words;

    public WordSimple(String words) {
        this.words = words;
    }

    public String getWords() {
        return words;
    }

    @Override
    public String toString() {
        return words;
    }
}
