/*
 * Carries a status header from BeanUtils plus one DataBean and a list of RowsBean. Both nested
 * types hold the same four fields: two display-name strings, a date string and an int amount. All
 * methods are plain accessors over public fields, and nothing is computed or validated, so callers
 * see exactly what was last stored.
 */
package com.lorsatix.pay.view.javabean;

import java.util.List;

/**
 * Status getters and setters only return or assign the inherited BeanUtils fields.
 */
public class GetUserRewardRecord extends BeanUtils{
    /**
     * Null until setData or a direct assignment.
     */
    public DataBean data;
    /**
     * Stores the given list reference; an empty list and a null list are both kept as given.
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
     * Same four fields as RowsBean but a distinct type, so values must be copied to move between
     * the two.
     */
    public static class DataBean {

        /**
         * The name strings are stored as given and default to null.
         */
        public String businessTypeName;
        public String insertDate;
        /**
         * Defaults to 0, so a missing amount reads as 0 rather than null.
         */
        public int money;
        public String payTypeName;

        public String getBusinessTypeName() {
            return businessTypeName;
        }

        public String getInsertDate() {
            return insertDate;
        }

        public int getMoney() {
            return money;
        }

        public String getPayTypeName() {
            return payTypeName;
        }

        public void setBusinessTypeName(String businessTypeName) {
            this.businessTypeName = businessTypeName;
        }

        public void setInsertDate(String insertDate) {
            this.insertDate = insertDate;
        }

        public void setMoney(int money) {
            this.money = money;
        }

        public void setPayTypeName(String payTypeName) {
            this.payTypeName = payTypeName;
        }
    }

    /**
     * Element type of rows, matching DataBean field for field.
     */
    public static class RowsBean {

        public String businessTypeName;
        public String insertDate;
        /**
         * Plain int with no range check; negative values are stored unchanged.
         */
        public int money;
        public String payTypeName;

        public String getBusinessTypeName() {
            return businessTypeName;
        }

        public String getInsertDate() {
            return insertDate;
        }

        public int getMoney() {
            return money;
        }

        public String getPayTypeName() {
            return payTypeName;
        }

        public void setBusinessTypeName(String businessTypeName) {
            this.businessTypeName = businessTypeName;
        }

        public void setInsertDate(String insertDate) {
            this.insertDate = insertDate;
        }

        public void setMoney(int money) {
            this.money = money;
        }

        public void setPayTypeName(String payTypeName) {
            this.payTypeName = payTypeName;
        }
    }
}
