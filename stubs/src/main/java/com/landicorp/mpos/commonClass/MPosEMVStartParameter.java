package com.landicorp.mpos.commonClass;

/**
 * Stand-in for the Landi reader SDK's MPosEMVStartParameter (com.landicorp.mpos.commonClass, not served): a chip transaction's amounts, kind, forced-online flag, date and time.
 */
public class MPosEMVStartParameter {
    private String authorizedAmount;
    private String otherAmount;
    private byte transactionType;
    private boolean forceOnline;
    private String date;
    private String time;

    public String getAuthorizedAmount() {
        return authorizedAmount;
    }

    public void setAuthorizedAmount(String authorizedAmount) {
        this.authorizedAmount = authorizedAmount;
    }

    public String getOtherAmount() {
        return otherAmount;
    }

    public void setOtherAmount(String otherAmount) {
        this.otherAmount = otherAmount;
    }

    public byte getTransactionType() {
        return transactionType;
    }

    public void setTransactionType(byte transactionType) {
        this.transactionType = transactionType;
    }

    public boolean getForceOnline() {
        return forceOnline;
    }

    public void setForceOnline(boolean forceOnline) {
        this.forceOnline = forceOnline;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
