/*
 * Holds a response made of the BeanUtils status fields, one data record and a list of row records.
 * The status fields are reached through overrides that read and write the inherited fields. Both
 * nested record types declare their own alert, code and message fields, separate from the outer
 * ones, so the top-level status and the status inside data can differ. Accessors only assign or
 * return fields, with no check or copy.
 */
package com.lorsatix.pay.view.javabean;

import java.util.List;

public class JHV3Unbind extends BeanUtils {


    /**
     * Null until set; reading data.code before a null check throws NullPointerException.
     */
    public DataBean data;
    /**
     * Stored by reference exactly as passed to setRows.
     */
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

    /**
     * These are fields of the nested record itself, not the inherited ones, so setting data.code
     * leaves the outer getCode() unchanged, and the reverse.
     */
    public static class DataBean {

        public String alertMsg;
        /**
         * The int fields default to 0 when never set, so a code of 0 here can mean either a value
         * of 0 or no value.
         */
        public int alertType;
        public int code;
        public int innerCode;
        public String msg;

        public String getAlertMsg() {
            return alertMsg;
        }

        public void setAlertMsg(String alertMsg) {
            this.alertMsg = alertMsg;
        }

        public int getAlertType() {
            return alertType;
        }

        public void setAlertType(int alertType) {
            this.alertType = alertType;
        }

        public int getCode() {
            return code;
        }

        public void setCode(int code) {
            this.code = code;
        }

        public int getInnerCode() {
            return innerCode;
        }

        public void setInnerCode(int innerCode) {
            this.innerCode = innerCode;
        }

        public String getMsg() {
            return msg;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }
    }

    /**
     * Has the same fields as DataBean in a separate type, so each row keeps status values apart
     * from data and from the outer object.
     */
    public static class RowsBean {

        public String alertMsg;
        public int alertType;
        public int code;
        public int innerCode;
        public String msg;

        public String getAlertMsg() {
            return alertMsg;
        }

        public void setAlertMsg(String alertMsg) {
            this.alertMsg = alertMsg;
        }

        public int getAlertType() {
            return alertType;
        }

        public void setAlertType(int alertType) {
            this.alertType = alertType;
        }

        public int getCode() {
            return code;
        }

        public void setCode(int code) {
            this.code = code;
        }

        public int getInnerCode() {
            return innerCode;
        }

        public void setInnerCode(int innerCode) {
            this.innerCode = innerCode;
        }

        public String getMsg() {
            return msg;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }
    }
}
