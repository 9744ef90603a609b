/*
 * Holds a result with one TmpAuth string in the data object and in each row, plus inherited status
 * fields read and written by overriding accessors. No accessor transforms or validates its value.
 */
package com.lorsatix.pay.view.javabean;

import java.util.List;

public class ValidateOldPayPwd extends BeanUtils {

    /**
     * Null until setData runs, so reading data.TmpAuth first requires a null check.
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

        public String TmpAuth;

        public String getTmpAuth() {
            return TmpAuth;
        }

        /**
         * The parameter shadows the field of the same name, so this.TmpAuth is needed to write the
         * field; a bare TmpAuth = TmpAuth would leave it unchanged.
         */
        public void setTmpAuth(String TmpAuth) {
            this.TmpAuth = TmpAuth;
        }
    }

    public static class RowsBean {

        public String TmpAuth;

        public String getTmpAuth() {
            return TmpAuth;
        }

        public void setTmpAuth(String TmpAuth) {
            this.TmpAuth = TmpAuth;
        }
    }

    @Override
    public int getTotal() {
        return total;
    }

    /**
     * Stores total as given; negative values or values that do not match rows are not rejected.
     */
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
