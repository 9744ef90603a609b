/*
 * Holds the reply to a request for a password-change SMS code: the status values inherited from
 * BeanUtils plus a data object and a rows list, each reachable through a public field or a
 * matching getter and setter. Neither nested type declares any field, so only the inherited code,
 * message, alert and count values carry content.
 */
package com.lorsatix.pay.view.javabean;

import java.util.List;

public class GetEditPwdSmsCode extends BeanUtils {

    public DataBean data;
    public List<RowsBean> rows;

    /**
     * Each override reads or writes the inherited field of the same name directly, so calls
     * through these accessors never run the superclass's own bodies.
     */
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

    public List<RowsBean> getRows() {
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

    public void setRows(List<RowsBean> rows) {
        this.rows = rows;
    }

    @Override
    public void setTotal(int total) {
        this.total = total;
    }

    public static class DataBean {

    }

    public static class RowsBean {

    }
}
