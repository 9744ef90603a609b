/*
 * Carries a status header from BeanUtils plus one DataBean and a list of RowsBean, both with the
 * same thirteen fields. Eight are ints for counts, amounts and a status code, and five are strings
 * for start and end times, two messages and a date. Every method is a direct getter or setter over
 * a public field, and no figure is derived from another. So payCount is not compared with
 * taskPayCount here, and payRewardSumMoney is not checked against payReward or maxPayMoney. The
 * dates stay strings, so any ordering of saleStartDateTime before saleExDateTime is up to whoever
 * sets them.
 */
package com.lorsatix.pay.view.javabean;

import java.util.List;

/**
 * Its status overrides only return or assign the fields inherited from BeanUtils.
 */
public class GetUserRewardTask extends BeanUtils{
    /**
     * Null until set, so reading any task figure through getData needs a null check first.
     */
    public DataBean data;
    /**
     * Holds the caller's list by reference; setRows replaces the whole list rather than merging
     * entries.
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

    /**
     * Returned as stored, independent of how many entries rows holds.
     */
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
     * Same thirteen fields as RowsBean but a separate type, so values must be copied to move
     * between data and rows.
     */
    public static class DataBean {

        /**
         * The int amounts hold at most 2147483647 and are assigned as given; any unit or scaling
         * is decided by the code that fills them.
         */
        public int payAllMoney;
        /**
         * taskPayCount and payCount are stored separately; nothing here compares them or derives
         * one from the other.
         */
        public int taskPayCount;
        public int taskOnePayMoney;
        public int maxPayMoney;
        public int payCount;
        public int payReward;
        /**
         * Not recomputed from payReward or payCount: setting payReward to 3 leaves
         * payRewardSumMoney unchanged.
         */
        public int payRewardSumMoney;
        /**
         * Start and end times are kept as raw strings with no parsing or format check.
         */
        public String saleStartDateTime;
        public String saleExDateTime;
        /**
         * An int code with no named values in this class. It defaults to 0, so an unset status
         * reads as 0.
         */
        public int saleStatus;
        /**
         * The message strings default to null and are returned exactly as stored.
         */
        public String payOutAccountMsg;
        public String payOutDateMsg;
        /**
         * The name stays all lowercase, and its accessors getPayokdate and setPayokdate match it,
         * so the bean property is payokdate.
         */
        public String payokdate;

        public int getMaxPayMoney() {
            return maxPayMoney;
        }

        public int getPayAllMoney() {
            return payAllMoney;
        }

        public int getPayCount() {
            return payCount;
        }

        public String getPayOutAccountMsg() {
            return payOutAccountMsg;
        }

        public String getPayOutDateMsg() {
            return payOutDateMsg;
        }

        public int getPayReward() {
            return payReward;
        }

        public int getPayRewardSumMoney() {
            return payRewardSumMoney;
        }

        public String getPayokdate() {
            return payokdate;
        }

        public String getSaleExDateTime() {
            return saleExDateTime;
        }

        public String getSaleStartDateTime() {
            return saleStartDateTime;
        }

        public int getSaleStatus() {
            return saleStatus;
        }

        public int getTaskOnePayMoney() {
            return taskOnePayMoney;
        }

        public int getTaskPayCount() {
            return taskPayCount;
        }

        public void setMaxPayMoney(int maxPayMoney) {
            this.maxPayMoney = maxPayMoney;
        }

        public void setPayAllMoney(int payAllMoney) {
            this.payAllMoney = payAllMoney;
        }

        public void setPayCount(int payCount) {
            this.payCount = payCount;
        }

        public void setPayOutAccountMsg(String payOutAccountMsg) {
            this.payOutAccountMsg = payOutAccountMsg;
        }

        public void setPayOutDateMsg(String payOutDateMsg) {
            this.payOutDateMsg = payOutDateMsg;
        }

        public void setPayReward(int payReward) {
            this.payReward = payReward;
        }

        public void setPayRewardSumMoney(int payRewardSumMoney) {
            this.payRewardSumMoney = payRewardSumMoney;
        }

        public void setPayokdate(String payokdate) {
            this.payokdate = payokdate;
        }

        public void setSaleExDateTime(String saleExDateTime) {
            this.saleExDateTime = saleExDateTime;
        }

        public void setSaleStartDateTime(String saleStartDateTime) {
            this.saleStartDateTime = saleStartDateTime;
        }

        public void setSaleStatus(int saleStatus) {
            this.saleStatus = saleStatus;
        }

        public void setTaskOnePayMoney(int taskOnePayMoney) {
            this.taskOnePayMoney = taskOnePayMoney;
        }

        public void setTaskPayCount(int taskPayCount) {
            this.taskPayCount = taskPayCount;
        }
    }

    /**
     * Element type of rows, mirroring DataBean field for field and in the same order.
     */
    public static class RowsBean {

        /**
         * Same independent int amounts as in DataBean, each defaulting to 0 when unset.
         */
        public int payAllMoney;
        public int taskPayCount;
        public int taskOnePayMoney;
        public int maxPayMoney;
        /**
         * Stored apart from taskPayCount, exactly as in DataBean.
         */
        public int payCount;
        public int payReward;
        public int payRewardSumMoney;
        public String saleStartDateTime;
        public String saleExDateTime;
        /**
         * Same int status code as DataBean, with 0 when never set.
         */
        public int saleStatus;
        public String payOutAccountMsg;
        public String payOutDateMsg;
        /**
         * Same lowercase naming as DataBean's payokdate, with matching accessors.
         */
        public String payokdate;

        public int getMaxPayMoney() {
            return maxPayMoney;
        }

        public int getPayAllMoney() {
            return payAllMoney;
        }

        public int getPayCount() {
            return payCount;
        }

        public String getPayOutAccountMsg() {
            return payOutAccountMsg;
        }

        public String getPayOutDateMsg() {
            return payOutDateMsg;
        }

        public int getPayReward() {
            return payReward;
        }

        public int getPayRewardSumMoney() {
            return payRewardSumMoney;
        }

        public String getPayokdate() {
            return payokdate;
        }

        public String getSaleExDateTime() {
            return saleExDateTime;
        }

        public String getSaleStartDateTime() {
            return saleStartDateTime;
        }

        public int getSaleStatus() {
            return saleStatus;
        }

        public int getTaskOnePayMoney() {
            return taskOnePayMoney;
        }

        public int getTaskPayCount() {
            return taskPayCount;
        }

        public void setMaxPayMoney(int maxPayMoney) {
            this.maxPayMoney = maxPayMoney;
        }

        public void setPayAllMoney(int payAllMoney) {
            this.payAllMoney = payAllMoney;
        }

        public void setPayCount(int payCount) {
            this.payCount = payCount;
        }

        public void setPayOutAccountMsg(String payOutAccountMsg) {
            this.payOutAccountMsg = payOutAccountMsg;
        }

        public void setPayOutDateMsg(String payOutDateMsg) {
            this.payOutDateMsg = payOutDateMsg;
        }

        public void setPayReward(int payReward) {
            this.payReward = payReward;
        }

        public void setPayRewardSumMoney(int payRewardSumMoney) {
            this.payRewardSumMoney = payRewardSumMoney;
        }

        public void setPayokdate(String payokdate) {
            this.payokdate = payokdate;
        }

        public void setSaleExDateTime(String saleExDateTime) {
            this.saleExDateTime = saleExDateTime;
        }

        public void setSaleStartDateTime(String saleStartDateTime) {
            this.saleStartDateTime = saleStartDateTime;
        }

        public void setSaleStatus(int saleStatus) {
            this.saleStatus = saleStatus;
        }

        /**
         * Like every setter here, it overwrites the field with no check, so a negative or zero
         * value is kept as given.
         */
        public void setTaskOnePayMoney(int taskOnePayMoney) {
            this.taskOnePayMoney = taskOnePayMoney;
        }

        public void setTaskPayCount(int taskPayCount) {
            this.taskPayCount = taskPayCount;
        }
    }
}
