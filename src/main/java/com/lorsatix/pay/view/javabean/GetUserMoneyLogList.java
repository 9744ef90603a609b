/*
 * Carries a status header from BeanUtils plus one DataBean and a list of RowsBean. Both nested
 * types describe one log entry with the same eight fields: an id string, an int type code, amounts
 * before and after, a changed amount, a date string and two text fields. Every method is a plain
 * getter or setter over a public field. The date strings are never parsed, and the three amounts
 * are stored independently, so postMoney is whatever was supplied, not computed from preMoney and
 * money.
 */
package com.lorsatix.pay.view.javabean;

import java.util.List;

/**
 * Status accessors here only return or assign fields inherited from BeanUtils.
 */
public class GetUserMoneyLogList extends BeanUtils{
    public DataBean data;
    /**
     * Holds the caller's list reference directly, so it may be null or shared with the code that
     * set it.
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
     * Same eight fields as RowsBean but a separate type, so a single entry in data can't be added
     * to rows without copying.
     */
    public static class DataBean {

        /**
         * The leading underscore carries into its accessors, get_id and set_id, so bean-style
         * property lookup sees a property named _id.
         */
        public String _id;
        /**
         * An int defaulting to 0, so an unset type can't be told apart from a stored code of 0.
         */
        public int payTrueType;
        /**
         * preMoney, postMoney and money are independent: setting money to 200 leaves preMoney and
         * postMoney at whatever they held before.
         */
        public int preMoney;
        public int postMoney;
        public int money;
        /**
         * Stored as received; no date parsing or ordering happens in this class.
         */
        public String insertDate;
        public String content;
        public String resultMsg;

        public String getContent() {
            return content;
        }

        public String getInsertDate() {
            return insertDate;
        }

        public int getMoney() {
            return money;
        }

        public int getPayTrueType() {
            return payTrueType;
        }

        public int getPostMoney() {
            return postMoney;
        }

        public int getPreMoney() {
            return preMoney;
        }

        public String getResultMsg() {
            return resultMsg;
        }

        /**
         * Returns the raw id string, or null when it was never set.
         */
        public String get_id() {
            return _id;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setInsertDate(String insertDate) {
            this.insertDate = insertDate;
        }

        public void setMoney(int money) {
            this.money = money;
        }

        public void setPayTrueType(int payTrueType) {
            this.payTrueType = payTrueType;
        }

        public void setPostMoney(int postMoney) {
            this.postMoney = postMoney;
        }

        public void setPreMoney(int preMoney) {
            this.preMoney = preMoney;
        }

        public void setResultMsg(String resultMsg) {
            this.resultMsg = resultMsg;
        }

        public void set_id(String _id) {
            this._id = _id;
        }
    }

    /**
     * Element type of rows, mirroring DataBean field for field.
     */
    public static class RowsBean {

        /**
         * Same underscore naming as DataBean, with matching get_id and set_id accessors.
         */
        public String _id;
        public int payTrueType;
        public int preMoney;
        public int postMoney;
        public int money;
        public String insertDate;
        public String content;
        public String resultMsg;

        public String getContent() {
            return content;
        }

        public String getInsertDate() {
            return insertDate;
        }

        public int getMoney() {
            return money;
        }

        public int getPayTrueType() {
            return payTrueType;
        }

        public int getPostMoney() {
            return postMoney;
        }

        public int getPreMoney() {
            return preMoney;
        }

        public String getResultMsg() {
            return resultMsg;
        }

        /**
         * Null until set_id or a direct write stores a value.
         */
        public String get_id() {
            return _id;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setInsertDate(String insertDate) {
            this.insertDate = insertDate;
        }

        public void setMoney(int money) {
            this.money = money;
        }

        public void setPayTrueType(int payTrueType) {
            this.payTrueType = payTrueType;
        }

        public void setPostMoney(int postMoney) {
            this.postMoney = postMoney;
        }

        public void setPreMoney(int preMoney) {
            this.preMoney = preMoney;
        }

        public void setResultMsg(String resultMsg) {
            this.resultMsg = resultMsg;
        }

        public void set_id(String _id) {
            this._id = _id;
        }
    }
}
