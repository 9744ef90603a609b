/*
 * Carries one response whose payload is a DataBean with an int order id and four string fields
 * (payRandomGuid, posSerialNumber, unionMid, unionTerminalid), plus a list of RowsBean entries of
 * the same shape. Status values live in fields inherited from BeanUtils and pass through the
 * overridden accessor pairs, while data and rows are declared here. Each accessor only returns or
 * assigns its field, so the public fields and the getters and setters always agree.
 */
package com.lorsatix.pay.view.javabean;

import java.util.List;

public class PayRandomGuid extends BeanUtils {

    public DataBean data;
    /**
     * rows holds the exact list passed to setRows, not a copy, and stays null until it is set.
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
     * DataBean has the same five fields as RowsBean but is a distinct type, so code that turns
     * data into a row, or back again, has to copy field by field.
     */
    public static class DataBean {
        /**
         * orderId is an int here, while PosPay.DataBean carries its orderId as a String. A value
         * such as 1024 therefore needs String.valueOf when passed between them, and an unset value
         * reads 0.
         */
        public int orderId;
        public String payRandomGuid;
        public String posSerialNumber;
        public String unionMid;
        public String unionTerminalid;

        public int getOrderId() {
            return orderId;
        }

        public String getPayRandomGuid() {
            return payRandomGuid;
        }

        public String getPosSerialNumber() {
            return posSerialNumber;
        }

        public String getUnionMid() {
            return unionMid;
        }

        /**
         * getUnionTerminalid keeps the lower-case "id" of its field, so the property name a bean
         * tool derives from this getter is unionTerminalid, matching the field exactly.
         */
        public String getUnionTerminalid() {
            return unionTerminalid;
        }

        public void setOrderId(int orderId) {
            this.orderId = orderId;
        }

        public void setPayRandomGuid(String payRandomGuid) {
            this.payRandomGuid = payRandomGuid;
        }

        public void setPosSerialNumber(String posSerialNumber) {
            this.posSerialNumber = posSerialNumber;
        }

        public void setUnionMid(String unionMid) {
            this.unionMid = unionMid;
        }

        public void setUnionTerminalid(String unionTerminalid) {
            this.unionTerminalid = unionTerminalid;
        }
    }

    public static class RowsBean {
        public int orderId;
        public String payRandomGuid;
        public String posSerialNumber;
        public String unionMid;
        public String unionTerminalid;

        public int getOrderId() {
            return orderId;
        }

        public String getPayRandomGuid() {
            return payRandomGuid;
        }

        public String getPosSerialNumber() {
            return posSerialNumber;
        }

        public String getUnionMid() {
            return unionMid;
        }

        public String getUnionTerminalid() {
            return unionTerminalid;
        }

        public void setOrderId(int orderId) {
            this.orderId = orderId;
        }

        public void setPayRandomGuid(String payRandomGuid) {
            this.payRandomGuid = payRandomGuid;
        }

        public void setPosSerialNumber(String posSerialNumber) {
            this.posSerialNumber = posSerialNumber;
        }

        public void setUnionMid(String unionMid) {
            this.unionMid = unionMid;
        }

        public void setUnionTerminalid(String unionTerminalid) {
            this.unionTerminalid = unionTerminalid;
        }
    }
}
