/*
 * Holds one result of a split payment: the BeanUtils status fields, a single data record and a
 * list of row records. Each record carries card, order and fee values and its own list of split
 * entries, each with an amount, a time and a source. Every accessor only reads or writes a public
 * field, so a caller can use either the field or the accessor and sees the same value. Nothing is
 * checked, copied or derived. The data and row records have the same shape but are separate nested
 * types, and so are their split-entry types.
 */
package com.lorsatix.pay.view.javabean;

import java.util.List;

/**
 * The overrides below read and write the alertMsg, alertType, code, innerCode, msg and total
 * fields inherited from BeanUtils, so this object and BeanUtils share that storage.
 */
public class JH3SplitPay extends BeanUtils {


    /**
     * Null until set, so check it before reading any of its fields.
     */
    public DataBean data;
    /**
     * Null until set; setRows keeps the list passed in without copying it, so later changes to
     * that list show through getRows.
     */
    public List<RowsBean> rows;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public List<RowsBean> getRows() {
        return rows;
    }

    public void setRows(List<RowsBean> rows) {
        this.rows = rows;
    }

    /**
     * Each status override returns or assigns the inherited field with no check, so a negative
     * code or a null message is kept as given.
     */
    @Override
    public String getAlertMsg() {
        return alertMsg;
    }

    @Override
    public void setAlertMsg(String alertMsg) {
        this.alertMsg = alertMsg;
    }

    @Override
    public int getAlertType() {
        return alertType;
    }

    @Override
    public void setAlertType(int alertType) {
        this.alertType = alertType;
    }

    @Override
    public int getCode() {
        return code;
    }

    @Override
    public void setCode(int code) {
        this.code = code;
    }

    @Override
    public int getInnerCode() {
        return innerCode;
    }

    @Override
    public void setInnerCode(int innerCode) {
        this.innerCode = innerCode;
    }

    @Override
    public String getMsg() {
        return msg;
    }

    @Override
    public void setMsg(String msg) {
        this.msg = msg;
    }

    @Override
    public int getTotal() {
        return total;
    }

    @Override
    public void setTotal(int total) {
        this.total = total;
    }

    /**
     * Its int fields default to 0 when never set, so a payCycle, serviceFee or total_fee of zero
     * reads the same as one that was never set.
     */
    public static class DataBean {

        public String bankCardId;
        public String estimatedTime;
        public String orderId;
        public String orderkey;
        public int payCycle;
        /**
         * No unit or sum rule applies to these ints, and nothing ties total_fee to the split
         * amounts; for example, splits of 100 and 200 with total_fee 250 are stored exactly as
         * given.
         */
        public int serviceFee;
        public int total_fee;
        /**
         * Null until set, and stored by reference without a copy.
         */
        public List<SplitListBean> splitList;

        public String getBankCardId() {
            return bankCardId;
        }

        public void setBankCardId(String bankCardId) {
            this.bankCardId = bankCardId;
        }

        public String getEstimatedTime() {
            return estimatedTime;
        }

        public void setEstimatedTime(String estimatedTime) {
            this.estimatedTime = estimatedTime;
        }

        public String getOrderId() {
            return orderId;
        }

        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }

        public String getOrderkey() {
            return orderkey;
        }

        public void setOrderkey(String orderkey) {
            this.orderkey = orderkey;
        }

        public int getPayCycle() {
            return payCycle;
        }

        public void setPayCycle(int payCycle) {
            this.payCycle = payCycle;
        }

        public int getServiceFee() {
            return serviceFee;
        }

        public void setServiceFee(int serviceFee) {
            this.serviceFee = serviceFee;
        }

        public int getTotal_fee() {
            return total_fee;
        }

        public void setTotal_fee(int total_fee) {
            this.total_fee = total_fee;
        }

        public List<SplitListBean> getSplitList() {
            return splitList;
        }

        public void setSplitList(List<SplitListBean> splitList) {
            this.splitList = splitList;
        }

        /**
         * Has the same fields as SplitListBeanX under RowsBean, but the two types are unrelated,
         * so a list of one cannot be passed to the other's setter.
         */
        public static class SplitListBean {

            /**
             * Defaults to 0, with no range check, so negative amounts are stored as given.
             */
            public int singleMoney;
            public String singleTime;
            public String source;

            public int getSingleMoney() {
                return singleMoney;
            }

            public void setSingleMoney(int singleMoney) {
                this.singleMoney = singleMoney;
            }

            public String getSingleTime() {
                return singleTime;
            }

            public void setSingleTime(String singleTime) {
                this.singleTime = singleTime;
            }

            public String getSource() {
                return source;
            }

            public void setSource(String source) {
                this.source = source;
            }
        }
    }

    /**
     * Has the same fields as DataBean but is its own type, so a DataBean cannot be placed in rows.
     */
    public static class RowsBean {

        public String bankCardId;
        public String estimatedTime;
        public String orderId;
        public String orderkey;
        public int payCycle;
        public int serviceFee;
        public int total_fee;
        /**
         * Uses SplitListBeanX, not DataBean's SplitListBean, so code that moves splits between
         * data and rows must copy each entry field by field.
         */
        public List<SplitListBeanX> splitList;

        public String getBankCardId() {
            return bankCardId;
        }

        public void setBankCardId(String bankCardId) {
            this.bankCardId = bankCardId;
        }

        public String getEstimatedTime() {
            return estimatedTime;
        }

        public void setEstimatedTime(String estimatedTime) {
            this.estimatedTime = estimatedTime;
        }

        public String getOrderId() {
            return orderId;
        }

        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }

        public String getOrderkey() {
            return orderkey;
        }

        public void setOrderkey(String orderkey) {
            this.orderkey = orderkey;
        }

        public int getPayCycle() {
            return payCycle;
        }

        public void setPayCycle(int payCycle) {
            this.payCycle = payCycle;
        }

        public int getServiceFee() {
            return serviceFee;
        }

        public void setServiceFee(int serviceFee) {
            this.serviceFee = serviceFee;
        }

        public int getTotal_fee() {
            return total_fee;
        }

        public void setTotal_fee(int total_fee) {
            this.total_fee = total_fee;
        }

        public List<SplitListBeanX> getSplitList() {
            return splitList;
        }

        public void setSplitList(List<SplitListBeanX> splitList) {
            this.splitList = splitList;
        }

        public static class SplitListBeanX {

            public int singleMoney;
            public String singleTime;
            public String source;

            public int getSingleMoney() {
                return singleMoney;
            }

            public void setSingleMoney(int singleMoney) {
                this.singleMoney = singleMoney;
            }

            public String getSingleTime() {
                return singleTime;
            }

            public void setSingleTime(String singleTime) {
                this.singleTime = singleTime;
            }

            public String getSource() {
                return source;
            }

            public void setSource(String source) {
                this.source = source;
            }
        }
    }
}
