/*
 * Holds one trade record from a trade list: an index, an amount, and several merchant, terminal,
 * serial-number and key strings, each with a plain getter and setter. amount starts as "0" and
 * index as 0, while the other fields start as null; setters store values exactly as given.
 */
package com.vellevan.model;

import java.io.Serializable;

/**
 * <p>说明：交易明细的实体类</p>
 */
public class TradeData implements Serializable {

    /**
     * Stays 0 until setIndex is called; nothing here ties it to the record's position in
     * TradeList.list.
     */
    public int index;
    public String macKey;
    public String merchantId;
    public String platMerchantId;
    public String platSerNo;
    public String platTermNo;
    public String termNo;
    /**
     * Defaults to "0" so that an amount which was never set reads as "0" instead of null.
     */
    public String amount = "0";

    public String getAmount() {
        return amount;
    }

    public int getIndex() {
        return index;
    }

    public String getMacKey() {
        return macKey;
    }

    public String getMerchantId() {
        return merchantId;
    }

    public String getPlatMerchantId() {
        return platMerchantId;
    }

    public String getPlatSerNo() {
        return platSerNo;
    }

    public String getPlatTermNo() {
        return platTermNo;
    }

    public String getTermNo() {
        return termNo;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setMacKey(String macKey) {
        this.macKey = macKey;
    }

    public void setMerchantId(String merchantId) {
        this.merchantId = merchantId;
    }

    public void setPlatMerchantId(String platMerchantId) {
        this.platMerchantId = platMerchantId;
    }

    public void setPlatSerNo(String platSerNo) {
        this.platSerNo = platSerNo;
    }

    public void setPlatTermNo(String platTermNo) {
        this.platTermNo = platTermNo;
    }

    public void setTermNo(String termNo) {
        this.termNo = termNo;
    }
}
