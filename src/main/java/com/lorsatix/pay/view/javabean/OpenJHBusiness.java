/*
 * Holds a response made of the BeanUtils status fields, an empty data record and a row list with
 * no fixed element type. The status fields are reached through overrides that read and write the
 * inherited fields. Accessors only assign or return fields.
 */
package com.lorsatix.pay.view.javabean;

import java.util.List;

public class OpenJHBusiness extends BeanUtils {


    public DataBean data;
    /**
     * setRows accepts a list of any element type, and elements read back only as Object. Nothing
     * but null can be added through the list that getRows returns.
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
     * Has no fields, so the only thing data tells a caller is whether it is null.
     */
    public static class DataBean {
    }
}
