/*
 * Carries a result made of status fields inherited from BeanUtils plus one record layout held two
 * ways: a list of records in rows and a single record in data, each record with its own list of
 * child entries. Every field is public and also reachable through a getter and setter pair, so
 * code may go either way and both touch the same storage. No method computes, validates or copies
 * anything: setters store the given reference and getters hand it back. The overrides pass the
 * inherited status fields through the same way. The nested classes are static, so each can be
 * created on its own without an outer instance.
 */
package com.lorsatix.pay.view.javabean;

import java.io.Serializable;
import java.util.List;

/**
 * Because the class implements Serializable, Java serialization of an instance also walks rows and
 * data. That works only while every list implementation and element reachable from them is
 * Serializable too. The inherited status fields are written only if BeanUtils itself is
 * Serializable.
 */
public class JH3LargerPayDetail extends BeanUtils implements Serializable {

    /**
     * Null until set, so callers need a null test before iterating, and an empty list is a
     * different state from an absent one.
     */
    public List<RowsBean> rows;
    /**
     * Single record with exactly the fields of a RowsBean but a separate type. A RowsBean cannot
     * be assigned here, so moving a row into data means copying it field by field. Null by
     * default.
     */
    public DataBean data;

    /**
     * Returns the stored list itself, not a copy, so adding or removing elements through the
     * result changes this bean.
     */
    public List<RowsBean> getRows() {
        return rows;
    }

    /**
     * Keeps the caller's list reference as given and accepts null. Later changes the caller makes
     * to that list show up here.
     */
    public void setRows(List<RowsBean> rows) {
        this.rows = rows;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Each override from here through setTotal reads or writes the same-named field inherited from
     * BeanUtils directly, with no check or conversion. A caller holding a BeanUtils reference
     * reaches these bodies through dynamic dispatch.
     */
    @Override
    public String getAlertMsg() {
        return alertMsg;
    }

    @Override
    public void setAlertMsg(String alertMsg) {
        this.alertMsg = alertMsg;
    }

    /**
     * alertType, code, innerCode and total are ints, so an unset value reads as 0 and cannot be
     * told apart from an explicit 0.
     */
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

    /**
     * total is stored as given and nothing here ties it to rows.size(). It may therefore differ
     * from the number of rows actually held, for example total 20 with only 10 rows present.
     */
    @Override
    public int getTotal() {
        return total;
    }

    @Override
    public void setTotal(int total) {
        this.total = total;
    }

    /**
     * Static, so it carries no hidden reference to an outer JH3LargerPayDetail and can be built
     * through its implicit no-argument constructor. Its field set matches DataBean exactly, so a
     * field added or retyped here needs the same change there.
     */
    public static class RowsBean implements Serializable{

        /**
         * bankCard, insertDate and the other text fields are kept as raw strings. No parsing or
         * format check happens here, so a malformed date stays exactly as written.
         */
        public String bankCard;
        public String insertDate;
        /**
         * isStop and status accept any int. No range or allowed-value check is made, and 0 is both
         * the default and a settable value.
         */
        public int isStop;
        public String orderId;
        public String payExp;
        public String payee;
        public String progress;
        public String sbNo;
        /**
         * rate is declared as Number, so it keeps whatever numeric subclass was stored and callers
         * choose the conversion themselves. An Integer 3 gives 3.0 from doubleValue(), while a
         * Double 0.6 truncates to 0 under intValue().
         */
        public Number rate;
        /**
         * serviceFee, total_fee and trueMoney are ints: each holds at most 2147483647 and defaults
         * to 0. None is summed here or checked against the others or against the child entries.
         */
        public int serviceFee;
        public int status;
        public String statusMsg;
        /**
         * Underscore names such as time_start and total_fee are kept in the accessor names too
         * (getTime_start, getTotal_fee), so the JavaBean property name equals the field name.
         * Renaming the field or its accessors changes the name other code sees.
         */
        public String time_start;
        public int total_fee;
        public int trueMoney;
        /**
         * Child entries for this row, typed ListBeanX. Null until set and exchanged by reference
         * in both getList and setList.
         */
        public List<ListBeanX> list;

        public String getBankCard() {
            return bankCard;
        }

        public void setBankCard(String bankCard) {
            this.bankCard = bankCard;
        }

        public String getInsertDate() {
            return insertDate;
        }

        public void setInsertDate(String insertDate) {
            this.insertDate = insertDate;
        }

        public int getIsStop() {
            return isStop;
        }

        public void setIsStop(int isStop) {
            this.isStop = isStop;
        }

        public String getOrderId() {
            return orderId;
        }

        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }

        public String getPayExp() {
            return payExp;
        }

        public void setPayExp(String payExp) {
            this.payExp = payExp;
        }

        public String getPayee() {
            return payee;
        }

        public void setPayee(String payee) {
            this.payee = payee;
        }

        public String getProgress() {
            return progress;
        }

        public void setProgress(String progress) {
            this.progress = progress;
        }

        public String getSbNo() {
            return sbNo;
        }

        public void setSbNo(String sbNo) {
            this.sbNo = sbNo;
        }

        public Number getRate() {
            return rate;
        }

        public void setRate(Number rate) {
            this.rate = rate;
        }

        public int getServiceFee() {
            return serviceFee;
        }

        public void setServiceFee(int serviceFee) {
            this.serviceFee = serviceFee;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getStatusMsg() {
            return statusMsg;
        }

        public void setStatusMsg(String statusMsg) {
            this.statusMsg = statusMsg;
        }

        public String getTime_start() {
            return time_start;
        }

        public void setTime_start(String time_start) {
            this.time_start = time_start;
        }

        public int getTotal_fee() {
            return total_fee;
        }

        public void setTotal_fee(int total_fee) {
            this.total_fee = total_fee;
        }

        public int getTrueMoney() {
            return trueMoney;
        }

        public void setTrueMoney(int trueMoney) {
            this.trueMoney = trueMoney;
        }

        /**
         * Hands back the same list object this row holds, so sorting or filtering it in place
         * reorders this row's entries.
         */
        public List<ListBeanX> getList() {
            return list;
        }

        public void setList(List<ListBeanX> list) {
            this.list = list;
        }

        /**
         * Child entry layout for a row. It has one_fee where the parent has total_fee, adds
         * bankOrderId, payInfo, payMent, resultMsg and source, and drops bankCard, payee and
         * progress. Its fields match DataBean.ListBean, but it is a different type, so values
         * cannot move between the two without copying.
         */
        public static class ListBeanX implements Serializable{

            public String bankOrderId;
            public String insertDate;
            public int isStop;
            /**
             * one_fee has no link in this code to the parent row's total_fee. A row with total_fee
             * 300 and two entries of 100 each is kept exactly as given, with no sum check.
             */
            public int one_fee;
            public String orderId;
            public String payExp;
            public String payInfo;
            public String payMent;
            /**
             * Number again, returned with its concrete type unchanged. equals() between a row's
             * rate and an entry's rate is false when one is Integer 1 and the other Double 1.0,
             * even though both are numerically one.
             */
            public Number rate;
            /**
             * resultMsg and statusMsg are separate strings. Nothing here fills one from the other
             * or from status.
             */
            public String resultMsg;
            public String sbNo;
            public int serviceFee;
            public String source;
            public int status;
            public String statusMsg;
            public String time_start;
            public int trueMoney;

            public String getBankOrderId() {
                return bankOrderId;
            }

            public void setBankOrderId(String bankOrderId) {
                this.bankOrderId = bankOrderId;
            }

            public String getInsertDate() {
                return insertDate;
            }

            public void setInsertDate(String insertDate) {
                this.insertDate = insertDate;
            }

            public int getIsStop() {
                return isStop;
            }

            public void setIsStop(int isStop) {
                this.isStop = isStop;
            }

            public int getOne_fee() {
                return one_fee;
            }

            public void setOne_fee(int one_fee) {
                this.one_fee = one_fee;
            }

            public String getOrderId() {
                return orderId;
            }

            public void setOrderId(String orderId) {
                this.orderId = orderId;
            }

            public String getPayExp() {
                return payExp;
            }

            public void setPayExp(String payExp) {
                this.payExp = payExp;
            }

            public String getPayInfo() {
                return payInfo;
            }

            public void setPayInfo(String payInfo) {
                this.payInfo = payInfo;
            }

            public String getPayMent() {
                return payMent;
            }

            public void setPayMent(String payMent) {
                this.payMent = payMent;
            }

            public Number getRate() {
                return rate;
            }

            public void setRate(Number rate) {
                this.rate = rate;
            }

            public String getResultMsg() {
                return resultMsg;
            }

            public void setResultMsg(String resultMsg) {
                this.resultMsg = resultMsg;
            }

            public String getSbNo() {
                return sbNo;
            }

            public void setSbNo(String sbNo) {
                this.sbNo = sbNo;
            }

            public int getServiceFee() {
                return serviceFee;
            }

            public void setServiceFee(int serviceFee) {
                this.serviceFee = serviceFee;
            }

            public String getSource() {
                return source;
            }

            public void setSource(String source) {
                this.source = source;
            }

            public int getStatus() {
                return status;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public String getStatusMsg() {
                return statusMsg;
            }

            public void setStatusMsg(String statusMsg) {
                this.statusMsg = statusMsg;
            }

            public String getTime_start() {
                return time_start;
            }

            public void setTime_start(String time_start) {
                this.time_start = time_start;
            }

            public int getTrueMoney() {
                return trueMoney;
            }

            public void setTrueMoney(int trueMoney) {
                this.trueMoney = trueMoney;
            }
        }
    }

    /**
     * Holds one record rather than a list and has the same field set as RowsBean. Because it is a
     * separate class, edits to one layout must be mirrored in the other by hand.
     */
    public static class DataBean implements Serializable{

        public String bankCard;
        public String insertDate;
        public int isStop;
        public String orderId;
        public String payExp;
        public String payee;
        public String progress;
        public String sbNo;
        /**
         * As in RowsBean, rate keeps its concrete Number subclass. Integer 1 and Double 1.0
         * compare unequal under equals() but give the same doubleValue().
         */
        public Number rate;
        public int serviceFee;
        public int status;
        public String statusMsg;
        public String time_start;
        public int total_fee;
        public int trueMoney;
        /**
         * Child entries of the data record, typed ListBean rather than ListBeanX. A list taken
         * from a row cannot be assigned here without converting each element.
         */
        public List<ListBean> list;

        public String getBankCard() {
            return bankCard;
        }

        public void setBankCard(String bankCard) {
            this.bankCard = bankCard;
        }

        public String getInsertDate() {
            return insertDate;
        }

        public void setInsertDate(String insertDate) {
            this.insertDate = insertDate;
        }

        public int getIsStop() {
            return isStop;
        }

        public void setIsStop(int isStop) {
            this.isStop = isStop;
        }

        public String getOrderId() {
            return orderId;
        }

        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }

        public String getPayExp() {
            return payExp;
        }

        public void setPayExp(String payExp) {
            this.payExp = payExp;
        }

        public String getPayee() {
            return payee;
        }

        public void setPayee(String payee) {
            this.payee = payee;
        }

        public String getProgress() {
            return progress;
        }

        public void setProgress(String progress) {
            this.progress = progress;
        }

        public String getSbNo() {
            return sbNo;
        }

        public void setSbNo(String sbNo) {
            this.sbNo = sbNo;
        }

        public Number getRate() {
            return rate;
        }

        public void setRate(Number rate) {
            this.rate = rate;
        }

        public int getServiceFee() {
            return serviceFee;
        }

        public void setServiceFee(int serviceFee) {
            this.serviceFee = serviceFee;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getStatusMsg() {
            return statusMsg;
        }

        public void setStatusMsg(String statusMsg) {
            this.statusMsg = statusMsg;
        }

        public String getTime_start() {
            return time_start;
        }

        public void setTime_start(String time_start) {
            this.time_start = time_start;
        }

        public int getTotal_fee() {
            return total_fee;
        }

        public void setTotal_fee(int total_fee) {
            this.total_fee = total_fee;
        }

        public int getTrueMoney() {
            return trueMoney;
        }

        public void setTrueMoney(int trueMoney) {
            this.trueMoney = trueMoney;
        }

        /**
         * Returns the held list by reference. Edits through it change this DataBean.
         */
        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * Child entry layout for data. Each field and accessor mirrors RowsBean.ListBeanX,
         * including one_fee with no tie to the parent's total_fee.
         */
        public static class ListBean implements Serializable{

            public String bankOrderId;
            public String insertDate;
            public int isStop;
            public int one_fee;
            public String orderId;
            public String payExp;
            public String payInfo;
            public String payMent;
            public Number rate;
            public String resultMsg;
            public String sbNo;
            public int serviceFee;
            public String source;
            public int status;
            public String statusMsg;
            public String time_start;
            public int trueMoney;

            public String getBankOrderId() {
                return bankOrderId;
            }

            public void setBankOrderId(String bankOrderId) {
                this.bankOrderId = bankOrderId;
            }

            public String getInsertDate() {
                return insertDate;
            }

            public void setInsertDate(String insertDate) {
                this.insertDate = insertDate;
            }

            public int getIsStop() {
                return isStop;
            }

            public void setIsStop(int isStop) {
                this.isStop = isStop;
            }

            public int getOne_fee() {
                return one_fee;
            }

            public void setOne_fee(int one_fee) {
                this.one_fee = one_fee;
            }

            public String getOrderId() {
                return orderId;
            }

            public void setOrderId(String orderId) {
                this.orderId = orderId;
            }

            public String getPayExp() {
                return payExp;
            }

            public void setPayExp(String payExp) {
                this.payExp = payExp;
            }

            public String getPayInfo() {
                return payInfo;
            }

            public void setPayInfo(String payInfo) {
                this.payInfo = payInfo;
            }

            public String getPayMent() {
                return payMent;
            }

            public void setPayMent(String payMent) {
                this.payMent = payMent;
            }

            public Number getRate() {
                return rate;
            }

            public void setRate(Number rate) {
                this.rate = rate;
            }

            public String getResultMsg() {
                return resultMsg;
            }

            public void setResultMsg(String resultMsg) {
                this.resultMsg = resultMsg;
            }

            public String getSbNo() {
                return sbNo;
            }

            public void setSbNo(String sbNo) {
                this.sbNo = sbNo;
            }

            public int getServiceFee() {
                return serviceFee;
            }

            public void setServiceFee(int serviceFee) {
                this.serviceFee = serviceFee;
            }

            public String getSource() {
                return source;
            }

            public void setSource(String source) {
                this.source = source;
            }

            public int getStatus() {
                return status;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public String getStatusMsg() {
                return statusMsg;
            }

            public void setStatusMsg(String statusMsg) {
                this.statusMsg = statusMsg;
            }

            public String getTime_start() {
                return time_start;
            }

            public void setTime_start(String time_start) {
                this.time_start = time_start;
            }

            /**
             * trueMoney is an int defaulting to 0, so an entry whose value was never set reads the
             * same as one set to zero.
             */
            public int getTrueMoney() {
                return trueMoney;
            }

            public void setTrueMoney(int trueMoney) {
                this.trueMoney = trueMoney;
            }
        }
    }
}
