/*
 * Holds a result made of one data object, a list of rows, and status fields (total, code, msg,
 * innerCode, alertMsg, alertType) that are declared in the superclass and exposed here through
 * overriding getters and setters. Each accessor only reads or writes its field, with no checks or
 * conversion, and data and rows stay null until set.
 */
package com.lorsatix.pay.view.javabean;

import java.util.List;

public class UpisWriteKeyZ extends BeanUtils {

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

    /**
     * Declares no fields, so neither data nor any element of rows carries values of its own.
     */
    public static class DataBean {


    }

    public static class RowsBean {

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
