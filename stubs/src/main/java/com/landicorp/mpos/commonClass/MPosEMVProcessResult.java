package com.landicorp.mpos.commonClass;

/**
 * Stand-in for the Landi reader SDK's MPosEMVProcessResult (com.landicorp.mpos.commonClass, not served): the chip's card number, holder name and expiry.
 */
public class MPosEMVProcessResult {
    private String pan;
    private String cardHolderName;
    private String expireData;

    public String getPan() {
        return pan;
    }

    public void setPan(String pan) {
        this.pan = pan;
    }

    public String getCardHolderName() {
        return cardHolderName;
    }

    public void setCardHolderName(String cardHolderName) {
        this.cardHolderName = cardHolderName;
    }

    public String getExpireData() {
        return expireData;
    }

    public void setExpireData(String expireData) {
        this.expireData = expireData;
    }
}
