/*
 * Models a response describing an order looked up by order id. Shared status fields come from
 * BeanUtils through overriding accessors. The order record arrives either as a single data object
 * or as a rows list of the same shape. Each record carries a bankDetailList of entries with an
 * insert date, a status message and a ToCardType. Amounts are held as ints, the rate as a Number
 * and dates as unparsed strings, so any parsing or formatting happens in callers. The only logic
 * in the file is the null-to-empty handling of bankResult, and every other accessor is a plain
 * field read or write.
 */
package com.lorsatix.pay.view.javabean;

import java.util.List;

/**
 * The nested DataBean and RowsBean have no common supertype, so code that handles both payload
 * shapes must treat them separately or copy between them.
 */
public class GetBankAccountByDFPayOrderId extends BeanUtils {

    /**
     * Single-record payload, null until set.
     */
    public DataBean data;
    /**
     * List payload of RowsBean records, each with the same fields as DataBean. It is null until
     * set, which differs from an empty list.
     */
    public List<RowsBean> rows;

    /**
     * alertMsg, alertType, code, innerCode, msg and total are inherited from BeanUtils, so these
     * overrides are plain reads and writes of those fields.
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
     * One order record. Every accessor returns its field unchanged except getBankResult, and the
     * only setter that alters its input is setBankResult.
     */
    public static class DataBean {
        public String id;
        public String orderId;
        /**
         * paymentDate and insertDate are unparsed strings in whatever format the source sends.
         * Comparing them as strings only orders them correctly if that format sorts lexically.
         */
        public String paymentDate;
        public String insertDate;
        public String description;
        /**
         * Number keeps whatever numeric type deserialization produced, so a value such as 0.6
         * stays fractional. Callers must choose doubleValue or intValue themselves, and intValue
         * turns 0.6 into 0. It is null when absent, so check it before calling either.
         */
        public Number rate;
        /**
         * money and the fee and coupon amounts below hold whole numbers only and default to 0 when
         * absent, so a missing amount reads the same as zero. Adding several of them can pass
         * Integer.MAX_VALUE (2147483647) and wrap to a negative value unless callers widen to long
         * first.
         */
        public int money;
        public String bankName;
        public String bankAccountID;
        /**
         * Kept as a String, which preserves leading zeros and digit counts beyond the range of a
         * numeric type.
         */
        public String bankCardNum;
        public String dFTypeMsg;
        public int serviceFee;
        public int couponMoney;
        public int trueMoney;
        public int allServiceFee;
        public int allServiceFeeShow;
        public int trueFee;
        public String queryId;
        public String statusMsg;
        /**
         * A numeric code whose text form is statusMsg. When absent it defaults to 0 and statusMsg
         * to null, so 0 may mean the status was never sent.
         */
        public int status;
        /**
         * Defaults to false when the input omits it, so a record without the flag reads as false
         * from isEnableReTry.
         */
        public boolean enableReTry;
        /**
         * Direct field writes bypass setBankResult, so the field itself may still hold null. Read
         * it through getBankResult to get the normalised value.
         */
        public String bankResult;
        public String sbNo;
        public String busChannelName;
        public String merchantName;
        public int oneServiceFee;
        /**
         * Null when absent. Each entry keeps insertDate as an unparsed string, so any ordering by
         * date needs parsing in the caller.
         */
        public List<BankDetailListBean> bankDetailList;

        public int getAllServiceFee() {
            return allServiceFee;
        }

        public int getAllServiceFeeShow() {
            return allServiceFeeShow;
        }

        public String getBankAccountID() {
            return bankAccountID;
        }

        public String getBankCardNum() {
            return bankCardNum;
        }

        public List<BankDetailListBean> getBankDetailList() {
            return bankDetailList;
        }

        public String getBankName() {
            return bankName;
        }

        /**
         * Returns "" instead of null, so callers can display the value or call string methods
         * without a null check. A missing value and an empty one both come back as "".
         */
        public String getBankResult() {
            return bankResult == null ? "" : bankResult;
        }

        public String getBusChannelName() {
            return busChannelName;
        }

        public int getCouponMoney() {
            return couponMoney;
        }

        public String getDFTypeMsg() {
            return dFTypeMsg;
        }

        public String getDescription() {
            return description;
        }

        public String getId() {
            return id;
        }

        public String getInsertDate() {
            return insertDate;
        }

        public String getMerchantName() {
            return merchantName;
        }

        public int getMoney() {
            return money;
        }

        public int getOneServiceFee() {
            return oneServiceFee;
        }

        public String getOrderId() {
            return orderId;
        }

        public String getPaymentDate() {
            return paymentDate;
        }

        public String getQueryId() {
            return queryId;
        }

        /**
         * Returns the raw Number, possibly null. No rounding or conversion happens here.
         */
        public Number getRate() {
            return rate;
        }

        public String getSbNo() {
            return sbNo;
        }

        public int getServiceFee() {
            return serviceFee;
        }

        public int getStatus() {
            return status;
        }

        public String getStatusMsg() {
            return statusMsg;
        }

        public int getTrueFee() {
            return trueFee;
        }

        public int getTrueMoney() {
            return trueMoney;
        }

        public boolean isEnableReTry() {
            return enableReTry;
        }

        public void setAllServiceFee(int allServiceFee) {
            this.allServiceFee = allServiceFee;
        }

        public void setAllServiceFeeShow(int allServiceFeeShow) {
            this.allServiceFeeShow = allServiceFeeShow;
        }

        public void setBankAccountID(String bankAccountID) {
            this.bankAccountID = bankAccountID;
        }

        public void setBankCardNum(String bankCardNum) {
            this.bankCardNum = bankCardNum;
        }

        public void setBankDetailList(List<BankDetailListBean> bankDetailList) {
            this.bankDetailList = bankDetailList;
        }

        public void setBankName(String bankName) {
            this.bankName = bankName;
        }

        /**
         * Stores "" for a null argument, so writes that go through this setter leave the field
         * non-null.
         */
        public void setBankResult(String bankResult) {
            this.bankResult = bankResult == null ? "" : bankResult;
        }

        public void setBusChannelName(String busChannelName) {
            this.busChannelName = busChannelName;
        }

        public void setCouponMoney(int couponMoney) {
            this.couponMoney = couponMoney;
        }

        public void setDFTypeMsg(String dFTypeMsg) {
            this.dFTypeMsg = dFTypeMsg;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public void setEnableReTry(boolean enableReTry) {
            this.enableReTry = enableReTry;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setInsertDate(String insertDate) {
            this.insertDate = insertDate;
        }

        public void setMerchantName(String merchantName) {
            this.merchantName = merchantName;
        }

        public void setMoney(int money) {
            this.money = money;
        }

        public void setOneServiceFee(int oneServiceFee) {
            this.oneServiceFee = oneServiceFee;
        }

        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }

        public void setPaymentDate(String paymentDate) {
            this.paymentDate = paymentDate;
        }

        public void setQueryId(String queryId) {
            this.queryId = queryId;
        }

        public void setRate(Number rate) {
            this.rate = rate;
        }

        public void setSbNo(String sbNo) {
            this.sbNo = sbNo;
        }

        public void setServiceFee(int serviceFee) {
            this.serviceFee = serviceFee;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setStatusMsg(String statusMsg) {
            this.statusMsg = statusMsg;
        }

        public void setTrueFee(int trueFee) {
            this.trueFee = trueFee;
        }

        public void setTrueMoney(int trueMoney) {
            this.trueMoney = trueMoney;
        }

        /**
         * One detail entry. The ToCardType field keeps its capitalised name, which is the key
         * name-based mapping reads, while the accessors are getToCardType and setToCardType.
         */
        public static class BankDetailListBean {
            public String insertDate;
            public String statusMsg;
            /**
             * Defaults to 0 when absent, the same as an explicit 0.
             */
            public int ToCardType;

            public String getInsertDate() {
                return insertDate;
            }

            public String getStatusMsg() {
                return statusMsg;
            }

            public int getToCardType() {
                return ToCardType;
            }

            public void setInsertDate(String insertDate) {
                this.insertDate = insertDate;
            }

            public void setStatusMsg(String statusMsg) {
                this.statusMsg = statusMsg;
            }

            public void setToCardType(int ToCardType) {
                this.ToCardType = ToCardType;
            }
        }
    }

    /**
     * Same fields and accessors as DataBean, for results that arrive as a list. A record from one
     * shape cannot be assigned to the other without copying field by field.
     */
    public static class RowsBean {
        public int allServiceFee;
        public int allServiceFeeShow;
        public String bankAccountID;
        public String bankCardNum;
        public String bankName;
        public String bankResult;
        public String busChannelName;
        public int couponMoney;
        public String dFTypeMsg;
        public String description;
        public boolean enableReTry;
        public String id;
        public String insertDate;
        public String merchantName;
        public int money;
        public int oneServiceFee;
        public String orderId;
        public String paymentDate;
        public String queryId;
        /**
         * Same handling as DataBean.rate: null when absent, and intValue truncates any fraction.
         */
        public Number rate;
        public String sbNo;
        public int serviceFee;
        public int status;
        public String statusMsg;
        public int trueFee;
        public int trueMoney;
        /**
         * Uses BankDetailListBeanX, which has the same three fields as BankDetailListBean but is a
         * separate type. A list from a DataBean cannot be assigned here without copying each
         * entry.
         */
        public List<BankDetailListBeanX> bankDetailList;

        public int getAllServiceFee() {
            return allServiceFee;
        }

        public int getAllServiceFeeShow() {
            return allServiceFeeShow;
        }

        public String getBankAccountID() {
            return bankAccountID;
        }

        public String getBankCardNum() {
            return bankCardNum;
        }

        public List<BankDetailListBeanX> getBankDetailList() {
            return bankDetailList;
        }

        public String getBankName() {
            return bankName;
        }

        /**
         * Same null-to-empty rule as DataBean.getBankResult: a null field reads as "".
         */
        public String getBankResult() {
            return bankResult == null ? "" : bankResult;
        }

        public String getBusChannelName() {
            return busChannelName;
        }

        public int getCouponMoney() {
            return couponMoney;
        }

        public String getDFTypeMsg() {
            return dFTypeMsg;
        }

        public String getDescription() {
            return description;
        }

        public String getId() {
            return id;
        }

        public String getInsertDate() {
            return insertDate;
        }

        public String getMerchantName() {
            return merchantName;
        }

        public int getMoney() {
            return money;
        }

        public int getOneServiceFee() {
            return oneServiceFee;
        }

        public String getOrderId() {
            return orderId;
        }

        public String getPaymentDate() {
            return paymentDate;
        }

        public String getQueryId() {
            return queryId;
        }

        public Number getRate() {
            return rate;
        }

        public String getSbNo() {
            return sbNo;
        }

        public int getServiceFee() {
            return serviceFee;
        }

        public int getStatus() {
            return status;
        }

        public String getStatusMsg() {
            return statusMsg;
        }

        public int getTrueFee() {
            return trueFee;
        }

        public int getTrueMoney() {
            return trueMoney;
        }

        public boolean isEnableReTry() {
            return enableReTry;
        }

        public void setAllServiceFee(int allServiceFee) {
            this.allServiceFee = allServiceFee;
        }

        public void setAllServiceFeeShow(int allServiceFeeShow) {
            this.allServiceFeeShow = allServiceFeeShow;
        }

        public void setBankAccountID(String bankAccountID) {
            this.bankAccountID = bankAccountID;
        }

        public void setBankCardNum(String bankCardNum) {
            this.bankCardNum = bankCardNum;
        }

        public void setBankDetailList(List<BankDetailListBeanX> bankDetailList) {
            this.bankDetailList = bankDetailList;
        }

        public void setBankName(String bankName) {
            this.bankName = bankName;
        }

        /**
         * A null argument is stored as "", matching the getter, though direct field writes can
         * still leave null.
         */
        public void setBankResult(String bankResult) {
            this.bankResult = bankResult == null ? "" : bankResult;
        }

        public void setBusChannelName(String busChannelName) {
            this.busChannelName = busChannelName;
        }

        public void setCouponMoney(int couponMoney) {
            this.couponMoney = couponMoney;
        }

        public void setDFTypeMsg(String dFTypeMsg) {
            this.dFTypeMsg = dFTypeMsg;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public void setEnableReTry(boolean enableReTry) {
            this.enableReTry = enableReTry;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setInsertDate(String insertDate) {
            this.insertDate = insertDate;
        }

        public void setMerchantName(String merchantName) {
            this.merchantName = merchantName;
        }

        public void setMoney(int money) {
            this.money = money;
        }

        public void setOneServiceFee(int oneServiceFee) {
            this.oneServiceFee = oneServiceFee;
        }

        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }

        public void setPaymentDate(String paymentDate) {
            this.paymentDate = paymentDate;
        }

        public void setQueryId(String queryId) {
            this.queryId = queryId;
        }

        public void setRate(Number rate) {
            this.rate = rate;
        }

        public void setSbNo(String sbNo) {
            this.sbNo = sbNo;
        }

        public void setServiceFee(int serviceFee) {
            this.serviceFee = serviceFee;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setStatusMsg(String statusMsg) {
            this.statusMsg = statusMsg;
        }

        public void setTrueFee(int trueFee) {
            this.trueFee = trueFee;
        }

        public void setTrueMoney(int trueMoney) {
            this.trueMoney = trueMoney;
        }

        /**
         * Same three fields as BankDetailListBean in a different declaration order. The order has
         * no effect on name-based mapping.
         */
        public static class BankDetailListBeanX {
            public int ToCardType;
            public String insertDate;
            public String statusMsg;

            public String getInsertDate() {
                return insertDate;
            }

            public String getStatusMsg() {
                return statusMsg;
            }

            public int getToCardType() {
                return ToCardType;
            }

            public void setInsertDate(String insertDate) {
                this.insertDate = insertDate;
            }

            public void setStatusMsg(String statusMsg) {
                this.statusMsg = statusMsg;
            }

            public void setToCardType(int ToCardType) {
                this.ToCardType = ToCardType;
            }
        }
    }
}
