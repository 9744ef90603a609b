/*
 * Carries one response whose payload is a DataBean holding a code URL, an order type, and pay and
 * refund order ids, plus a list of RowsBean entries with the same four fields. The overridden
 * accessors read and write status values kept in fields inherited from BeanUtils, while data and
 * rows are declared here. Every accessor only returns or stores its field, so nothing is checked
 * or given a default value.
 */
package com.lorsatix.pay.view.javabean;

import java.util.List;

public class PayQRCode extends BeanUtils {

    public DataBean data;
    /**
     * setRows stores the caller's list reference itself, so later changes to that list show up
     * through getRows. If it is never set, it stays null rather than empty.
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
     * DataBean and RowsBean declare the same fields but are separate types. A DataBean cannot be
     * put into rows, or a RowsBean into data, without copying each field.
     */
    public static class DataBean {
        public String codeUrl;
        /**
         * orderType is an int, so an instance that never had it set reads 0 rather than null, and
         * that cannot be told apart from a real 0.
         */
        public int orderType;
        public String payOrderId;
        public String refundOrderId;

        public String getCodeUrl() {
            return codeUrl;
        }

        public int getOrderType() {
            return orderType;
        }

        public String getPayOrderId() {
            return payOrderId;
        }

        public String getRefundOrderId() {
            return refundOrderId;
        }

        public void setCodeUrl(String codeUrl) {
            this.codeUrl = codeUrl;
        }

        public void setOrderType(int orderType) {
            this.orderType = orderType;
        }

        public void setPayOrderId(String payOrderId) {
            this.payOrderId = payOrderId;
        }

        public void setRefundOrderId(String refundOrderId) {
            this.refundOrderId = refundOrderId;
        }
    }

    public static class RowsBean {
        public String codeUrl;
        public int orderType;
        public String payOrderId;
        public String refundOrderId;

        public String getCodeUrl() {
            return codeUrl;
        }

        public int getOrderType() {
            return orderType;
        }

        public String getPayOrderId() {
            return payOrderId;
        }

        public String getRefundOrderId() {
            return refundOrderId;
        }

        public void setCodeUrl(String codeUrl) {
            this.codeUrl = codeUrl;
        }

        public void setOrderType(int orderType) {
            this.orderType = orderType;
        }

        public void setPayOrderId(String payOrderId) {
            this.payOrderId = payOrderId;
        }

        public void setRefundOrderId(String refundOrderId) {
            this.refundOrderId = refundOrderId;
        }
    }
}
