/*
 * Holds a response with the status values inherited from BeanUtils, one DataBean in data and a
 * list of RowsBean in rows. Each carries bank and card-type details and two int amounts. Its
 * fields match GetBankAmountList exactly, but it is a separate class, so an instance of one cannot
 * be used as the other. Every accessor only reads or writes a field, and nothing validates or
 * relates the amounts.
 */
package com.lorsatix.pay.view.javabean;

import java.util.List;

public class GetBankAmountListNew extends BeanUtils{

    /**
     * Public and null until assigned, through setData or direct assignment.
     */
    public DataBean data;
    /**
     * Null, not empty, when unset.
     */
    public List<RowsBean> rows;

    /**
     * This override and the other BeanUtils overrides below only read or write the inherited
     * fields.
     */
    @Override
    public String getAlertMsg() {
        return alertMsg;
    }

    @Override
    public int getAlertType() {
        return alertType;
    }

    @Override
    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    @Override
    public int getInnerCode() {
        return innerCode;
    }

    @Override
    public String getMsg() {
        return msg;
    }

    /**
     * Returns the stored list itself, without copying; may be null.
     */
    public List<RowsBean> getRows() {
        return rows;
    }

    /**
     * Never recomputed from rows, so it can differ from rows.size().
     */
    @Override
    public int getTotal() {
        return total;
    }

    @Override
    public void setAlertMsg(String alertMsg) {
        this.alertMsg = alertMsg;
    }

    @Override
    public void setAlertType(int alertType) {
        this.alertType = alertType;
    }

    @Override
    public void setCode(int code) {
        this.code = code;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    @Override
    public void setInnerCode(int innerCode) {
        this.innerCode = innerCode;
    }

    @Override
    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setRows(List<RowsBean> rows) {
        this.rows = rows;
    }

    @Override
    public void setTotal(int total) {
        this.total = total;
    }

    /**
     * A single record whose int fields default to 0 and String fields to null until set.
     */
    public static class DataBean {

        public String bankName;
        /**
         * No check ties dailyAmount to eachAmount, and both are limited to the int range.
         */
        public int dailyAmount;
        public String businessName;
        public int cardType;
        public int eachAmount;
        public String sbNo;
        public String cardTypeName;
        public int magneticCardType;
        /**
         * Capitalized field name; the JavaBeans property name derived from its accessors is
         * payCardTypeName.
         */
        public String PayCardTypeName;

        public String getBankName() {
            return bankName;
        }

        public String getBusinessName() {
            return businessName;
        }

        public int getCardType() {
            return cardType;
        }

        public String getCardTypeName() {
            return cardTypeName;
        }

        public int getDailyAmount() {
            return dailyAmount;
        }

        public int getEachAmount() {
            return eachAmount;
        }

        public int getMagneticCardType() {
            return magneticCardType;
        }

        public String getPayCardTypeName() {
            return PayCardTypeName;
        }

        public String getSbNo() {
            return sbNo;
        }

        public void setBankName(String bankName) {
            this.bankName = bankName;
        }

        public void setBusinessName(String businessName) {
            this.businessName = businessName;
        }

        public void setCardType(int cardType) {
            this.cardType = cardType;
        }

        public void setCardTypeName(String cardTypeName) {
            this.cardTypeName = cardTypeName;
        }

        public void setDailyAmount(int dailyAmount) {
            this.dailyAmount = dailyAmount;
        }

        public void setEachAmount(int eachAmount) {
            this.eachAmount = eachAmount;
        }

        public void setMagneticCardType(int magneticCardType) {
            this.magneticCardType = magneticCardType;
        }

        public void setPayCardTypeName(String payCardTypeName) {
            // The parameter differs in case from the field, so this unqualified assignment still
            // sets the field.
            PayCardTypeName = payCardTypeName;
        }

        public void setSbNo(String sbNo) {
            this.sbNo = sbNo;
        }
    }

    /**
     * Same fields as DataBean in a separate class, so the two are not interchangeable.
     */
    public static class RowsBean {

        public String bankName;
        public int dailyAmount;
        public String businessName;
        public int cardType;
        public int eachAmount;
        public String sbNo;
        public String cardTypeName;
        public int magneticCardType;
        /**
         * Same capitalized field name as in DataBean, accessed through getPayCardTypeName and
         * setPayCardTypeName.
         */
        public String PayCardTypeName;

        public String getBankName() {
            return bankName;
        }

        public String getBusinessName() {
            return businessName;
        }

        public int getCardType() {
            return cardType;
        }

        public String getCardTypeName() {
            return cardTypeName;
        }

        public int getDailyAmount() {
            return dailyAmount;
        }

        public int getEachAmount() {
            return eachAmount;
        }

        public int getMagneticCardType() {
            return magneticCardType;
        }

        public String getPayCardTypeName() {
            return PayCardTypeName;
        }

        public String getSbNo() {
            return sbNo;
        }

        public void setBankName(String bankName) {
            this.bankName = bankName;
        }

        public void setBusinessName(String businessName) {
            this.businessName = businessName;
        }

        public void setCardType(int cardType) {
            this.cardType = cardType;
        }

        public void setCardTypeName(String cardTypeName) {
            this.cardTypeName = cardTypeName;
        }

        public void setDailyAmount(int dailyAmount) {
            this.dailyAmount = dailyAmount;
        }

        public void setEachAmount(int eachAmount) {
            this.eachAmount = eachAmount;
        }

        public void setMagneticCardType(int magneticCardType) {
            this.magneticCardType = magneticCardType;
        }

        public void setPayCardTypeName(String payCardTypeName) {
            // The parameter name differs in case from the field, so this assigns the field.
            PayCardTypeName = payCardTypeName;
        }

        public void setSbNo(String sbNo) {
            this.sbNo = sbNo;
        }
    }
}
