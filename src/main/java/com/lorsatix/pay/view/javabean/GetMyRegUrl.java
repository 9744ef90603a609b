/*
 * Holds a registration-URL result whose payload is a single String in data plus a list of Strings
 * in rows, alongside the inherited status fields. Every accessor passes values straight through
 * with no null handling or copying.
 */
package com.lorsatix.pay.view.javabean;

import java.util.List;

public class GetMyRegUrl extends BeanUtils {
    public String data;
    public List<String> rows;

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    /**
     * Returns the stored list itself, not a copy, so changes made through it are seen by later
     * callers.
     */
    public List<String> getRows() {
        return rows;
    }

    public void setRows(List<String> rows) {
        this.rows = rows;
    }

    @Override
    public int getCode() {
        return code;
    }

    @Override
    public void setCode(int code) {
        this.code = code;
    }

    @Override
    public String getMsg() {
        return msg;
    }

    @Override
    public void setMsg(String msg) {
        this.msg = msg;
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
    public int getInnerCode() {
        return innerCode;
    }

    @Override
    public void setInnerCode(int innerCode) {
        this.innerCode = innerCode;
    }

    @Override
    public String getAlertMsg() {
        return alertMsg;
    }

    @Override
    public void setAlertMsg(String alertMsg) {
        this.alertMsg = alertMsg;
    }

    @Override
    public int getAlertType() {
        return alertType;
    }

    @Override
    public void setAlertType(int alertType) {
        this.alertType = alertType;
    }
}
