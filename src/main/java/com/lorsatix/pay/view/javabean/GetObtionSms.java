/*
 * Holds an orderId and txnTime pair in two shapes: one DataBean under data, and a list of RowsBean
 * entries under rows, both with the same two string fields. The overridden accessors pass straight
 * through to the status fields inherited from BeanUtils (alertMsg, alertType, code, innerCode,
 * msg, total), so setting code here changes the same field that any BeanUtils reference to this
 * object sees.
 */
package com.lorsatix.pay.view.javabean;

import java.util.List;

public class GetObtionSms extends BeanUtils {

    public DataBean data;
    public List<RowsBean> rows;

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

    public List<RowsBean> getRows() {
        return rows;
    }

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
        public static class DataBean {
        /**
         * Both fields are strings, and txnTime is kept as given with no parsing or format check,
         * so a caller that needs a time value must parse it itself.
         */
        public String orderId;
        public String txnTime;

        public String getOrderId() {
            return orderId;
        }

        public String getTxnTime() {
            return txnTime;
        }

        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }

        public void setTxnTime(String txnTime) {
            this.txnTime = txnTime;
        }
    }

    /**
     * Has the same two fields as DataBean but is a separate type, so values can't move between the
     * two shapes except by copying field by field.
     */
    public static class RowsBean {

        public String orderId;
        public String txnTime;

        public String getOrderId() {
            return orderId;
        }

        public String getTxnTime() {
            return txnTime;
        }

        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }

        public void setTxnTime(String txnTime) {
            this.txnTime = txnTime;
        }
    }
}
