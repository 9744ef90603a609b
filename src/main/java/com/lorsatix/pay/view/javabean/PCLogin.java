/*
 * Holds one response as plain bean state: a string payload in data, a list of strings in rows, and
 * the status values (code, innerCode, msg, alertMsg, alertType, total), which are kept in fields
 * inherited from BeanUtils and reached through the overridden accessor pairs.
 */
package com.lorsatix.pay.view.javabean;

import java.util.List;

public class PCLogin extends BeanUtils {
    /**
     * This field is public and is also exposed through getData and setData, so a direct write and
     * a setter call change the same value; it starts as null.
     */
    public String data;
    public List<String> rows;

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

    public String getData() {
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

    public List<String> getRows() {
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

    public void setData(String data) {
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

    public void setRows(List<String> rows) {
        this.rows = rows;
    }

    @Override
    public void setTotal(int total) {
        this.total = total;
    }
}
