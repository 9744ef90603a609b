/*
 * Holds a response made of one detail record plus a list of records. Both carry the same payment
 * fields: the paying and collecting account and bank, amounts, fees, rate, status, timestamps and
 * order identifiers. The outer class owns only data and rows. It re-exposes the status fields it
 * inherits from BeanUtils (code, innerCode, msg, alertMsg, alertType, total) through overriding
 * accessors that add no logic. All fields are public, so code can write them without going through
 * the setters. Only bankResult and payOrderUrl turn null into an empty string, and they do it on
 * both write and read.
 */
package com.lorsatix.pay.view.javabean;

import java.io.Serializable;
import java.util.List;

/**
 * Implements Serializable, so Java serialization writes data and rows. For that to work, DataBean,
 * RowsBean and whatever List implementation is stored in rows must also be serializable, or
 * writing the object throws NotSerializableException.
 */
public class GetBankAccountById extends BeanUtils implements Serializable {
    /**
     * The single record. It stays null until it is set, so a caller of getData() must check for
     * null before reading any field.
     */
    public DataBean data;
    /**
     * The list of records. setRows and getRows store and return the same reference without
     * copying, so changes made to the list after setRows are visible through getRows.
     */
    public List<RowsBean> rows;
    /**
     * Implements Serializable so that an instance held in the outer bean's data field does not
     * stop the outer bean from being serialized.
     */
    public static class DataBean implements Serializable {

        public String remarks;
        public String paymentAccount;
        public String paymentAccountBank;
        public String paymentAccountbankSn;
        public String collectionAccount;
        public String collectionAccountBank;
        public String collectionAccountbankSn;
        /**
         * trueMoney and money are primitive int, so a value that was never set reads as 0. A
         * missing amount cannot be told apart from a real zero.
         */
        public int trueMoney;
        public int money;
        public String payTime;
        public String paymentDate;
        /**
         * May be null when assigned directly, because only the accessors below replace null with
         * an empty string.
         */
        public String bankResult;
        /**
         * Primitive int, so a status that was never set reads as 0 rather than null.
         */
        public int status;
        public String statusMsg;
        public String description;
        public int payType;
        public String payOrderId;
        public String bankAccountId;
        public String serviceType;
        /**
         * Declared as Number, so it can hold any numeric subtype or null. A reader must null-check
         * it and then choose intValue or doubleValue, and intValue drops any fraction (2.5 becomes
         * 2).
         */
        public Number rate;
        /**
         * oneServiceFee and serviceMoney are stored exactly as given. Nothing in this bean derives
         * them from rate, money or trueMoney.
         */
        public int oneServiceFee;
        public int serviceMoney;
        public String payOrderUrl;

        public String getRemarks() {
            return remarks;
        }

        public void setRemarks(String remarks) {
            this.remarks = remarks;
        }

        public String getPaymentAccount() {
            return paymentAccount;
        }

        public void setPaymentAccount(String paymentAccount) {
            this.paymentAccount = paymentAccount;
        }

        public String getPaymentAccountBank() {
            return paymentAccountBank;
        }

        public void setPaymentAccountBank(String paymentAccountBank) {
            this.paymentAccountBank = paymentAccountBank;
        }

        public String getPaymentAccountbankSn() {
            return paymentAccountbankSn;
        }

        public void setPaymentAccountbankSn(String paymentAccountbankSn) {
            this.paymentAccountbankSn = paymentAccountbankSn;
        }

        public String getCollectionAccount() {
            return collectionAccount;
        }

        public void setCollectionAccount(String collectionAccount) {
            this.collectionAccount = collectionAccount;
        }

        public String getCollectionAccountBank() {
            return collectionAccountBank;
        }

        public void setCollectionAccountBank(String collectionAccountBank) {
            this.collectionAccountBank = collectionAccountBank;
        }

        public String getCollectionAccountbankSn() {
            return collectionAccountbankSn;
        }

        public void setCollectionAccountbankSn(String collectionAccountbankSn) {
            this.collectionAccountbankSn = collectionAccountbankSn;
        }

        public int getTrueMoney() {
            return trueMoney;
        }

        public void setTrueMoney(int trueMoney) {
            this.trueMoney = trueMoney;
        }

        public int getMoney() {
            return money;
        }

        public void setMoney(int money) {
            this.money = money;
        }

        public String getPayTime() {
            return payTime;
        }

        public void setPayTime(String payTime) {
            this.payTime = payTime;
        }

        public String getPaymentDate() {
            return paymentDate;
        }

        public void setPaymentDate(String paymentDate) {
            this.paymentDate = paymentDate;
        }

        /**
         * Returns an empty string when the field is null, which covers a field that was never set
         * or was assigned null directly. For example, new DataBean().getBankResult() returns ""
         * while getRemarks() on the same instance returns null.
         */
        public String getBankResult() {
            if (bankResult == null)
                return "";
            return bankResult;
        }

        public void setBankResult(String bankResult) {
            // Stores an empty string in place of null, so after setBankResult(null) a direct read
            // of the public field also sees "" and not null.
            this.bankResult = bankResult == null ? "" : bankResult;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getStatusMsg() {
            return statusMsg;
        }

        public void setStatusMsg(String statusMsg) {
            this.statusMsg = statusMsg;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public int getPayType() {
            return payType;
        }

        public void setPayType(int payType) {
            this.payType = payType;
        }

        public String getPayOrderId() {
            return payOrderId;
        }

        public void setPayOrderId(String payOrderId) {
            this.payOrderId = payOrderId;
        }

        public String getBankAccountId() {
            return bankAccountId;
        }

        public void setBankAccountId(String bankAccountId) {
            this.bankAccountId = bankAccountId;
        }

        public String getServiceType() {
            return serviceType;
        }

        public void setServiceType(String serviceType) {
            this.serviceType = serviceType;
        }

        public Number getRate() {
            return rate;
        }

        public void setRate(Number rate) {
            this.rate = rate;
        }

        public int getOneServiceFee() {
            return oneServiceFee;
        }

        public void setOneServiceFee(int oneServiceFee) {
            this.oneServiceFee = oneServiceFee;
        }

        public int getServiceMoney() {
            return serviceMoney;
        }

        public void setServiceMoney(int serviceMoney) {
            this.serviceMoney = serviceMoney;
        }

        /**
         * Has the same null guard as getBankResult: a null or never-set payOrderUrl reads as ""
         * through this getter.
         */
        public String getPayOrderUrl() {
            if (payOrderUrl == null)
                return "";
            return payOrderUrl;
        }

        public void setPayOrderUrl(String payOrderUrl) {
            // Turns null into an empty string at write time, so the public field stays non-null
            // after any call to this setter.
            this.payOrderUrl = payOrderUrl == null ? "" : payOrderUrl;
        }
    }

    /**
     * Has the same fields and accessors as DataBean, including the null-to-empty handling on
     * bankResult and payOrderUrl, but is a separate type. A field added to one class is not
     * present in the other unless it is added there too. It is the element type of rows.
     */
    public static class RowsBean implements Serializable {

        public String remarks;
        public String paymentAccount;
        public String paymentAccountBank;
        public String paymentAccountbankSn;
        public String collectionAccount;
        public String collectionAccountBank;
        public String collectionAccountbankSn;
        public int trueMoney;
        public int money;
        public String payTime;
        public String paymentDate;
        public String bankResult;
        /**
         * Primitive int, so it defaults to 0 when no value was set.
         */
        public int status;
        public String statusMsg;
        public String description;
        public int payType;
        public String payOrderId;
        public String bankAccountId;
        public String serviceType;
        /**
         * Like DataBean.rate, it may be null or any Number subtype, so readers must check for null
         * before converting it.
         */
        public Number rate;
        public int oneServiceFee;
        public int serviceMoney;
        public String payOrderUrl;

        public String getRemarks() {
            return remarks;
        }

        public void setRemarks(String remarks) {
            this.remarks = remarks;
        }

        public String getPaymentAccount() {
            return paymentAccount;
        }

        public void setPaymentAccount(String paymentAccount) {
            this.paymentAccount = paymentAccount;
        }

        public String getPaymentAccountBank() {
            return paymentAccountBank;
        }

        public void setPaymentAccountBank(String paymentAccountBank) {
            this.paymentAccountBank = paymentAccountBank;
        }

        public String getPaymentAccountbankSn() {
            return paymentAccountbankSn;
        }

        public void setPaymentAccountbankSn(String paymentAccountbankSn) {
            this.paymentAccountbankSn = paymentAccountbankSn;
        }

        public String getCollectionAccount() {
            return collectionAccount;
        }

        public void setCollectionAccount(String collectionAccount) {
            this.collectionAccount = collectionAccount;
        }

        public String getCollectionAccountBank() {
            return collectionAccountBank;
        }

        public void setCollectionAccountBank(String collectionAccountBank) {
            this.collectionAccountBank = collectionAccountBank;
        }

        public String getCollectionAccountbankSn() {
            return collectionAccountbankSn;
        }

        public void setCollectionAccountbankSn(String collectionAccountbankSn) {
            this.collectionAccountbankSn = collectionAccountbankSn;
        }

        public int getTrueMoney() {
            return trueMoney;
        }

        public void setTrueMoney(int trueMoney) {
            this.trueMoney = trueMoney;
        }

        public int getMoney() {
            return money;
        }

        public void setMoney(int money) {
            this.money = money;
        }

        public String getPayTime() {
            return payTime;
        }

        public void setPayTime(String payTime) {
            this.payTime = payTime;
        }

        public String getPaymentDate() {
            return paymentDate;
        }

        public void setPaymentDate(String paymentDate) {
            this.paymentDate = paymentDate;
        }

        /**
         * Returns "" for a null field, so callers iterating rows can use the result without a null
         * check.
         */
        public String getBankResult() {
            if (bankResult == null)
                return "";
            return bankResult;
        }

        public void setBankResult(String bankResult) {
            // Stores "" for a null argument, keeping the public field non-null after this setter
            // runs.
            this.bankResult = bankResult == null ? "" : bankResult;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getStatusMsg() {
            return statusMsg;
        }

        public void setStatusMsg(String statusMsg) {
            this.statusMsg = statusMsg;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public int getPayType() {
            return payType;
        }

        public void setPayType(int payType) {
            this.payType = payType;
        }

        public String getPayOrderId() {
            return payOrderId;
        }

        public void setPayOrderId(String payOrderId) {
            this.payOrderId = payOrderId;
        }

        public String getBankAccountId() {
            return bankAccountId;
        }

        public void setBankAccountId(String bankAccountId) {
            this.bankAccountId = bankAccountId;
        }

        public String getServiceType() {
            return serviceType;
        }

        public void setServiceType(String serviceType) {
            this.serviceType = serviceType;
        }

        public Number getRate() {
            return rate;
        }

        public void setRate(Number rate) {
            this.rate = rate;
        }

        public int getOneServiceFee() {
            return oneServiceFee;
        }

        public void setOneServiceFee(int oneServiceFee) {
            this.oneServiceFee = oneServiceFee;
        }

        public int getServiceMoney() {
            return serviceMoney;
        }

        public void setServiceMoney(int serviceMoney) {
            this.serviceMoney = serviceMoney;
        }

        /**
         * Gives a null payOrderUrl the same empty-string result as getBankResult.
         */
        public String getPayOrderUrl() {
            if (payOrderUrl == null)
                return "";
            return payOrderUrl;
        }

        public void setPayOrderUrl(String payOrderUrl) {
            // Stores an empty string for null, matching DataBean.setPayOrderUrl.
            this.payOrderUrl = payOrderUrl == null ? "" : payOrderUrl;
        }
    }

    /**
     * Returns the stored DataBean itself, so changes made to the returned object change this
     * bean's data.
     */
    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * May return null if rows was never set. An empty list and an unset list are different states
     * here.
     */
    public List<RowsBean> getRows() {
        return rows;
    }

    public void setRows(List<RowsBean> rows) {
        this.rows = rows;
    }

    /**
     * Reads the alertMsg field inherited from BeanUtils without any transformation, as do the
     * other overriding accessors below for their inherited fields.
     */
    @Override
    public String getAlertMsg() {
        return alertMsg;
    }

    @Override
    public void setAlertMsg(String alertMsg) {
        this.alertMsg = alertMsg;
    }

    @Override
    public int getAlertType() {
        return alertType;
    }

    @Override
    public void setAlertType(int alertType) {
        this.alertType = alertType;
    }

    /**
     * code and innerCode are separate int fields, and each defaults to 0 until it is set.
     */
    @Override
    public int getCode() {
        return code;
    }

    @Override
    public void setCode(int code) {
        this.code = code;
    }

    @Override
    public int getInnerCode() {
        return innerCode;
    }

    @Override
    public void setInnerCode(int innerCode) {
        this.innerCode = innerCode;
    }

    @Override
    public String getMsg() {
        return msg;
    }

    @Override
    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * total is stored independently of rows. Nothing here keeps it equal to rows.size(), so the
     * two can disagree.
     */
    @Override
    public int getTotal() {
        return total;
    }

    @Override
    public void setTotal(int total) {
        this.total = total;
    }
}
