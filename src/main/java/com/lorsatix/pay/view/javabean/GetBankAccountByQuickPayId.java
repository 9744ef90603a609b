/*
 * Holds one response made of the status values inherited from BeanUtils (code, innerCode, msg,
 * alertType, alertMsg, total), a single DataBean in data and a list of RowsBean in rows. Every
 * method only reads or writes a field, with no validation, copying or derived values. Whatever
 * fills the object, through the public fields or the setters, decides what callers get back.
 * DataBean and RowsBean have the same fifteen scalar fields plus an order-status list, but they
 * are separate types with separate nested status types, so no value of one can be used where the
 * other is expected.
 */
package com.lorsatix.pay.view.javabean;

import java.util.List;

/**
 * The class declares only data and rows itself; every other value it exposes lives in fields
 * inherited from BeanUtils.
 */
public class GetBankAccountByQuickPayId extends BeanUtils{

    /**
     * Public, so code can assign it directly and skip setData; both routes write this same field.
     * It is null until something assigns it.
     */
    public DataBean data;
    /**
     * Starts as null, not as an empty list, so callers must check for null before iterating.
     */
    public List<RowsBean> rows;

    /**
     * This override and the other BeanUtils overrides below just return or assign the inherited
     * fields, so a caller using the BeanUtils type sees the same values as one using this class.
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

    /**
     * Returns the stored reference, so a caller that changes the returned DataBean changes this
     * response as well.
     */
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

    /**
     * Returns the list itself rather than a copy, and null if rows was never set.
     */
    public List<RowsBean> getRows() {
        return rows;
    }

    /**
     * Holds whatever was stored; nothing here keeps total equal to rows.size(), and it stays 0 if
     * never set.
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

    /**
     * Accepts null, which clears any DataBean set earlier.
     */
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

    /**
     * Stores the caller's list by reference, so later additions to that list show up through
     * getRows.
     */
    public void setRows(List<RowsBean> rows) {
        this.rows = rows;
    }

    @Override
    public void setTotal(int total) {
        this.total = total;
    }

    /**
     * A single record with plain fields; int fields default to 0 and String fields to null until
     * set.
     */
    public static class DataBean {

        public String settleDate;
        public String txnTime;
        public String queryId;
        public String bankResult;
        public String bankCardId;
        /**
         * status and statusMsg are set separately, and nothing keeps the message matching the
         * code.
         */
        public int status;
        public String statusMsg;
        public String payUserName;
        public String payDes;
        public String payBankName;
        /**
         * Stored as a plain int with no unit conversion, so values are limited to the int range,
         * at most 2147483647.
         */
        public int money;
        public String sbNo;
        public String payBankNum;
        public String orderId;
        /**
         * Independent of bankResult; no code here derives one from the other.
         */
        public int bankResultType;
        /**
         * Null until set; getOrderStatus hands back this same list reference.
         */
        public List<OrderStatusBean> orderStatus;

        public String getBankCardId() {
            return bankCardId;
        }

        public String getBankResult() {
            return bankResult;
        }

        public int getBankResultType() {
            return bankResultType;
        }

        public int getMoney() {
            return money;
        }

        public String getOrderId() {
            return orderId;
        }

        public List<OrderStatusBean> getOrderStatus() {
            return orderStatus;
        }

        public String getPayBankName() {
            return payBankName;
        }

        public String getPayBankNum() {
            return payBankNum;
        }

        public String getPayDes() {
            return payDes;
        }

        public String getPayUserName() {
            return payUserName;
        }

        public String getQueryId() {
            return queryId;
        }

        public String getSbNo() {
            return sbNo;
        }

        public String getSettleDate() {
            return settleDate;
        }

        public int getStatus() {
            return status;
        }

        public String getStatusMsg() {
            return statusMsg;
        }

        public String getTxnTime() {
            return txnTime;
        }

        public void setBankCardId(String bankCardId) {
            this.bankCardId = bankCardId;
        }

        public void setBankResult(String bankResult) {
            this.bankResult = bankResult;
        }

        public void setBankResultType(int bankResultType) {
            this.bankResultType = bankResultType;
        }

        public void setMoney(int money) {
            this.money = money;
        }

        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }

        public void setOrderStatus(List<OrderStatusBean> orderStatus) {
            this.orderStatus = orderStatus;
        }

        public void setPayBankName(String payBankName) {
            this.payBankName = payBankName;
        }

        public void setPayBankNum(String payBankNum) {
            this.payBankNum = payBankNum;
        }

        public void setPayDes(String payDes) {
            this.payDes = payDes;
        }

        public void setPayUserName(String payUserName) {
            this.payUserName = payUserName;
        }

        public void setQueryId(String queryId) {
            this.queryId = queryId;
        }

        public void setSbNo(String sbNo) {
            this.sbNo = sbNo;
        }

        public void setSettleDate(String settleDate) {
            this.settleDate = settleDate;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setStatusMsg(String statusMsg) {
            this.statusMsg = statusMsg;
        }

        public void setTxnTime(String txnTime) {
            this.txnTime = txnTime;
        }

        /**
         * One entry in a DataBean's order-status list, holding a time string, a status code and
         * its message.
         */
        public static class OrderStatusBean {

            /**
             * Kept as an unparsed String, so any format passes through unchecked.
             */
            public String insertTime;
            public int status;
            public String statusMsg;

            public String getInsertTime() {
                return insertTime;
            }

            public int getStatus() {
                return status;
            }

            public String getStatusMsg() {
                return statusMsg;
            }

            public void setInsertTime(String insertTime) {
                this.insertTime = insertTime;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public void setStatusMsg(String statusMsg) {
                this.statusMsg = statusMsg;
            }
        }
    }

    /**
     * Same field set as DataBean, but its order-status list holds OrderStatusBeanX, so a RowsBean
     * cannot be passed where a DataBean is expected, and the reverse also fails.
     */
    public static class RowsBean {

        public String settleDate;
        public String txnTime;
        public String queryId;
        public String bankResult;
        public String bankCardId;
        public int status;
        public String statusMsg;
        public String payUserName;
        public String payDes;
        public String payBankName;
        public int money;
        public String sbNo;
        public String payBankNum;
        public String orderId;
        public int bankResultType;
        /**
         * Null until set, like the matching DataBean field.
         */
        public List<OrderStatusBeanX> orderStatus;

        public String getBankCardId() {
            return bankCardId;
        }

        public String getBankResult() {
            return bankResult;
        }

        public int getBankResultType() {
            return bankResultType;
        }

        public int getMoney() {
            return money;
        }

        public String getOrderId() {
            return orderId;
        }

        public List<OrderStatusBeanX> getOrderStatus() {
            return orderStatus;
        }

        public String getPayBankName() {
            return payBankName;
        }

        public String getPayBankNum() {
            return payBankNum;
        }

        public String getPayDes() {
            return payDes;
        }

        public String getPayUserName() {
            return payUserName;
        }

        public String getQueryId() {
            return queryId;
        }

        public String getSbNo() {
            return sbNo;
        }

        public String getSettleDate() {
            return settleDate;
        }

        public int getStatus() {
            return status;
        }

        public String getStatusMsg() {
            return statusMsg;
        }

        public String getTxnTime() {
            return txnTime;
        }

        public void setBankCardId(String bankCardId) {
            this.bankCardId = bankCardId;
        }

        public void setBankResult(String bankResult) {
            this.bankResult = bankResult;
        }

        public void setBankResultType(int bankResultType) {
            this.bankResultType = bankResultType;
        }

        public void setMoney(int money) {
            this.money = money;
        }

        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }

        public void setOrderStatus(List<OrderStatusBeanX> orderStatus) {
            this.orderStatus = orderStatus;
        }

        public void setPayBankName(String payBankName) {
            this.payBankName = payBankName;
        }

        public void setPayBankNum(String payBankNum) {
            this.payBankNum = payBankNum;
        }

        public void setPayDes(String payDes) {
            this.payDes = payDes;
        }

        public void setPayUserName(String payUserName) {
            this.payUserName = payUserName;
        }

        public void setQueryId(String queryId) {
            this.queryId = queryId;
        }

        public void setSbNo(String sbNo) {
            this.sbNo = sbNo;
        }

        public void setSettleDate(String settleDate) {
            this.settleDate = settleDate;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setStatusMsg(String statusMsg) {
            this.statusMsg = statusMsg;
        }

        public void setTxnTime(String txnTime) {
            this.txnTime = txnTime;
        }

        /**
         * Identical in fields to OrderStatusBean but an unrelated class; no conversion between the
         * two exists here.
         */
        public static class OrderStatusBeanX {

            public String insertTime;
            public int status;
            public String statusMsg;

            public String getInsertTime() {
                return insertTime;
            }

            public int getStatus() {
                return status;
            }

            public String getStatusMsg() {
                return statusMsg;
            }

            public void setInsertTime(String insertTime) {
                this.insertTime = insertTime;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public void setStatusMsg(String statusMsg) {
                this.statusMsg = statusMsg;
            }
        }
    }
}
