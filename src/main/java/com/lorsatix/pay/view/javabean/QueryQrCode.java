/*
 * Carries one response whose payload is a DataBean with an int money, an int status and a status
 * message, plus a list of RowsBean entries of the same shape. The response's own status values sit
 * in fields inherited from BeanUtils and pass through the overridden accessors. They are separate
 * from the status held inside DataBean.
 */
package com.lorsatix.pay.view.javabean;

import java.util.List;

public class QueryQrCode extends BeanUtils {

    public DataBean data;
    /**
     * rows keeps the caller's list reference and stays null until setRows is called.
     */
    public List<RowsBean> rows;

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

    /**
     * status and statusMsg are stored separately, with nothing that keeps them in agreement, so
     * each has to be set on its own; setStatus(2) leaves statusMsg as it was.
     */
    public static class DataBean {
        public int money;
        /**
         * An unset status reads 0, the int default, and the same holds for money.
         */
        public int status;
        public String statusMsg;

        public int getMoney() {
            return money;
        }

        public int getStatus() {
            return status;
        }

        public String getStatusMsg() {
            return statusMsg;
        }

        public void setMoney(int money) {
            this.money = money;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setStatusMsg(String statusMsg) {
            this.statusMsg = statusMsg;
        }
    }

    /**
     * Has the same fields as DataBean but is a separate type, so rows entries and data are not
     * interchangeable.
     */
    public static class RowsBean {
        public int money;
        public int status;
        public String statusMsg;

        public int getMoney() {
            return money;
        }

        public int getStatus() {
            return status;
        }

        public String getStatusMsg() {
            return statusMsg;
        }

        public void setMoney(int money) {
            this.money = money;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setStatusMsg(String statusMsg) {
            this.statusMsg = statusMsg;
        }
    }
}
