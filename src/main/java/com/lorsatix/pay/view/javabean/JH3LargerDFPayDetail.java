/*
 * Holds one detail response as a tree of plain serializable beans: a single DataBean in data, and
 * a list of RowsBean entries in rows. Each of these carries its own list of per-item beans, and
 * each item carries a bankDetailList of small status entries. The outer class also exposes
 * alertMsg, alertType, code, innerCode, msg and total, whose fields are inherited from BeanUtils.
 * There is no logic beyond getters and setters, so no call order is required. Nothing is
 * initialised here: every reference starts as null and every int starts as 0 until a setter runs
 * or a field is written directly.
 */
package com.lorsatix.pay.view.javabean;

import java.io.Serializable;
import java.util.List;

/**
 * Only this outer class extends BeanUtils, and the nested beans do not, so the inherited status
 * values exist once per response and not per row. No serialVersionUID is declared anywhere in this
 * tree, so the JVM derives one from each class's shape. Adding, removing or renaming a member
 * therefore makes previously serialized instances fail to deserialize.
 */
public class JH3LargerDFPayDetail extends BeanUtils implements Serializable{

    /**
     * Public as well as reachable through getData and setData, so code may write it directly. Any
     * change in how it is stored must keep both paths consistent.
     */
    public DataBean data;

    /**
     * Holds whatever list reference was assigned, including null. No copy is made, so a later
     * change to the caller's list also shows up here.
     */
    public List<RowsBean> rows;

    /**
     * Each override below reads or writes the inherited field directly with no extra handling.
     * Whatever behaviour the BeanUtils version of the method has is therefore replaced by plain
     * field access.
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

    /**
     * code and innerCode are ints with no checks, so any value passes through unchanged. An unset
     * one reads as 0, the same as an explicit 0.
     */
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
     * total is stored apart from rows, and nothing keeps it equal to rows.size(). For example,
     * total 40 with 10 rows is accepted exactly as given.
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
     * Returns the stored DataBean itself, so changes made through the returned object change this
     * response. The result is null if no data was ever set.
     */
    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public List<RowsBean> getRows() {
        return rows;
    }

    /**
     * Stores the caller's list without copying or null-checking it. Callers that later clear or
     * reuse that list also change what getRows returns.
     */
    public void setRows(List<RowsBean> rows) {
        this.rows = rows;
    }

    /**
     * Static, so it can be created without an outer instance. It implements Serializable because
     * default Java serialization of the outer object fails with NotSerializableException on any
     * reachable non-serializable object.
     */
    public static class DataBean implements Serializable{
        public String balanceAccount;
        public String insertDate;
        /**
         * The int amounts here (oneServiceFee, status, total_fee, trueMoney, serviceFee) default
         * to 0. A missing value is therefore indistinguishable from a real zero.
         */
        public int oneServiceFee;
        public String orderId;
        public String payExp;
        public String progress;
        /**
         * Typed as Number, so it can hold an Integer, Double or other subclass. Readers must
         * convert with intValue or doubleValue and must handle null.
         */
        public Number rate;
        public String sbNo;
        public int status;
        public String statusMsg;
        /**
         * The underscore in time_start and total_fee carries through to the accessor names
         * getTime_start and getTotal_fee. JavaBeans introspection therefore exposes them as
         * properties named time_start and total_fee.
         */
        public String time_start;
        public int total_fee;
        public int trueMoney;
        public int serviceFee;
        public String settlement;

        /**
         * Null until setList runs; an empty list and a missing list are different states here.
         */
        public List<ListBean> list;

        public String getBalanceAccount() {
            return balanceAccount;
        }

        public void setBalanceAccount(String balanceAccount) {
            this.balanceAccount = balanceAccount;
        }

        public String getInsertDate() {
            return insertDate;
        }

        public void setInsertDate(String insertDate) {
            this.insertDate = insertDate;
        }

        public int getOneServiceFee() {
            return oneServiceFee;
        }

        public void setOneServiceFee(int oneServiceFee) {
            this.oneServiceFee = oneServiceFee;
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

        public String getProgress() {
            return progress;
        }

        public void setProgress(String progress) {
            this.progress = progress;
        }

        /**
         * Returns the Number as stored, with no conversion or rounding. A caller that calls
         * doubleValue on an unset rate gets a NullPointerException.
         */
        public Number getRate() {
            return rate;
        }

        public void setRate(Number rate) {
            this.rate = rate;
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

        public String getSettlement() {
            return settlement;
        }

        public void setSettlement(String settlement) {
            this.settlement = settlement;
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

        /**
         * Returns the raw string; no parsing or format check is done on time_start, insertDate or
         * the other date-like fields.
         */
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
         * Returns the live list reference, so adding a ListBean through it changes this DataBean.
         */
        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * Nested inside DataBean, so code outside names it DataBean.ListBean. Like its parent, it
         * must stay Serializable for the outer object to serialize.
         */
        public static class ListBean implements Serializable {
            public String bankOrderId;
            public String dfOrderId;
            public String dfQueryId;
            /**
             * id is a primitive int, so an entry that was never given an id reads as 0.
             */
            public int id;
            public String insertDate;
            /**
             * one_fee and oneServiceFee are two separate ints, and setting one leaves the other
             * unchanged. For example, setOne_fee(5) followed by getOneServiceFee() still returns 0
             * on a fresh bean.
             */
            public int one_fee;
            public String payExp;
            public String paymentDate;
            /**
             * Same Number handling as DataBean.rate: there may be any numeric subclass inside, or
             * null.
             */
            public Number rate;
            public String resultMsg;
            public String sbNo;
            public int serviceFee;
            public String settlement;
            public String source;
            public int status;
            public String statusMsg;
            public String time_start;
            public int trueMoney;
            public int oneServiceFee;

            /**
             * Each ListBean owns its own bankDetailList, which is null until setBankDetailList is
             * called.
             */
            public List<BankDetailListBean> bankDetailList;

            public String getBankOrderId() {
                return bankOrderId;
            }

            public void setBankOrderId(String bankOrderId) {
                this.bankOrderId = bankOrderId;
            }

            public String getDfOrderId() {
                return dfOrderId;
            }

            public void setDfOrderId(String dfOrderId) {
                this.dfOrderId = dfOrderId;
            }

            public String getDfQueryId() {
                return dfQueryId;
            }

            public void setDfQueryId(String dfQueryId) {
                this.dfQueryId = dfQueryId;
            }

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getInsertDate() {
                return insertDate;
            }

            public void setInsertDate(String insertDate) {
                this.insertDate = insertDate;
            }

            public int getOneServiceFee() {
                return oneServiceFee;
            }

            public void setOneServiceFee(int oneServiceFee) {
                this.oneServiceFee = oneServiceFee;
            }

            /**
             * The accessor name getOne_fee keeps the underscore, so introspection sees a property
             * named one_fee alongside oneServiceFee.
             */
            public int getOne_fee() {
                return one_fee;
            }

            public void setOne_fee(int one_fee) {
                this.one_fee = one_fee;
            }

            public String getPayExp() {
                return payExp;
            }

            public void setPayExp(String payExp) {
                this.payExp = payExp;
            }

            public String getPaymentDate() {
                return paymentDate;
            }

            public void setPaymentDate(String paymentDate) {
                this.paymentDate = paymentDate;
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

            public String getSettlement() {
                return settlement;
            }

            public void setSettlement(String settlement) {
                this.settlement = settlement;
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

            /**
             * Returns the stored list itself rather than a copy.
             */
            public List<BankDetailListBean> getBankDetailList() {
                return bankDetailList;
            }

            public void setBankDetailList(List<BankDetailListBean> bankDetailList) {
                this.bankDetailList = bankDetailList;
            }

            /**
             * Three fields only. Serializable is needed here too, since these objects are
             * reachable from the outer bean through data.list.
             */
            public static class BankDetailListBean implements Serializable {
                public String insertDate;
                public String statusMsg;
                /**
                 * The field name starts with an upper-case T, but the accessors are getToCardType
                 * and setToCardType. JavaBeans decapitalisation turns those into a property named
                 * toCardType, so tools that read fields see ToCardType while tools that read
                 * accessors see toCardType.
                 */
                public int ToCardType;

                public String getInsertDate() {
                    return insertDate;
                }

                public void setInsertDate(String insertDate) {
                    this.insertDate = insertDate;
                }

                public String getStatusMsg() {
                    return statusMsg;
                }

                public void setStatusMsg(String statusMsg) {
                    this.statusMsg = statusMsg;
                }

                /**
                 * Returns 0 when never set, the same as an explicit type of 0.
                 */
                public int getToCardType() {
                    return ToCardType;
                }

                public void setToCardType(int ToCardType) {
                    this.ToCardType = ToCardType;
                }
            }
        }
    }

    /**
     * Its fields match DataBean name for name and type for type, yet Java treats the two as
     * unrelated classes. A DataBean cannot be added to rows without copying field by field, and an
     * edit to one class does not change the other.
     */
    public static class RowsBean implements Serializable {
        public String balanceAccount;
        public String insertDate;
        public int oneServiceFee;
        public String orderId;
        public String payExp;
        public String progress;
        public Number rate;
        public String sbNo;
        public int status;
        public String statusMsg;
        public String time_start;
        public int total_fee;
        public int trueMoney;
        public int serviceFee;
        public String settlement;

        /**
         * Typed with ListBeanX, not DataBean.ListBean, so items cannot be shared between data.list
         * and a row's list without conversion.
         */
        public List<ListBeanX> list;

        public String getBalanceAccount() {
            return balanceAccount;
        }

        public void setBalanceAccount(String balanceAccount) {
            this.balanceAccount = balanceAccount;
        }

        public String getInsertDate() {
            return insertDate;
        }

        public void setInsertDate(String insertDate) {
            this.insertDate = insertDate;
        }

        public int getOneServiceFee() {
            return oneServiceFee;
        }

        public void setOneServiceFee(int oneServiceFee) {
            this.oneServiceFee = oneServiceFee;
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

        public String getProgress() {
            return progress;
        }

        public void setProgress(String progress) {
            this.progress = progress;
        }

        public Number getRate() {
            return rate;
        }

        public void setRate(Number rate) {
            this.rate = rate;
        }

        public String getSbNo() {
            return sbNo;
        }

        public void setSbNo(String sbNo) {
            this.sbNo = sbNo;
        }

        /**
         * serviceFee, like the other int amounts in this bean, reads as 0 when unset.
         */
        public int getServiceFee() {
            return serviceFee;
        }

        public void setServiceFee(int serviceFee) {
            this.serviceFee = serviceFee;
        }

        public String getSettlement() {
            return settlement;
        }

        public void setSettlement(String settlement) {
            this.settlement = settlement;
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
         * Stored as an int as given; nothing here ties total_fee to trueMoney or serviceFee.
         */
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
         * Returns the live list reference, or null if setList was never called.
         */
        public List<ListBeanX> getList() {
            return list;
        }

        public void setList(List<ListBeanX> list) {
            this.list = list;
        }

        /**
         * Mirrors DataBean.ListBean field for field, including the separate one_fee and
         * oneServiceFee values. Any field added to one class must be added to the other separately
         * if both are to stay in step.
         */
        public static class ListBeanX implements Serializable {
            public String bankOrderId;
            public String dfOrderId;
            public String dfQueryId;
            public int id;
            public String insertDate;
            public int one_fee;
            public String payExp;
            public String paymentDate;
            public Number rate;
            public String resultMsg;
            public String sbNo;
            public int serviceFee;
            public String settlement;
            public String source;
            public int status;
            public String statusMsg;
            public String time_start;
            public int trueMoney;
            /**
             * oneServiceFee is independent of one_fee declared above; the two are set and read
             * separately.
             */
            public int oneServiceFee;

            public List<BankDetailListBeanX> bankDetailList;

            public String getBankOrderId() {
                return bankOrderId;
            }

            public void setBankOrderId(String bankOrderId) {
                this.bankOrderId = bankOrderId;
            }

            public String getDfOrderId() {
                return dfOrderId;
            }

            public void setDfOrderId(String dfOrderId) {
                this.dfOrderId = dfOrderId;
            }

            public String getDfQueryId() {
                return dfQueryId;
            }

            public void setDfQueryId(String dfQueryId) {
                this.dfQueryId = dfQueryId;
            }

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getInsertDate() {
                return insertDate;
            }

            public void setInsertDate(String insertDate) {
                this.insertDate = insertDate;
            }

            public int getOneServiceFee() {
                return oneServiceFee;
            }

            public void setOneServiceFee(int oneServiceFee) {
                this.oneServiceFee = oneServiceFee;
            }

            /**
             * The accessor keeps the underscore, so the bean property is named one_fee.
             */
            public int getOne_fee() {
                return one_fee;
            }

            public void setOne_fee(int one_fee) {
                this.one_fee = one_fee;
            }

            public String getPayExp() {
                return payExp;
            }

            public void setPayExp(String payExp) {
                this.payExp = payExp;
            }

            public String getPaymentDate() {
                return paymentDate;
            }

            public void setPaymentDate(String paymentDate) {
                this.paymentDate = paymentDate;
            }

            /**
             * Returns the raw Number, or null; callers convert it themselves.
             */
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

            public String getSettlement() {
                return settlement;
            }

            public void setSettlement(String settlement) {
                this.settlement = settlement;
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

            /**
             * Returns the stored list itself, so edits through the result change this item.
             */
            public List<BankDetailListBeanX> getBankDetailList() {
                return bankDetailList;
            }

            public void setBankDetailList(List<BankDetailListBeanX> bankDetailList) {
                this.bankDetailList = bankDetailList;
            }

            /**
             * Same three fields as DataBean.ListBean.BankDetailListBean, but a distinct type
             * reachable only through rows. It must stay Serializable for the outer object to
             * serialize.
             */
            public static class BankDetailListBeanX implements Serializable{
                public String insertDate;
                public String statusMsg;
                /**
                 * The same upper-case field with lower-case property split as in the
                 * BankDetailListBean class: the field is ToCardType and the accessor-derived
                 * property is toCardType.
                 */
                public int ToCardType;

                public String getInsertDate() {
                    return insertDate;
                }

                public void setInsertDate(String insertDate) {
                    this.insertDate = insertDate;
                }

                public String getStatusMsg() {
                    return statusMsg;
                }

                public void setStatusMsg(String statusMsg) {
                    this.statusMsg = statusMsg;
                }

                /**
                 * Returns the stored int unchanged; 0 when never set.
                 */
                public int getToCardType() {
                    return ToCardType;
                }

                public void setToCardType(int ToCardType) {
                    this.ToCardType = ToCardType;
                }
            }
        }
    }
}
