package com.baidu.ocr.sdk.model;

import java.util.Map;

/**
 * Stand-in for Baidu OCR's ID card result (com.baidu.ocr.sdk, vendor SDK, not served): each field
 * recognised on the card, or null where the card shows none.
 */
public class IDCardResult {
    private final String side;
    private final Map<String, String> fields;

    public IDCardResult(String side, Map<String, String> fields) {
        this.side = side;
        this.fields = fields;
    }

    private WordSimple word(String key) {
        String value = fields.get(key);
        return value == null ? null : new WordSimple(value);
    }

    public String getIdCardSide() {
        return side;
    }

    public WordSimple getName() {
        return word("name");
    }

    public WordSimple getIdNumber() {
        return word("idNumber");
    }

    public WordSimple getGender() {
        return word("gender");
    }

    public WordSimple getEthnic() {
        return word("ethnic");
    }

    public WordSimple getBirthday() {
        return word("birthday");
    }

    public WordSimple getAddress() {
        return word("address");
    }

    public WordSimple getIssueAuthority() {
        return word("issueAuthority");
    }

    public WordSimple getSignDate() {
        return word("signDate");
    }

    public WordSimple getExpiryDate() {
        return word("expiryDate");
    }
}
