/*
 * Wraps a result made of top-level status fields inherited from the superclass, one nested
 * DataBean and a list of RowsBean entries. DataBean and RowsBean repeat the same five status
 * fields (msg, code, innerCode, alertMsg, alertType), so the same names can be set at the outer
 * level and inside each nested object independently. All accessors are plain reads and writes with
 * no validation.
 */
package com.lorsatix.pay.view.javabean;

import java.util.List;

public class UploadIdCardImg extends BeanUtils {

    /**
     * Public and also reachable through getData/setData; it is null until assigned, so callers
     * must check it before reading its fields.
     */
    public DataBean data;
    /**
     * Stored by reference: setRows keeps the caller's list and getRows returns that same list, so
     * later changes to it are seen here.
     */
    public List<RowsBean> rows;

    public DataBean getData() {
        return data;
    }

    public List<RowsBean> getRows() {
        return rows;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setRows(List<RowsBean> rows) {
        this.rows = rows;
    }

    /**
     * Its msg and code are separate from the outer object's inherited msg and code; setting one
     * does not change the other.
     */
    public static class DataBean {

        public String msg;
        /**
         * Primitive int, so an unset code reads as 0 rather than null.
         */
        public int code;
        public int innerCode;
        public String alertMsg;
        public int alertType;

        public String getMsg() {
            return msg;
        }

        public int getCode() {
            return code;
        }

        public int getInnerCode() {
            return innerCode;
        }

        public String getAlertMsg() {
            return alertMsg;
        }

        public int getAlertType() {
            return alertType;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }

        public void setCode(int code) {
            this.code = code;
        }

        public void setInnerCode(int innerCode) {
            this.innerCode = innerCode;
        }

        public void setAlertMsg(String alertMsg) {
            this.alertMsg = alertMsg;
        }

        public void setAlertType(int alertType) {
            this.alertType = alertType;
        }
    }

    /**
     * Same shape as DataBean but a distinct type; each list entry holds its own values for the
     * five status fields.
     */
    public static class RowsBean {

        public String msg;
        public int code;
        public int innerCode;
        public String alertMsg;
        public int alertType;

        public String getMsg() {
            return msg;
        }

        public int getCode() {
            return code;
        }

        public int getInnerCode() {
            return innerCode;
        }

        public String getAlertMsg() {
            return alertMsg;
        }

        public int getAlertType() {
            return alertType;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }

        public void setCode(int code) {
            this.code = code;
        }

        public void setInnerCode(int innerCode) {
            this.innerCode = innerCode;
        }

        public void setAlertMsg(String alertMsg) {
            this.alertMsg = alertMsg;
        }

        public void setAlertType(int alertType) {
            this.alertType = alertType;
        }
    }

    @Override
    public int getTotal() {
        return total;
    }

    @Override
    public void setTotal(int total) {
        this.total = total;
    }

    @Override
    public int getCode() {
        return code;
    }

    @Override
    public String getMsg() {
        return msg;
    }

    @Override
    public void setCode(int code) {
        this.code = code;
    }

    @Override
    public void setMsg(String msg) {
        this.msg = msg;
    }

    @Override
    public int getInnerCode() {
        return innerCode;
    }

    @Override
    public String getAlertMsg() {
        return alertMsg;
    }

    @Override
    public int getAlertType() {
        return alertType;
    }

    @Override
    public void setInnerCode(int innerCode) {
        this.innerCode = innerCode;
    }

    @Override
    public void setAlertMsg(String alertMsg) {
        this.alertMsg = alertMsg;
    }

    @Override
    public void setAlertType(int alertType) {
        this.alertType = alertType;
    }
}
