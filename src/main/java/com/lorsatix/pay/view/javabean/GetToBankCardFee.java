/*
 * Holds a fee result: status fields inherited from BeanUtils, one DataBean, and a list of RowsBean
 * with the same seven fields. All three classes implement Serializable, so a whole result can go
 * through Java serialization. The BeanUtils fields travel with it only if BeanUtils is itself
 * Serializable. Java serialization skips the state of a non-serializable superclass and rebuilds
 * it with that class's no-arg constructor.
 */
package com.lorsatix.pay.view.javabean;

import java.io.Serializable;
import java.util.List;

public class GetToBankCardFee extends BeanUtils implements Serializable {
    /**
     * Serializing this object also serializes rows. That succeeds only when the runtime List
     * implementation is serializable, as ArrayList is; otherwise writeObject throws
     * NotSerializableException.
     */
    public List<RowsBean> rows;
    public DataBean data;

    public List<RowsBean> getRows() {
        return rows;
    }

    @Override
    public int getTotal() {
        return total;
    }

    @Override
    public void setTotal(int total) {
        this.total = total;
    }

    public DataBean getData() {
        return data;
    }

    public void setRows(List<RowsBean> rows) {
        this.rows = rows;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    @Override
    public int getInnerCode() {
        return this.innerCode;
    }

    @Override
    public void setInnerCode(int innerCode) {
        this.innerCode = innerCode;
    }

    @Override
    public int getAlertType() {
        return this.alertType;
    }

    @Override
    public void setAlertType(int alertType) {
        this.alertType = alertType;
    }

    @Override
    public String getAlertMsg() {
        return this.alertMsg;
    }

    @Override
    public void setAlertMsg(String alertMsg) {
        this.alertMsg = alertMsg;
    }

    @Override
    public int getCode() {
        return this.code;
    }

    @Override
    public void setCode(int code) {
        this.code = code;
    }

    @Override
    public String getMsg() {
        return this.msg;
    }

    @Override
    public void setMsg(String msg) {
        this.msg = msg;
    }

    public static class DataBean implements Serializable {
        /**
         * fee and creditFee are typed Number, so they can hold any boxed numeric value, integral
         * or fractional, while serviceFee and maxFee are ints. A caller must choose a conversion
         * such as doubleValue() and must handle null, since Number fields start as null.
         */
        public Number fee;
        /**
         * A raw int with no mapping here. Nothing ties its value to which of fee, creditFee,
         * serviceFee or maxFee applies.
         */
        public int feeType;
        public int serviceFee;
        public int maxFee;
        public Number creditFee;
        public String busChannelName;
        public String content;

        public Number getFee() {
            return fee;
        }

        public void setFee(Number fee) {
            this.fee = fee;
        }

        public int getFeeType() {
            return feeType;
        }

        public void setFeeType(int feeType) {
            this.feeType = feeType;
        }

        public int getServiceFee() {
            return serviceFee;
        }

        public void setServiceFee(int serviceFee) {
            this.serviceFee = serviceFee;
        }

        public int getMaxFee() {
            return maxFee;
        }

        public void setMaxFee(int maxFee) {
            this.maxFee = maxFee;
        }

        public Number getCreditFee() {
            return creditFee;
        }

        public void setCreditFee(Number creditFee) {
            this.creditFee = creditFee;
        }

        public String getBusChannelName() {
            return busChannelName;
        }

        public void setBusChannelName(String busChannelName) {
            this.busChannelName = busChannelName;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }
    }

    /**
     * Separate class with the same fields and the same Serializable contract as DataBean.
     */
    public static class RowsBean implements Serializable {
        public Number fee;
        public int feeType;
        public int serviceFee;
        public int maxFee;
        public Number creditFee;
        public String busChannelName;
        public String content;

        public Number getFee() {
            return fee;
        }

        public void setFee(Number fee) {
            this.fee = fee;
        }

        public int getFeeType() {
            return feeType;
        }

        public void setFeeType(int feeType) {
            this.feeType = feeType;
        }

        public int getServiceFee() {
            return serviceFee;
        }

        public void setServiceFee(int serviceFee) {
            this.serviceFee = serviceFee;
        }

        public int getMaxFee() {
            return maxFee;
        }

        public void setMaxFee(int maxFee) {
            this.maxFee = maxFee;
        }

        public Number getCreditFee() {
            return creditFee;
        }

        public void setCreditFee(Number creditFee) {
            this.creditFee = creditFee;
        }

        public String getBusChannelName() {
            return busChannelName;
        }

        public void setBusChannelName(String busChannelName) {
            this.busChannelName = busChannelName;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }
    }
}
