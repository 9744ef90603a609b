/*
 * Holds a response made of the BeanUtils status fields, one data record and a list of row records.
 * The status fields are read and written through overrides on the inherited fields. Each record
 * carries two code link strings, a title, two int merge values, and a payment order id with its
 * order type. Data and row records have the same fields but are separate types. Every accessor
 * only returns or assigns a field.
 */
package com.lorsatix.pay.view.javabean;

import java.util.List;

public class JHYLQRCode extends BeanUtils {

    /**
     * Null until set, so check data for null before reading code_url or payOrderId.
     */
    public DataBean data;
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
         * These are two independent strings; nothing here checks that either one is well formed or
         * that they match.
         */
        public String code_img_url;
        public String code_url;
        /**
         * Both are plain ints that default to 0, and this class applies no rule between them.
         */
        public int sysMergePayOut;
        public String title;
        public int userMergePayOut;

        public String getCode_img_url() {
            return code_img_url;
        }

        public void setCode_img_url(String code_img_url) {
            this.code_img_url = code_img_url;
        }

        public String getCode_url() {
            return code_url;
        }

        public void setCode_url(String code_url) {
            this.code_url = code_url;
        }

        public int getSysMergePayOut() {
            return sysMergePayOut;
        }

        public void setSysMergePayOut(int sysMergePayOut) {
            this.sysMergePayOut = sysMergePayOut;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public int getUserMergePayOut() {
            return userMergePayOut;
        }

        public void setUserMergePayOut(int userMergePayOut) {
            this.userMergePayOut = userMergePayOut;
        }

        /** The collection order the code pays, and the kind of order its detail is asked for by. */
        public String payOrderId;
        public int orderType;

        /**
         * Unlike the fields above, payOrderId and orderType have getters but no setters. They can
         * only be filled by writing the public fields directly; when unset, payOrderId reads as
         * null and orderType as 0.
         */
        public String getPayOrderId() {
            return payOrderId;
        }

        public int getOrderType() {
            return orderType;
        }
    }

    /**
     * Has the same fields as DataBean in its own type, including the getter-only payOrderId and
     * orderType.
     */
    public static class RowsBean {

        public String code_img_url;
        public String code_url;
        public int sysMergePayOut;
        public String title;
        public int userMergePayOut;

        public String getCode_img_url() {
            return code_img_url;
        }

        public void setCode_img_url(String code_img_url) {
            this.code_img_url = code_img_url;
        }

        public String getCode_url() {
            return code_url;
        }

        public void setCode_url(String code_url) {
            this.code_url = code_url;
        }

        public int getSysMergePayOut() {
            return sysMergePayOut;
        }

        public void setSysMergePayOut(int sysMergePayOut) {
            this.sysMergePayOut = sysMergePayOut;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public int getUserMergePayOut() {
            return userMergePayOut;
        }

        public void setUserMergePayOut(int userMergePayOut) {
            this.userMergePayOut = userMergePayOut;
        }

        /** The collection order the code pays, and the kind of order its detail is asked for by. */
        public String payOrderId;
        public int orderType;

        public String getPayOrderId() {
            return payOrderId;
        }

        public int getOrderType() {
            return orderType;
        }
    }
}
