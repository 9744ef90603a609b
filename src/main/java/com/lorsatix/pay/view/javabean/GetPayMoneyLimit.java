/*
 * Holds amount bounds and related settings: maxMoney and minMoney as ints, a rateStr string, and
 * two int fields, sysMergePayOut and userMergePayOut. These are held once under data and again for
 * each entry under rows. Status accessors pass through to the fields inherited from BeanUtils, and
 * every other method only reads or writes one field.
 */
package com.lorsatix.pay.view.javabean;

import java.util.List;

public class GetPayMoneyLimit extends BeanUtils {

    public DataBean data;
    /**
     * rows may be null when unset, and getRows hands back the stored list itself, not a copy.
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
        public static class DataBean {
        /**
         * maxMoney and minMoney are stored independently, and the setters accept any pair, so a
         * minMoney of 500 with a maxMoney of 100 is kept exactly as given.
         */
        public int maxMoney;
        public int minMoney;
        /**
         * Held as a String, so any arithmetic with it needs parsing first; nothing here converts
         * it to a number.
         */
        public String rateStr;
        /**
         * Both merge fields are ints whose values this class doesn't define; they are stored as
         * given, and one that is never set reads as 0.
         */
        public int sysMergePayOut;
        public int userMergePayOut;

        public int getMaxMoney() {
            return maxMoney;
        }

        public int getMinMoney() {
            return minMoney;
        }

        public String getRateStr() {
            return rateStr;
        }

        public int getSysMergePayOut() {
            return sysMergePayOut;
        }

        public int getUserMergePayOut() {
            return userMergePayOut;
        }

        public void setMaxMoney(int maxMoney) {
            this.maxMoney = maxMoney;
        }

        public void setMinMoney(int minMoney) {
            this.minMoney = minMoney;
        }

        public void setRateStr(String rateStr) {
            this.rateStr = rateStr;
        }

        public void setSysMergePayOut(int sysMergePayOut) {
            this.sysMergePayOut = sysMergePayOut;
        }

        public void setUserMergePayOut(int userMergePayOut) {
            this.userMergePayOut = userMergePayOut;
        }
    }

    /**
     * Has the same five fields as DataBean but is a separate type, so copying between them goes
     * field by field.
     */
    public static class RowsBean {

        public int maxMoney;
        public int minMoney;
        public String rateStr;
        public int sysMergePayOut;
        public int userMergePayOut;

        public int getMaxMoney() {
            return maxMoney;
        }

        public int getMinMoney() {
            return minMoney;
        }

        public String getRateStr() {
            return rateStr;
        }

        public int getSysMergePayOut() {
            return sysMergePayOut;
        }

        public int getUserMergePayOut() {
            return userMergePayOut;
        }

        public void setMaxMoney(int maxMoney) {
            this.maxMoney = maxMoney;
        }

        public void setMinMoney(int minMoney) {
            this.minMoney = minMoney;
        }

        public void setRateStr(String rateStr) {
            this.rateStr = rateStr;
        }

        public void setSysMergePayOut(int sysMergePayOut) {
            this.sysMergePayOut = sysMergePayOut;
        }

        public void setUserMergePayOut(int userMergePayOut) {
            this.userMergePayOut = userMergePayOut;
        }
    }
}
