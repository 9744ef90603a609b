/*
 * Holds a result whose data is a plain String and whose rows are a list of Strings, with no nested
 * record classes. The six inherited property pairs are re-declared, and each body only reads or
 * writes the superclass field.
 */
package com.lorsatix.pay.view.javabean;

import java.util.List;

public class GetVerCardMobileCode extends BeanUtils{

    /**
     * A plain String, so no nested object has to be built to read it; null until set.
     */
    public String data;
    /**
     * Each row is a String; the list is stored and returned by reference.
     */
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

    /**
     * Any int is accepted; it is not checked against the size of rows.
     */
    @Override
    public void setTotal(int total) {
        this.total = total;
    }
}
