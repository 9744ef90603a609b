/*
 * Holds a response made of the BeanUtils status fields, a data record with no fields, and a row
 * list of unknown element type. The status fields are read and written through overrides on the
 * inherited fields. Every accessor only returns or assigns a field.
 */
package com.lorsatix.pay.view.javabean;

import java.util.List;

public class OpenNFCCardBusiness extends BeanUtils {

    public DataBean data;
    /**
     * Wildcard list: setRows takes a list of any element type, reads give Object, and only null
     * can be added through the list getRows returns.
     */
    public List<?> rows;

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

    public List<?> getRows() {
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

    public void setRows(List<?> rows) {
        this.rows = rows;
    }

    @Override
    public void setTotal(int total) {
        this.total = total;
    }

    /**
     * Empty, so data can only show whether it was set to a non-null object.
     */
    public static class DataBean {
    }
}
