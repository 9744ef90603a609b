package com.baidu.ocr.sdk.model;

/** Stand-in for Baidu OCR's bank card result (com.baidu.ocr.sdk, vendor SDK, not served). */
public class BankCardResult {
    /** Declaration order gives the codes the app compares: 1 debit, 2 credit. */
    public enum BankCardType {
        Unknown, Debit, Credit
    }

    private final String bankCardNumber;
    private final BankCardType bankCardType;
    private final String bankName;

    public BankCardResult(String bankCardNumber, BankCardType bankCardType, String bankName) {
        this.bankCardNumber = bankCardNumber;
        this.bankCardType = bankCardType;
        this.bankName = bankName;
    }

    public String getBankCardNumber() {
        return bankCardNumber;
    }

    public BankCardType getBankCardType() {
        return bankCardType;
    }

    public String getBankName() {
        return bankName;
    }
}
