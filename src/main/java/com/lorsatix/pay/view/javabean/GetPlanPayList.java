/*
 * Holds an income list: data carries one DataBean and rows a list of RowsBean. Each of these pairs
 * an income figure and incomeCount with an insertDate string and a detailList of per-record
 * entries. A detail entry records money and the pay and order types as ints, alongside text such
 * as payTypeMsg and statusMsg, a payorderID and an accountLogCount. The status fields code,
 * innerCode, msg, alertMsg, alertType and total come from BeanUtils through overridden accessors.
 * Unlike the order and type beans beside it, neither this class nor its nested classes declare
 * Serializable themselves.
 */
package com.lorsatix.pay.view.javabean;

import java.util.List;

/**
 * 收入收益列表
 */

public class GetPlanPayList extends BeanUtils {

    /**
     * The single income group; null until set.
     */
    public DataBean data;
    /**
     * Income groups in list form; the list passed to setRows is kept, not copied.
     */
    public List<RowsBean> rows;

    /**
     * Overridden accessors only read or write BeanUtils fields; no logic is added.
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
     * Returns the stored reference, so changes made through it affect this object.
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

    public List<RowsBean> getRows() {
        return rows;
    }

    @Override
    public int getTotal() {
        return total;
    }

    /**
     * Setters accept any value with no check.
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
     * One income group: totals plus their detail entries. income and incomeCount are stored as
     * given and nothing here derives them from detailList, so they can differ from that list's sum
     * and size.
     */
    public static class DataBean {
        public int income;
        public int incomeCount;
        /**
         * Kept as a String, not parsed, so its format is whatever the setter received.
         */
        public String insertDate;
        /**
         * Null until set, so a caller reading size() must check for null first.
         */
        public List<DetailListBean> detailList;

        public int getIncome() {
            return income;
        }

        public int getIncomeCount() {
            return incomeCount;
        }

        public String getInsertDate() {
            return insertDate;
        }

        public List<DetailListBean> getDetailList() {
            return detailList;
        }

        public void setIncome(int income) {
            this.income = income;
        }

        public void setIncomeCount(int incomeCount) {
            this.incomeCount = incomeCount;
        }

        public void setInsertDate(String insertDate) {
            this.insertDate = insertDate;
        }

        public void setDetailList(List<DetailListBean> detailList) {
            this.detailList = detailList;
        }

        /**
         * One detail record. payType is an int here, while GetPayOrderOne stores payType as a
         * String, so the two aren't interchangeable.
         */
        public static class DetailListBean {
            public int accountLogCount;
            public String bankAccountMsg;
            public int businessType;
            public String insertDate;
            /**
             * An int, so it can only hold a whole number.
             */
            public int money;
            public int orderType;
            /**
             * payType and payTypeMsg are separate fields and nothing here keeps the text in step
             * with the number; the same holds for status and statusMsg.
             */
            public int payType;
            public String payTypeMsg;
            /**
             * Spelled payorderID, with a lowercase o, unlike payOrderId in GetPayOrderOne; the
             * accessors keep this spelling.
             */
            public int payorderID;
            public int status;
            public String statusMsg;

            public int getAccountLogCount() {
                return accountLogCount;
            }

            public String getBankAccountMsg() {
                return bankAccountMsg;
            }

            public int getBusinessType() {
                return businessType;
            }

            public String getInsertDate() {
                return insertDate;
            }

            public int getMoney() {
                return money;
            }

            public int getOrderType() {
                return orderType;
            }

            public int getPayType() {
                return payType;
            }

            public String getPayTypeMsg() {
                return payTypeMsg;
            }

            public int getPayorderID() {
                return payorderID;
            }

            public int getStatus() {
                return status;
            }

            public String getStatusMsg() {
                return statusMsg;
            }

            public void setAccountLogCount(int accountLogCount) {
                this.accountLogCount = accountLogCount;
            }

            public void setBankAccountMsg(String bankAccountMsg) {
                this.bankAccountMsg = bankAccountMsg;
            }

            public void setBusinessType(int businessType) {
                this.businessType = businessType;
            }

            public void setInsertDate(String insertDate) {
                this.insertDate = insertDate;
            }

            public void setMoney(int money) {
                this.money = money;
            }

            public void setOrderType(int orderType) {
                this.orderType = orderType;
            }

            public void setPayType(int payType) {
                this.payType = payType;
            }

            public void setPayTypeMsg(String payTypeMsg) {
                this.payTypeMsg = payTypeMsg;
            }

            public void setPayorderID(int payorderID) {
                this.payorderID = payorderID;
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
     * List-form twin of DataBean with its own DetailListBeanX entries, so data and rows entries
     * are separate types.
     */
    public static class RowsBean {
        /**
         * For example, a group with income 0 and incomeCount 0 can still carry a non-empty
         * detailList, since the three fields are set independently.
         */
        public int income;
        public int incomeCount;
        public String insertDate;
        public List<DetailListBeanX> detailList;

        public int getIncome() {
            return income;
        }

        public int getIncomeCount() {
            return incomeCount;
        }

        public String getInsertDate() {
            return insertDate;
        }

        public List<DetailListBeanX> getDetailList() {
            return detailList;
        }

        public void setIncome(int income) {
            this.income = income;
        }

        public void setIncomeCount(int incomeCount) {
            this.incomeCount = incomeCount;
        }

        public void setInsertDate(String insertDate) {
            this.insertDate = insertDate;
        }

        public void setDetailList(List<DetailListBeanX> detailList) {
            this.detailList = detailList;
        }

        /**
         * Detail record for rows, with the same fields as DetailListBean but kept as its own
         * class, so edits to one must be repeated in the other.
         */
        public static class DetailListBeanX {
            public int accountLogCount;
            public String bankAccountMsg;
            public int businessType;
            public String insertDate;
            public int money;
            public int orderType;
            public int payType;
            public String payTypeMsg;
            public int payorderID;
            public int status;
            public String statusMsg;

            public int getAccountLogCount() {
                return accountLogCount;
            }

            public String getBankAccountMsg() {
                return bankAccountMsg;
            }

            public int getBusinessType() {
                return businessType;
            }

            public String getInsertDate() {
                return insertDate;
            }

            public int getMoney() {
                return money;
            }

            public int getOrderType() {
                return orderType;
            }

            public int getPayType() {
                return payType;
            }

            public String getPayTypeMsg() {
                return payTypeMsg;
            }

            public int getPayorderID() {
                return payorderID;
            }

            public int getStatus() {
                return status;
            }

            public String getStatusMsg() {
                return statusMsg;
            }

            /**
             * Setters store values as given; a repeated call simply overwrites the earlier value.
             */
            public void setAccountLogCount(int accountLogCount) {
                this.accountLogCount = accountLogCount;
            }

            public void setBankAccountMsg(String bankAccountMsg) {
                this.bankAccountMsg = bankAccountMsg;
            }

            public void setBusinessType(int businessType) {
                this.businessType = businessType;
            }

            public void setInsertDate(String insertDate) {
                this.insertDate = insertDate;
            }

            public void setMoney(int money) {
                this.money = money;
            }

            public void setOrderType(int orderType) {
                this.orderType = orderType;
            }

            public void setPayType(int payType) {
                this.payType = payType;
            }

            public void setPayTypeMsg(String payTypeMsg) {
                this.payTypeMsg = payTypeMsg;
            }

            public void setPayorderID(int payorderID) {
                this.payorderID = payorderID;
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
