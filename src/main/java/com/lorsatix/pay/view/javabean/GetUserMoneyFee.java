/*
 * Carries a status header from BeanUtils plus one DataBean and a list of RowsBean, where both
 * nested types hold the same fee figures: five ints, a Number fee and an arrival-time string. All
 * methods are plain accessors over public fields, so state can be set through them or by direct
 * field writes. No figure is derived from another here, and whatever relation trueMoney, trueFee
 * and the service fees have is left to the code that fills or reads them. Unlike the nested beans
 * in GetUserMoney, the nested types here don't declare Serializable.
 */
package com.lorsatix.pay.view.javabean;

import java.util.List;

/**
 * Its status getters and setters only return or assign the fields inherited from BeanUtils.
 */
public class GetUserMoneyFee extends BeanUtils{
    /**
     * Null until set; getData hands back that null unchanged.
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

    /**
     * Has the same fields as RowsBean but is a distinct type, so values must be copied field by
     * field to move between data and rows.
     */
    public static class DataBean {

        public int maxFee;
        public int serviceFee;
        public int allServiceFee;
        public int trueFee;
        public int trueMoney;
        /**
         * Declared as Number while setFee takes an int. After setFee(5), getFee returns an Integer
         * 5, but a direct field write may store any Number subtype, such as a Double. A reader
         * needing a primitive should go through intValue() or doubleValue() rather than casting to
         * Integer.
         */
        public Number fee;
        /**
         * Kept as a plain string; no parsing or format check happens here.
         */
        public String arrivalTime;

        public int getAllServiceFee() {
            return allServiceFee;
        }

        public String getArrivalTime() {
            return arrivalTime;
        }

        /**
         * Returns null if fee was never set, since Number is a reference type, unlike the int
         * fields, which default to 0.
         */
        public Number getFee() {
            return fee;
        }

        public int getMaxFee() {
            return maxFee;
        }

        public int getServiceFee() {
            return serviceFee;
        }

        public int getTrueFee() {
            return trueFee;
        }

        public int getTrueMoney() {
            return trueMoney;
        }

        public void setAllServiceFee(int allServiceFee) {
            this.allServiceFee = allServiceFee;
        }

        public void setArrivalTime(String arrivalTime) {
            this.arrivalTime = arrivalTime;
        }

        /**
         * The int argument is autoboxed to Integer before being stored in the Number field.
         */
        public void setFee(int fee) {
            this.fee = fee;
        }

        public void setMaxFee(int maxFee) {
            this.maxFee = maxFee;
        }

        public void setServiceFee(int serviceFee) {
            this.serviceFee = serviceFee;
        }

        public void setTrueFee(int trueFee) {
            this.trueFee = trueFee;
        }

        public void setTrueMoney(int trueMoney) {
            this.trueMoney = trueMoney;
        }
    }

    /**
     * Row counterpart of DataBean with the same seven fields, in a slightly different declaration
     * order.
     */
    public static class RowsBean {

        public int maxFee;
        public int serviceFee;
        public int allServiceFee;
        /**
         * Same Number typing as in DataBean: setFee boxes an int, while direct writes may store
         * other Number subtypes.
         */
        public Number fee;
        public int trueFee;
        public int trueMoney;
        public String arrivalTime;

        public int getAllServiceFee() {
            return allServiceFee;
        }

        public String getArrivalTime() {
            return arrivalTime;
        }

        public Number getFee() {
            return fee;
        }

        public int getMaxFee() {
            return maxFee;
        }

        public int getServiceFee() {
            return serviceFee;
        }

        public int getTrueFee() {
            return trueFee;
        }

        public int getTrueMoney() {
            return trueMoney;
        }

        public void setAllServiceFee(int allServiceFee) {
            this.allServiceFee = allServiceFee;
        }

        public void setArrivalTime(String arrivalTime) {
            this.arrivalTime = arrivalTime;
        }

        /**
         * Autoboxes to Integer, so getFee on a row filled only through setters always yields an
         * Integer.
         */
        public void setFee(int fee) {
            this.fee = fee;
        }

        public void setMaxFee(int maxFee) {
            this.maxFee = maxFee;
        }

        public void setServiceFee(int serviceFee) {
            this.serviceFee = serviceFee;
        }

        public void setTrueFee(int trueFee) {
            this.trueFee = trueFee;
        }

        public void setTrueMoney(int trueMoney) {
            this.trueMoney = trueMoney;
        }
    }
}
