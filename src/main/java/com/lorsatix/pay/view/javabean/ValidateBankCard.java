/*
 * Models a result whose data object and each row hold one TmpAuth string, with the superclass's
 * status fields read and written through overriding accessors. Values pass through unchanged; a
 * missing data object or TmpAuth stays null.
 */
package com.lorsatix.pay.view.javabean;

import java.util.List;

public class ValidateBankCard extends BeanUtils {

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

        /**
         * Capitalised field name, so the accessor pair is getTmpAuth/setTmpAuth while the field
         * itself is reached as TmpAuth.
         */
        public String TmpAuth;

        public String getTmpAuth() {
            return TmpAuth;
        }

        /**
         * The parameter is lower-case tmpAuth, which differs from the field by case, so the bare
         * assignment targets the field without needing this.
         */
        public void setTmpAuth(String tmpAuth) {
            TmpAuth = tmpAuth;
        }
    }

    /**
     * Distinct type with the same single field, giving each list entry its own TmpAuth.
     */
    public static class RowsBean {

        public String TmpAuth;

        public String getTmpAuth() {
            return TmpAuth;
        }

        public void setTmpAuth(String tmpAuth) {
            TmpAuth = tmpAuth;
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
