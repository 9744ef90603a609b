package com.lorsatix.pay.view.javabean;

/**
 * The part every backend reply shares: code (0 is success), msg, the alert the app may show
 * (alertType, alertMsg), the row count of a list reply (total) and the backend's innerCode. The
 * beans of this package extend it and add their data and rows.
 */
public class BeanUtils {

    public int code;
    public String msg;
    public int alertType;
    public String alertMsg;
    public int total;
    public int innerCode;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public int getAlertType() {
        return alertType;
    }

    public void setAlertType(int alertType) {
        this.alertType = alertType;
    }

    public String getAlertMsg() {
        return alertMsg;
    }

    public void setAlertMsg(String alertMsg) {
        this.alertMsg = alertMsg;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public int getInnerCode() {
        return innerCode;
    }

    public void setInnerCode(int innerCode) {
        this.innerCode = innerCode;
    }
}
