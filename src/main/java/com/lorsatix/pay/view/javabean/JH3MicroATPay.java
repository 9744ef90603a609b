/*
 * Carries a result made of status fields inherited from BeanUtils plus one record layout held two
 * ways: a list in rows and a single object in data. Fields are public and mirrored by plain
 * getters and setters that store and return references and values unchanged. The two nested static
 * classes share one field set but are distinct types, so moving a record from rows to data
 * requires a field-by-field copy.
 */
package com.lorsatix.pay.view.javabean;

import java.util.List;

/**
 * Unlike the other beans shown, this class declares no Serializable, and its nested RowsBean and
 * DataBean implement nothing. Writing an instance that holds any RowsBean or a DataBean through
 * ObjectOutputStream throws NotSerializableException.
 */
public class JH3MicroATPay extends BeanUtils {
    /**
     * Null until set. The getter returns this same list, so callers see and cause each other's
     * changes.
     */
    public List<RowsBean> rows;
    public DataBean data;

    public List<RowsBean> getRows() {
        return rows;
    }

    public void setRows(List<RowsBean> rows) {
        this.rows = rows;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * These overrides move the inherited status fields in and out directly, with no validation.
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

    @Override
    public int getTotal() {
        return total;
    }

    @Override
    public void setTotal(int total) {
        this.total = total;
    }

    /**
     * Static, so it is built without an outer instance. Its code and msg are per-record values,
     * separate from the inherited code and msg of the enclosing bean.
     */
    public static class RowsBean {

        public int code;
        /**
         * jhAccountLogId and total_fee are ints, limited to 2147483647 and reading 0 when never
         * set.
         */
        public int jhAccountLogId;
        public String msg;
        public String payee;
        public String payment_info;
        public int total_fee;

        public int getCode() {
            return code;
        }

        public void setCode(int code) {
            this.code = code;
        }

        public int getJhAccountLogId() {
            return jhAccountLogId;
        }

        public void setJhAccountLogId(int jhAccountLogId) {
            this.jhAccountLogId = jhAccountLogId;
        }

        public String getMsg() {
            return msg;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }

        public String getPayee() {
            return payee;
        }

        public void setPayee(String payee) {
            this.payee = payee;
        }

        public String getPayment_info() {
            return payment_info;
        }

        public void setPayment_info(String payment_info) {
            this.payment_info = payment_info;
        }

        public int getTotal_fee() {
            return total_fee;
        }

        public void setTotal_fee(int total_fee) {
            this.total_fee = total_fee;
        }
    }

    /**
     * Same fields as RowsBean in a separate class, so a change to either layout has to be copied
     * to the other.
     */
    public static class DataBean {

        public int code;
        public int jhAccountLogId;
        public String msg;
        public String payee;
        public String payment_info;
        /**
         * total_fee is stored as given. No method here relates it to the totals of the rows.
         */
        public int total_fee;

        public int getCode() {
            return code;
        }

        public void setCode(int code) {
            this.code = code;
        }

        public int getJhAccountLogId() {
            return jhAccountLogId;
        }

        public void setJhAccountLogId(int jhAccountLogId) {
            this.jhAccountLogId = jhAccountLogId;
        }

        public String getMsg() {
            return msg;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }

        public String getPayee() {
            return payee;
        }

        public void setPayee(String payee) {
            this.payee = payee;
        }

        public String getPayment_info() {
            return payment_info;
        }

        public void setPayment_info(String payment_info) {
            this.payment_info = payment_info;
        }

        public int getTotal_fee() {
            return total_fee;
        }

        public void setTotal_fee(int total_fee) {
            this.total_fee = total_fee;
        }
    }
}
