/*
 * Carries the outcome of a trade request as string fields with plain getters and setters, plus an
 * optional page of trade records in tradeList. Its nested TradeType says which of three operations
 * a result belongs to, and it travels with the result through NFCToolListener.onTradeResult. No
 * setter checks or converts its input, so codes, amounts and dates stay in whatever string form
 * the producer used. Unset fields read as null, except balance, which starts as "0".
 */
package com.vellevan.model;

import java.io.Serializable;

/**
 * <p>说明：返回数据的实体类.</p>
 */
public class Result implements Serializable {

    /**
     * Passed next to a Result in NFCToolListener.onTradeResult so that one callback serves all
     * three operations; a listener that switches on it has to handle every constant, including any
     * added later.
     */
    public static enum TradeType {
        Pay, QueryBalance, GetCardNo
    }

    public String platSerNo;
    public String voucherNo;
    public String iss;
    public String acq;
    public String authCode;
    /**
     * respCode/respMsg, dfRespCode/dfRespMsg and payRespCode/payRespMsg are three separate
     * code-and-message pairs. Setting one pair leaves the others untouched, so readers must pick
     * the pair that fits the trade they are handling.
     */
    public String respCode;
    public String respMsg;
    public String date;
    /**
     * Kept as text; nothing in this class parses it or normalises its format.
     */
    public String amount;
    public String cardNo;
    public String referNo;
    public String termNo;
    public String merchantId;
    public String merchantName;
    public String batchNo;
    public String imageData;
    public String settleDate;
    public String macKey;
    public String pinKey;
    public String dfRespCode;
    public String dfRespMsg;
    public String payRespCode;
    public String payRespMsg;
    /**
     * Starts as "0" rather than null, so getBalance on a result where no balance was set returns
     * "0"; setBalance(null) still makes it null.
     */
    public String balance = "0";
    /**
     * Null until setTradeList is called. The getter returns this same TradeList object, so edits
     * made through it change this result.
     */
    public TradeList tradeList;


    /**
     * Getters return the field references directly. Because the fields are public, they can also
     * be changed without going through the setters.
     */
    public String getAcq() {
        return acq;
    }

    public String getAmount() {
        return amount;
    }

    public String getAuthCode() {
        return authCode;
    }

    public String getBatchNo() {
        return batchNo;
    }

    public String getCardNo() {
        return cardNo;
    }

    public String getDate() {
        return date;
    }

    public String getDfRespCode() {
        return dfRespCode;
    }

    public String getDfRespMsg() {
        return dfRespMsg;
    }

    public String getImageData() {
        return imageData;
    }

    public String getIss() {
        return iss;
    }

    public String getMacKey() {
        return macKey;
    }

    public String getMerchantId() {
        return merchantId;
    }

    public String getMerchantName() {
        return merchantName;
    }

    public String getPayRespCode() {
        return payRespCode;
    }

    public String getPayRespMsg() {
        return payRespMsg;
    }

    public String getPinKey() {
        return pinKey;
    }

    public String getPlatSerNo() {
        return platSerNo;
    }

    public String getReferNo() {
        return referNo;
    }

    public String getRespCode() {
        return respCode;
    }

    public String getRespMsg() {
        return respMsg;
    }

    public String getSettleDate() {
        return settleDate;
    }

    public String getTermNo() {
        return termNo;
    }

    public String getVoucherNo() {
        return voucherNo;
    }

    public void setAcq(String acq) {
        this.acq = acq;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setAuthCode(String authCode) {
        this.authCode = authCode;
    }

    public void setBatchNo(String batchNo) {
        this.batchNo = batchNo;
    }

    public void setCardNo(String cardNo) {
        this.cardNo = cardNo;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setDfRespCode(String dfRespCode) {
        this.dfRespCode = dfRespCode;
    }

    public void setDfRespMsg(String dfRespMsg) {
        this.dfRespMsg = dfRespMsg;
    }

    public void setImageData(String imageData) {
        this.imageData = imageData;
    }

    public void setIss(String iss) {
        this.iss = iss;
    }

    public void setMacKey(String macKey) {
        this.macKey = macKey;
    }

    public void setMerchantId(String merchantId) {
        this.merchantId = merchantId;
    }

    public void setMerchantName(String merchantName) {
        this.merchantName = merchantName;
    }

    public void setPayRespCode(String payRespCode) {
        this.payRespCode = payRespCode;
    }

    public void setPayRespMsg(String payRespMsg) {
        this.payRespMsg = payRespMsg;
    }

    public void setPinKey(String pinKey) {
        this.pinKey = pinKey;
    }

    public void setPlatSerNo(String platSerNo) {
        this.platSerNo = platSerNo;
    }

    public void setReferNo(String referNo) {
        this.referNo = referNo;
    }

    public void setRespCode(String respCode) {
        this.respCode = respCode;
    }

    public void setRespMsg(String respMsg) {
        this.respMsg = respMsg;
    }

    public void setSettleDate(String settleDate) {
        this.settleDate = settleDate;
    }

    public void setTermNo(String termNo) {
        this.termNo = termNo;
    }

    public void setVoucherNo(String voucherNo) {
        this.voucherNo = voucherNo;
    }

    public String getBalance() {
        return balance;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public TradeList getTradeList() {
        return tradeList;
    }

    public void setTradeList(TradeList tradeList) {
        this.tradeList = tradeList;
    }
}
