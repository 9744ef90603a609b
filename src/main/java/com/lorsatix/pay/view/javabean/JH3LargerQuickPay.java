/*
 * Carries a result made of status fields inherited from BeanUtils plus one record layout held two
 * ways: as a list in rows and as a single object in data. Every field is public and also reachable
 * through a getter and setter that touch the same storage, with no checks, copies or conversions.
 * The two nested static classes share one field set but are separate types. A value from rows
 * therefore cannot be placed in data without copying field by field.
 */
package com.lorsatix.pay.view.javabean;

import java.io.Serializable;
import java.util.List;

public class JH3LargerQuickPay extends BeanUtils implements Serializable {

    /**
     * Null until set. getRows returns this reference itself, so changes made through it affect the
     * bean.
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
     * These overrides read or write the inherited fields directly, the same way the accessors for
     * rows and data treat theirs.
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
     * Each row has its own code and msg, separate from the code and msg the outer bean inherits.
     * getCode() on the outer object and on a row can therefore return different values.
     */
    public static class RowsBean implements Serializable {

        public int code;
        /**
         * isSplit is an int with no allowed-value check, and 0 is both its default and a settable
         * value.
         */
        public int isSplit;
        /**
         * jhAccountLogId and payOrderId are ints, so an identifier above 2147483647 cannot be held
         * here.
         */
        public int jhAccountLogId;
        public String msg;
        public int payOrderId;
        public String payee;
        public String payment_info;
        public int total_fee;

        public int getCode() {
            return code;
        }

        public void setCode(int code) {
            this.code = code;
        }

        public int getIsSplit() {
            return isSplit;
        }

        public void setIsSplit(int isSplit) {
            this.isSplit = isSplit;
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

        public int getPayOrderId() {
            return payOrderId;
        }

        public void setPayOrderId(int payOrderId) {
            this.payOrderId = payOrderId;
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
     * Field-for-field twin of RowsBean. Both must change together for the two layouts to stay
     * matched.
     */
    public static class DataBean implements Serializable {

        public int code;
        public int isSplit;
        public int jhAccountLogId;
        public String msg;
        public int payOrderId;
        public String payee;
        public String payment_info;
        /**
         * total_fee defaults to 0 when never set, which reads the same as a zero amount.
         */
        public int total_fee;

        public int getCode() {
            return code;
        }

        public void setCode(int code) {
            this.code = code;
        }

        public int getIsSplit() {
            return isSplit;
        }

        public void setIsSplit(int isSplit) {
            this.isSplit = isSplit;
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

        public int getPayOrderId() {
            return payOrderId;
        }

        public void setPayOrderId(int payOrderId) {
            this.payOrderId = payOrderId;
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
