/*
 * Holds one pay order result: a single order in data and a list of orders in rows, both with the
 * same sixteen fields. Beside them sit status fields (code, innerCode, msg, alertMsg, alertType,
 * total) that are not declared here and are reached through overridden BeanUtils accessors. Every
 * field is public and also has a plain getter and setter, so a caller may read or write either way
 * with the same effect. Nothing validates or copies a value on the way in or out, and this class
 * and both nested classes implement Serializable.
 */
package com.lorsatix.pay.view.javabean;

import java.io.Serializable;
import java.util.List;

/**
 * 获取支付订单
 */

public class GetPayOrderOne extends BeanUtils implements Serializable {


    /**
     * The single order; it stays null until set, so callers must check it before reading its
     * fields.
     */
    public DataBean data;
    /**
     * Orders in list form, each a RowsBean; null until set, and the list given to setRows is kept
     * as is, so later changes to that list show through getRows.
     */
    public List<RowsBean> rows;

    /**
     * These overridden accessors only read or write fields declared in BeanUtils; they add no
     * logic, so they behave the same as touching those fields directly.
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
     * Returns the stored reference itself, so changes made through it change this object.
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
     * Hands back the same list object that was stored, or null; no copy is made.
     */
    public List<RowsBean> getRows() {
        return rows;
    }

    @Override
    public int getTotal() {
        return total;
    }

    /**
     * Setters store the value with no check, so null strings and any int, zero or negative, are
     * accepted.
     */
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
     * Replaces the whole DataBean reference; nothing of the earlier one is merged in.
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
     * Keeps the caller's list, not a copy.
     */
    public void setRows(List<RowsBean> rows) {
        this.rows = rows;
    }

    @Override
    public void setTotal(int total) {
        this.total = total;
    }

    /**
     * One order entry in the rows list, with the same sixteen fields as DataBean but as a separate
     * type. A value of one can't be assigned to the other, and a field added to one must be added
     * to the other by hand.
     */
    public static class RowsBean implements Serializable {
        public String codeImgUrl;
        public String content;
        public String desc;
        public int id;
        public int jhAccountId;
        public String jyAccountLogId;
        public String jyPayOrderId;
        /**
         * An int, so any amount held here is a whole number.
         */
        public int money;
        public String payMsg;
        public String payNum;
        /**
         * payOrderId is an int while jyPayOrderId is a String; they are separate fields and
         * neither is derived from the other here.
         */
        public int payOrderId;
        public String payType;
        /**
         * Numeric status kept beside statusName; the two are set apart and nothing here keeps them
         * in step.
         */
        public int status;
        public String statusName;
        public String timeEnd;
        public String tradeType;

        /**
         * Getters return each field as stored: null for unset strings and 0 for unset ints.
         */
        public String getCodeImgUrl() {
            return codeImgUrl;
        }

        public String getContent() {
            return content;
        }

        public String getDesc() {
            return desc;
        }

        public int getId() {
            return id;
        }

        public int getJhAccountId() {
            return jhAccountId;
        }

        public String getJyAccountLogId() {
            return jyAccountLogId;
        }

        public String getJyPayOrderId() {
            return jyPayOrderId;
        }

        public int getMoney() {
            return money;
        }

        public String getPayMsg() {
            return payMsg;
        }

        public String getPayNum() {
            return payNum;
        }

        public int getPayOrderId() {
            return payOrderId;
        }

        public String getPayType() {
            return payType;
        }

        public int getStatus() {
            return status;
        }

        public String getStatusName() {
            return statusName;
        }

        public String getTimeEnd() {
            return timeEnd;
        }

        public String getTradeType() {
            return tradeType;
        }

        /**
         * Setters copy the argument into the field with no check or conversion.
         */
        public void setCodeImgUrl(String codeImgUrl) {
            this.codeImgUrl = codeImgUrl;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setJhAccountId(int jhAccountId) {
            this.jhAccountId = jhAccountId;
        }

        public void setJyAccountLogId(String jyAccountLogId) {
            this.jyAccountLogId = jyAccountLogId;
        }

        public void setJyPayOrderId(String jyPayOrderId) {
            this.jyPayOrderId = jyPayOrderId;
        }

        public void setMoney(int money) {
            this.money = money;
        }

        public void setPayMsg(String payMsg) {
            this.payMsg = payMsg;
        }

        public void setPayNum(String payNum) {
            this.payNum = payNum;
        }

        public void setPayOrderId(int payOrderId) {
            this.payOrderId = payOrderId;
        }

        public void setPayType(String payType) {
            this.payType = payType;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setStatusName(String statusName) {
            this.statusName = statusName;
        }

        public void setTimeEnd(String timeEnd) {
            this.timeEnd = timeEnd;
        }

        public void setTradeType(String tradeType) {
            this.tradeType = tradeType;
        }
    }

    /**
     * The single-order counterpart of RowsBean, held in data, with the same fields and the same
     * plain accessors.
     */
    public static class DataBean implements Serializable {
        public String codeImgUrl;
        public String content;
        public String desc;
        public int id;
        public int jhAccountId;
        public String jyAccountLogId;
        public String jyPayOrderId;
        public int money;
        public String payMsg;
        public String payNum;
        public int payOrderId;
        public String payType;
        public int status;
        public String statusName;
        public String timeEnd;
        public String tradeType;

        public String getCodeImgUrl() {
            return codeImgUrl;
        }

        public String getContent() {
            return content;
        }

        public String getDesc() {
            return desc;
        }

        public int getId() {
            return id;
        }

        public int getJhAccountId() {
            return jhAccountId;
        }

        public String getJyAccountLogId() {
            return jyAccountLogId;
        }

        public String getJyPayOrderId() {
            return jyPayOrderId;
        }

        public int getMoney() {
            return money;
        }

        public String getPayMsg() {
            return payMsg;
        }

        public String getPayNum() {
            return payNum;
        }

        public int getPayOrderId() {
            return payOrderId;
        }

        public String getPayType() {
            return payType;
        }

        public int getStatus() {
            return status;
        }

        public String getStatusName() {
            return statusName;
        }

        public String getTimeEnd() {
            return timeEnd;
        }

        public String getTradeType() {
            return tradeType;
        }

        public void setCodeImgUrl(String codeImgUrl) {
            this.codeImgUrl = codeImgUrl;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setJhAccountId(int jhAccountId) {
            this.jhAccountId = jhAccountId;
        }

        public void setJyAccountLogId(String jyAccountLogId) {
            this.jyAccountLogId = jyAccountLogId;
        }

        public void setJyPayOrderId(String jyPayOrderId) {
            this.jyPayOrderId = jyPayOrderId;
        }

        public void setMoney(int money) {
            this.money = money;
        }

        public void setPayMsg(String payMsg) {
            this.payMsg = payMsg;
        }

        public void setPayNum(String payNum) {
            this.payNum = payNum;
        }

        public void setPayOrderId(int payOrderId) {
            this.payOrderId = payOrderId;
        }

        public void setPayType(String payType) {
            this.payType = payType;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setStatusName(String statusName) {
            this.statusName = statusName;
        }

        public void setTimeEnd(String timeEnd) {
            this.timeEnd = timeEnd;
        }

        public void setTradeType(String tradeType) {
            this.tradeType = tradeType;
        }
    }
}
