/*
 * Holds a response with the status values inherited from BeanUtils, one DataBean in data and a
 * list of RowsBean in rows. Each carries a bank and card-type description and two int amounts,
 * dailyAmount and eachAmount. Accessors only read or write fields, so nothing enforces any
 * relation between the two amounts. DataBean and RowsBean have identical fields as separate
 * classes.
 */
package com.lorsatix.pay.view.javabean;

import java.util.List;

public class GetBankAmountList extends BeanUtils{

    /**
     * Public and null until assigned; setData and direct assignment write the same field.
     */
    public DataBean data;
    /**
     * Null, not empty, when unset.
     */
    public List<RowsBean> rows;

    /**
     * This override and the other BeanUtils overrides below read or write the inherited fields
     * directly.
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
     * Returns the list reference itself; may be null.
     */
    public List<RowsBean> getRows() {
        return rows;
    }

    /**
     * Independent of rows; nothing here keeps total equal to rows.size().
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
     * A single record; int fields default to 0 and String fields to null until set.
     */
    public static class DataBean {

        public String bankName;
        /**
         * Stored as given; no check keeps eachAmount at or below dailyAmount.
         */
        public int dailyAmount;
        public String businessName;
        /**
         * cardType and cardTypeName are set separately, so the name is never derived from the
         * code.
         */
        public int cardType;
        public int eachAmount;
        public String sbNo;
        public String cardTypeName;
        public int magneticCardType;
        /**
         * The field name starts with an upper-case letter, while JavaBeans introspection derives
         * the property name payCardTypeName from its getter and setter, so field-based and
         * accessor-based access see different names.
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
            // No this. prefix is needed because the parameter name differs in case, so the
            // assignment reaches the field.
            PayCardTypeName = payCardTypeName;
        }

        public void setSbNo(String sbNo) {
            this.sbNo = sbNo;
        }
    }

    /**
     * Same fields as DataBean in a separate class; neither can stand in for the other.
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
         * The same upper-case field name as in DataBean, with the same split from the
         * accessor-derived property name.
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
            // The parameter name differs in case from the field, so this assigns the field and not
            // the parameter.
            PayCardTypeName = payCardTypeName;
        }

        public void setSbNo(String sbNo) {
            this.sbNo = sbNo;
        }
    }
}
