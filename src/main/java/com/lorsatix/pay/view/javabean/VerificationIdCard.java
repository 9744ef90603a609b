/*
 * Defines a result with a data object and a list of rows, each nested object holding msg, code,
 * innerCode, alertMsg and alertType. Unlike the sibling classes it declares no overrides of the
 * inherited accessors, so its only own members are data, rows and their getters and setters. The
 * nested numeric fields are boxed Integer, so an unset value is null rather than 0.
 */
package com.lorsatix.pay.view.javabean;

import java.util.List;

public class VerificationIdCard extends BeanUtils {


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
         * Boxed Integer, so getCode can return null; assigning it to an int unboxes it and throws
         * NullPointerException when null, as in int c = data.getCode() with code unset.
         */
        public Integer code;
        public Integer innerCode;
        public String alertMsg;
        public Integer alertType;

        public String getMsg() {
            return msg;
        }

        public Integer getCode() {
            return code;
        }

        public Integer getInnerCode() {
            return innerCode;
        }

        public String getAlertMsg() {
            return alertMsg;
        }

        public Integer getAlertType() {
            return alertType;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }

        public void setCode(Integer code) {
            this.code = code;
        }

        public void setInnerCode(Integer innerCode) {
            this.innerCode = innerCode;
        }

        public void setAlertMsg(String alertMsg) {
            this.alertMsg = alertMsg;
        }

        public void setAlertType(Integer alertType) {
            this.alertType = alertType;
        }
    }

    /**
     * Same five string or boxed fields as DataBean, held independently for each list entry.
     */
    public static class RowsBean {

        public String msg;
        public Integer code;
        public Integer innerCode;
        public String alertMsg;
        /**
         * Null when absent, which keeps an absent value distinguishable from 0.
         */
        public Integer alertType;

        public String getMsg() {
            return msg;
        }

        public Integer getCode() {
            return code;
        }

        public Integer getInnerCode() {
            return innerCode;
        }

        public String getAlertMsg() {
            return alertMsg;
        }

        public Integer getAlertType() {
            return alertType;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }

        public void setCode(Integer code) {
            this.code = code;
        }

        public void setInnerCode(Integer innerCode) {
            this.innerCode = innerCode;
        }

        public void setAlertMsg(String alertMsg) {
            this.alertMsg = alertMsg;
        }

        public void setAlertType(Integer alertType) {
            this.alertType = alertType;
        }
    }
}
