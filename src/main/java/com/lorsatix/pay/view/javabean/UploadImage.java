/*
 * Carries a plain string payload next to status fields inherited from the superclass, which the
 * overriding accessors read and write directly; it has no rows list and does not override getTotal
 * or setTotal.
 */
package com.lorsatix.pay.view.javabean;

public class UploadImage  extends BeanUtils {

    /**
     * Null until set; the string is returned exactly as stored, with no trimming or checks.
     */
    public String data;

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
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
