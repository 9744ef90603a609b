/*
 * Holds a response with one record and a list of records. Each record has an amount, pay type and
 * time, account and order identifiers, a code URL, a payment method, a bank result, a status, a
 * rate and several fee amounts. As with the account-id bean, the outer class owns only data and
 * rows. It re-exposes the fields inherited from BeanUtils through overriding accessors that add no
 * logic. DataBean and RowsBean mirror each other field for field. Neither nested class implements
 * Serializable, and bankResult is the only field whose accessors turn null into an empty string.
 */
package com.lorsatix.pay.view.javabean;

import java.util.List;

/**
 * Declares only data and rows. Every other field behind its overriding accessors is inherited from
 * BeanUtils.
 */
public class GetBankAccountByQrcodeId extends BeanUtils {

    /**
     * The single record. It is null until it is set, so callers of getData() need a null check.
     */
    public DataBean data;
    /**
     * The list of records, stored and returned as the same reference. Edits made to the list
     * passed to setRows show up through getRows.
     */
    public List<RowsBean> rows;
    /**
     * Does not implement Serializable, unlike the nested beans of GetBankAccountById. Serializing
     * an instance that holds one of these would fail unless the mechanism used does not need
     * Serializable.
     */
    public static class DataBean {

        /**
         * Primitive int, so an amount that was never set reads as 0 and cannot be told apart from
         * a real zero.
         */
        public int money;
        public int payType;
        public String payTime;
        public String bankAccountId;
        public String payOrderId;
        public String codeUrl;
        public String paymentMethod;
        public String bankResult;
        /**
         * Primitive int, defaulting to 0 until it is set.
         */
        public int status;
        public String remarks;
        public String statusMsg;
        /**
         * Declared as Number, so it may be null or any numeric subtype. Readers must null-check it
         * and choose a conversion such as doubleValue, because intValue drops any fraction.
         */
        public Number rate;
        /**
         * The four int fee and amount fields from here on are stored exactly as given. Nothing in
         * this bean computes allServiceFee or trueMoney from the others, so they can be
         * inconsistent.
         */
        public int oneServiceFee;
        public int serviceFee;
        public int trueMoney;
        public int allServiceFee;

        public int getMoney() {
            return money;
        }

        public void setMoney(int money) {
            this.money = money;
        }

        public int getPayType() {
            return payType;
        }

        public void setPayType(int payType) {
            this.payType = payType;
        }

        public String getPayTime() {
            return payTime;
        }

        public void setPayTime(String payTime) {
            this.payTime = payTime;
        }

        public String getBankAccountId() {
            return bankAccountId;
        }

        public void setBankAccountId(String bankAccountId) {
            this.bankAccountId = bankAccountId;
        }

        public String getPayOrderId() {
            return payOrderId;
        }

        public void setPayOrderId(String payOrderId) {
            this.payOrderId = payOrderId;
        }

        public String getCodeUrl() {
            return codeUrl;
        }

        public void setCodeUrl(String codeUrl) {
            this.codeUrl = codeUrl;
        }

        public String getPaymentMethod() {
            return paymentMethod;
        }

        public void setPaymentMethod(String paymentMethod) {
            this.paymentMethod = paymentMethod;
        }

        /**
         * Returns "" when the field is null, for example on a freshly constructed DataBean. Other
         * String getters here, such as getCodeUrl, return null in that case.
         */
        public String getBankResult() {
            if (bankResult == null)
                return "";
            return bankResult;
        }

        /**
         * Stores an empty string for a null argument, so the public field stays non-null after
         * this setter runs.
         */
        public void setBankResult(String bankResult) {
            this.bankResult = bankResult == null ? "" : bankResult;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getRemarks() {
            return remarks;
        }

        public void setRemarks(String remarks) {
            this.remarks = remarks;
        }

        public String getStatusMsg() {
            return statusMsg;
        }

        public void setStatusMsg(String statusMsg) {
            this.statusMsg = statusMsg;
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

        public int getServiceFee() {
            return serviceFee;
        }

        public void setServiceFee(int serviceFee) {
            this.serviceFee = serviceFee;
        }

        public int getTrueMoney() {
            return trueMoney;
        }

        public void setTrueMoney(int trueMoney) {
            this.trueMoney = trueMoney;
        }

        public int getAllServiceFee() {
            return allServiceFee;
        }

        public void setAllServiceFee(int allServiceFee) {
            this.allServiceFee = allServiceFee;
        }
    }

    /**
     * Has the same fields and accessors as DataBean but is a separate type. A field added to one
     * class is not present in the other unless it is added there too. It is the element type of
     * rows.
     */
    public static class RowsBean {

        public int money;
        public int payType;
        public String payTime;
        public String bankAccountId;
        public String payOrderId;
        public String codeUrl;
        public String paymentMethod;
        public String bankResult;
        public int status;
        public String remarks;
        public String statusMsg;
        /**
         * May be null or any Number subtype, just like DataBean.rate.
         */
        public Number rate;
        public int oneServiceFee;
        public int serviceFee;
        public int trueMoney;
        public int allServiceFee;

        public int getMoney() {
            return money;
        }

        public void setMoney(int money) {
            this.money = money;
        }

        public int getPayType() {
            return payType;
        }

        public void setPayType(int payType) {
            this.payType = payType;
        }

        public String getPayTime() {
            return payTime;
        }

        public void setPayTime(String payTime) {
            this.payTime = payTime;
        }

        public String getBankAccountId() {
            return bankAccountId;
        }

        public void setBankAccountId(String bankAccountId) {
            this.bankAccountId = bankAccountId;
        }

        public String getPayOrderId() {
            return payOrderId;
        }

        public void setPayOrderId(String payOrderId) {
            this.payOrderId = payOrderId;
        }

        public String getCodeUrl() {
            return codeUrl;
        }

        public void setCodeUrl(String codeUrl) {
            this.codeUrl = codeUrl;
        }

        public String getPaymentMethod() {
            return paymentMethod;
        }

        public void setPaymentMethod(String paymentMethod) {
            this.paymentMethod = paymentMethod;
        }

        /**
         * Returns "" for a null field, so callers iterating rows can use the result directly.
         */
        public String getBankResult() {
            if (bankResult == null)
                return "";
            return bankResult;
        }

        /**
         * Turns null into an empty string at write time, matching DataBean.setBankResult.
         */
        public void setBankResult(String bankResult) {
            this.bankResult = bankResult == null ? "" : bankResult;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getRemarks() {
            return remarks;
        }

        public void setRemarks(String remarks) {
            this.remarks = remarks;
        }

        public String getStatusMsg() {
            return statusMsg;
        }

        public void setStatusMsg(String statusMsg) {
            this.statusMsg = statusMsg;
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

        public int getServiceFee() {
            return serviceFee;
        }

        public void setServiceFee(int serviceFee) {
            this.serviceFee = serviceFee;
        }

        public int getTrueMoney() {
            return trueMoney;
        }

        public void setTrueMoney(int trueMoney) {
            this.trueMoney = trueMoney;
        }

        public int getAllServiceFee() {
            return allServiceFee;
        }

        public void setAllServiceFee(int allServiceFee) {
            this.allServiceFee = allServiceFee;
        }
    }

    /**
     * Returns the stored DataBean itself, not a copy.
     */
    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * May return null when rows was never set. That state is distinct from an empty list.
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
     * total is kept separately from rows. Nothing here ties it to rows.size().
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
