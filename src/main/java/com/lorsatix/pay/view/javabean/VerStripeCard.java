/*
 * Holds a result with a data object and a rows list, each nested object carrying msg, code and
 * innerCode, while total, code, msg, innerCode, alertMsg and alertType live in the superclass and
 * are reached through overriding getters and setters. Outer and nested values are separate fields,
 * so a nested code can differ from the outer code. Nothing is derived; every accessor passes its
 * value through.
 */
package com.lorsatix.pay.view.javabean;

import java.util.List;

public class VerStripeCard extends BeanUtils {

    /**
     * Null until set; reading data.code without a check throws NullPointerException when no data
     * object was assigned.
     */
    public DataBean data;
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

    public static class DataBean {

        public String msg;
        /**
         * Primitive, so an unset value reads 0; the same holds for innerCode.
         */
        public int code;
        public int innerCode;

        public String getMsg() {
            return msg;
        }

        public int getCode() {
            return code;
        }

        public int getInnerCode() {
            return innerCode;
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
    }

    /**
     * Holds its own values for the three DataBean fields, with no alertMsg or alertType.
     */
    public static class RowsBean {

        public String msg;
        public int code;
        public int innerCode;

        public String getMsg() {
            return msg;
        }

        public int getCode() {
            return code;
        }

        public int getInnerCode() {
            return innerCode;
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
    }

    /**
     * Returns the stored total; it is not recomputed from rows, so it may differ from rows.size().
     */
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
