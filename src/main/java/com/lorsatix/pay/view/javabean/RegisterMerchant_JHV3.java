/*
 * Holds plain data with no logic: one DataBean under data, a list of RowsBean under rows, and the
 * status fields total, alertMsg, alertType, code, innerCode and msg, which live in BeanUtils and
 * are read and written here through overridden accessors. Each getter returns its field as stored
 * and each setter stores its argument unchanged. All fields are public, so direct assignment and
 * the setters have the same effect. Until they are set, object and String fields are null and int
 * fields are 0. DataBean and RowsBean declare the same sixteen fields but are unrelated types.
 */
package com.lorsatix.pay.view.javabean;

import java.util.List;

/**
 * The six status fields used by the overrides below are declared in BeanUtils, not here, so they
 * must stay visible to this subclass; renaming or hiding one there stops these accessors from
 * compiling.
 */
public class RegisterMerchant_JHV3 extends BeanUtils {

    /**
     * Null until setData or a direct assignment, so a caller that reads data.orderId must check
     * data for null first.
     */
    public DataBean data;
    /**
     * Held by reference: setRows keeps the caller's list and getRows returns that same list, so
     * changes made through either side are seen by the other. It is null when never set, not an
     * empty list.
     */
    public List<RowsBean> rows;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Returns the stored total with no link to rows; nothing here keeps them in step, so a total
     * of 25 beside a list of 10 rows is accepted.
     */
    @Override
    public int getTotal() {
        return total;
    }

    @Override
    public void setTotal(int total) {
        this.total = total;
    }

    public List<RowsBean> getRows() {
        return rows;
    }

    public void setRows(List<RowsBean> rows) {
        this.rows = rows;
    }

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
     * Stores and returns the number only; no code in this class reads code or innerCode to decide
     * anything, so their meaning is left entirely to callers.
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
     * Static nested, so it can be created without an outer instance. Its field list matches
     * RowsBean one for one, but a RowsBean cannot be passed where a DataBean is expected, and a
     * field added to one must be added to the other by hand to keep them aligned.
     */
    public static class DataBean {

        public int cardType;
        public String desc;
        public int jhv3PayPwdType;
        public int jhv3ewm;
        public int jhv3sys;
        public String loginCityName;
        /**
         * minMoney and maxMoney are separate ints with no check between them, so minMoney 500 with
         * maxMoney 100 is stored as given.
         */
        public int maxMoney;
        public int merStatus;
        public int minMoney;
        public String orderId;
        /**
         * The field is qRCodeUrl, but under the JavaBeans naming rule getQRCodeUrl exposes a
         * property named QRCodeUrl, because a name whose first two letters are capitals keeps its
         * case. A mapper that works by accessors and one that works by fields therefore use
         * different keys for this one value.
         */
        public String qRCodeUrl;
        public String rangeDesc;
        public int sysMergePayOut;
        public String titelFee;
        public String titelFeeBZ;
        public int userMergePayOut;

        public int getCardType() {
            return cardType;
        }

        public void setCardType(int cardType) {
            this.cardType = cardType;
        }

        public String getDesc() {
            return desc;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public int getJhv3PayPwdType() {
            return jhv3PayPwdType;
        }

        public void setJhv3PayPwdType(int jhv3PayPwdType) {
            this.jhv3PayPwdType = jhv3PayPwdType;
        }

        public int getJhv3ewm() {
            return jhv3ewm;
        }

        public void setJhv3ewm(int jhv3ewm) {
            this.jhv3ewm = jhv3ewm;
        }

        public int getJhv3sys() {
            return jhv3sys;
        }

        public void setJhv3sys(int jhv3sys) {
            this.jhv3sys = jhv3sys;
        }

        public String getLoginCityName() {
            return loginCityName;
        }

        public void setLoginCityName(String loginCityName) {
            this.loginCityName = loginCityName;
        }

        public int getMaxMoney() {
            return maxMoney;
        }

        public void setMaxMoney(int maxMoney) {
            this.maxMoney = maxMoney;
        }

        public int getMerStatus() {
            return merStatus;
        }

        public void setMerStatus(int merStatus) {
            this.merStatus = merStatus;
        }

        public int getMinMoney() {
            return minMoney;
        }

        public void setMinMoney(int minMoney) {
            this.minMoney = minMoney;
        }

        public String getOrderId() {
            return orderId;
        }

        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }

        /**
         * Returns the qRCodeUrl field; see the field note on why the property name seen through
         * this getter differs from the field name.
         */
        public String getQRCodeUrl() {
            return qRCodeUrl;
        }

        public void setQRCodeUrl(String qRCodeUrl) {
            this.qRCodeUrl = qRCodeUrl;
        }

        public String getRangeDesc() {
            return rangeDesc;
        }

        public void setRangeDesc(String rangeDesc) {
            this.rangeDesc = rangeDesc;
        }

        public int getSysMergePayOut() {
            return sysMergePayOut;
        }

        public void setSysMergePayOut(int sysMergePayOut) {
            this.sysMergePayOut = sysMergePayOut;
        }

        public String getTitelFee() {
            return titelFee;
        }

        public void setTitelFee(String titelFee) {
            this.titelFee = titelFee;
        }

        public String getTitelFeeBZ() {
            return titelFeeBZ;
        }

        public void setTitelFeeBZ(String titelFeeBZ) {
            this.titelFeeBZ = titelFeeBZ;
        }

        public int getUserMergePayOut() {
            return userMergePayOut;
        }

        public void setUserMergePayOut(int userMergePayOut) {
            this.userMergePayOut = userMergePayOut;
        }
    }

    /**
     * One entry of the rows list, with the same sixteen fields and the same defaults as DataBean:
     * null for Strings, 0 for ints. A row and data can hold equal values without sharing an
     * object.
     */
    public static class RowsBean {

        public int cardType;
        public String desc;
        public int jhv3PayPwdType;
        public int jhv3ewm;
        public int jhv3sys;
        public String loginCityName;
        public int maxMoney;
        public int merStatus;
        public int minMoney;
        public String orderId;
        public String qRCodeUrl;
        public String rangeDesc;
        public int sysMergePayOut;
        public String titelFee;
        public String titelFeeBZ;
        public int userMergePayOut;

        public int getCardType() {
            return cardType;
        }

        public void setCardType(int cardType) {
            this.cardType = cardType;
        }

        public String getDesc() {
            return desc;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public int getJhv3PayPwdType() {
            return jhv3PayPwdType;
        }

        public void setJhv3PayPwdType(int jhv3PayPwdType) {
            this.jhv3PayPwdType = jhv3PayPwdType;
        }

        public int getJhv3ewm() {
            return jhv3ewm;
        }

        public void setJhv3ewm(int jhv3ewm) {
            this.jhv3ewm = jhv3ewm;
        }

        public int getJhv3sys() {
            return jhv3sys;
        }

        public void setJhv3sys(int jhv3sys) {
            this.jhv3sys = jhv3sys;
        }

        public String getLoginCityName() {
            return loginCityName;
        }

        public void setLoginCityName(String loginCityName) {
            this.loginCityName = loginCityName;
        }

        /**
         * Like maxMoney in DataBean, this is an int with no bound; values are taken as given.
         */
        public int getMaxMoney() {
            return maxMoney;
        }

        public void setMaxMoney(int maxMoney) {
            this.maxMoney = maxMoney;
        }

        public int getMerStatus() {
            return merStatus;
        }

        public void setMerStatus(int merStatus) {
            this.merStatus = merStatus;
        }

        public int getMinMoney() {
            return minMoney;
        }

        public void setMinMoney(int minMoney) {
            this.minMoney = minMoney;
        }

        public String getOrderId() {
            return orderId;
        }

        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }

        /**
         * Same naming split as DataBean.getQRCodeUrl: the bean property is QRCodeUrl while the
         * field is qRCodeUrl.
         */
        public String getQRCodeUrl() {
            return qRCodeUrl;
        }

        public void setQRCodeUrl(String qRCodeUrl) {
            this.qRCodeUrl = qRCodeUrl;
        }

        public String getRangeDesc() {
            return rangeDesc;
        }

        public void setRangeDesc(String rangeDesc) {
            this.rangeDesc = rangeDesc;
        }

        public int getSysMergePayOut() {
            return sysMergePayOut;
        }

        public void setSysMergePayOut(int sysMergePayOut) {
            this.sysMergePayOut = sysMergePayOut;
        }

        public String getTitelFee() {
            return titelFee;
        }

        public void setTitelFee(String titelFee) {
            this.titelFee = titelFee;
        }

        public String getTitelFeeBZ() {
            return titelFeeBZ;
        }

        public void setTitelFeeBZ(String titelFeeBZ) {
            this.titelFeeBZ = titelFeeBZ;
        }

        public int getUserMergePayOut() {
            return userMergePayOut;
        }

        /**
         * Like every setter in this file, it stores the argument with no range check, so negative
         * or zero values pass through unchanged.
         */
        public void setUserMergePayOut(int userMergePayOut) {
            this.userMergePayOut = userMergePayOut;
        }
    }
}
