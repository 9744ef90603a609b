/*
 * Holds a summary with a nested detail list: trueMoney, income and spending amounts, incomeCount
 * and spendingCount, an insertDate string and a list of DetailListBean entries. These are held
 * once under data and again for each entry under rows. Each detail entry carries its own status,
 * title, money, message, date, type codes, count, bank account strings and IDs. Rows use RowsBean
 * with DetailListBeanX entries, which repeat the same fields as distinct types, so entries can't
 * move between data and rows without copying. Status accessors pass through to fields inherited
 * from BeanUtils.
 */
package com.lorsatix.pay.view.javabean;

import java.util.List;

public class GetPayOrder extends BeanUtils {

    public DataBean data;
    /**
     * Stored by reference: setRows keeps the caller's list, so adding to that list afterwards
     * changes what getRows returns.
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
        public static class DataBean {
        /**
         * trueMoney, income and spending are each stored as given, and none is computed from the
         * others or from detailList. A caller that wants income minus spending, for example 300 -
         * 120 = 180, must work it out itself and gets no check against trueMoney.
         */
        public int trueMoney;
        public int income;
        public int spending;
        /**
         * A String, not a date type, kept as given with no parsing; DetailListBean carries its own
         * separate insertDate.
         */
        public String insertDate;
        /**
         * incomeCount and spendingCount are separate ints, and nothing keeps them equal to the
         * number of entries in detailList, which may be null or hold any number of items.
         */
        public int incomeCount;
        public int spendingCount;
        /**
         * Each element is a DetailListBean, and the getter returns the stored list itself, so a
         * null list stays null and callers must check before iterating.
         */
        public List<DetailListBean> detailList;

        public int getTrueMoney() {
            return trueMoney;
        }

        public int getIncome() {
            return income;
        }

        public int getSpending() {
            return spending;
        }

        public String getInsertDate() {
            return insertDate;
        }

        public int getIncomeCount() {
            return incomeCount;
        }

        public int getSpendingCount() {
            return spendingCount;
        }

        public List<DetailListBean> getDetailList() {
            return detailList;
        }

        public void setTrueMoney(int trueMoney) {
            this.trueMoney = trueMoney;
        }

        public void setIncome(int income) {
            this.income = income;
        }

        public void setSpending(int spending) {
            this.spending = spending;
        }

        public void setInsertDate(String insertDate) {
            this.insertDate = insertDate;
        }

        public void setIncomeCount(int incomeCount) {
            this.incomeCount = incomeCount;
        }

        public void setSpendingCount(int spendingCount) {
            this.spendingCount = spendingCount;
        }

        public void setDetailList(List<DetailListBean> detailList) {
            this.detailList = detailList;
        }

        /**
         * One detail entry. Because it is a static nested class, it can be built without a
         * DataBean instance, and all its fields are public, so they can be set directly as well as
         * through the setters.
         */
        public static class DetailListBean {

            /**
             * status is an int code and statusMsg is a separate string; nothing here maps one to
             * the other, so they can disagree when set independently.
             */
            public int status;
            public String detailTitle;
            /**
             * money is an int with no unit given here; it is stored as given and not summed into
             * the DataBean totals.
             */
            public int money;
            public String statusMsg;
            public String insertDate;
            /**
             * orderType, payType and businessType are int codes whose values this class doesn't
             * define, and one that is never set reads as 0.
             */
            public int orderType;
            public int payType;
            /**
             * A count stored as given; the class holds no account log list to check it against.
             */
            public int accountLogCount;
            public String bankAccountMsg;
            /**
             * bankAccountLogID is a String while payorderID is an int, so the two IDs need
             * different handling when compared or printed.
             */
            public String bankAccountLogID;
            public int payorderID;
            public int businessType;

            public int getStatus() {
                return status;
            }

            public String getDetailTitle() {
                return detailTitle;
            }

            public int getMoney() {
                return money;
            }

            public String getStatusMsg() {
                return statusMsg;
            }

            public String getInsertDate() {
                return insertDate;
            }

            public int getOrderType() {
                return orderType;
            }

            public int getPayType() {
                return payType;
            }

            public int getAccountLogCount() {
                return accountLogCount;
            }

            public String getBankAccountMsg() {
                return bankAccountMsg;
            }

            public String getBankAccountLogID() {
                return bankAccountLogID;
            }

            public int getPayorderID() {
                return payorderID;
            }

            public int getBusinessType() {
                return businessType;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public void setDetailTitle(String detailTitle) {
                this.detailTitle = detailTitle;
            }

            public void setMoney(int money) {
                this.money = money;
            }

            public void setStatusMsg(String statusMsg) {
                this.statusMsg = statusMsg;
            }

            public void setInsertDate(String insertDate) {
                this.insertDate = insertDate;
            }

            public void setOrderType(int orderType) {
                this.orderType = orderType;
            }

            public void setPayType(int payType) {
                this.payType = payType;
            }

            public void setAccountLogCount(int accountLogCount) {
                this.accountLogCount = accountLogCount;
            }

            public void setBankAccountMsg(String bankAccountMsg) {
                this.bankAccountMsg = bankAccountMsg;
            }

            public void setBankAccountLogID(String bankAccountLogID) {
                this.bankAccountLogID = bankAccountLogID;
            }

            public void setPayorderID(int payorderID) {
                this.payorderID = payorderID;
            }

            public void setBusinessType(int businessType) {
                this.businessType = businessType;
            }
        }
    }

    /**
     * Has the same seven fields as DataBean, with detailList typed as List<DetailListBeanX>, so a
     * DataBean's detail list can't be passed to this class's setDetailList.
     */
    public static class RowsBean {

        public int trueMoney;
        public int income;
        public int spending;
        public String insertDate;
        public int incomeCount;
        public int spendingCount;
        public List<DetailListBeanX> detailList;

        public int getTrueMoney() {
            return trueMoney;
        }

        public int getIncome() {
            return income;
        }

        public int getSpending() {
            return spending;
        }

        public String getInsertDate() {
            return insertDate;
        }

        public int getIncomeCount() {
            return incomeCount;
        }

        public int getSpendingCount() {
            return spendingCount;
        }

        public List<DetailListBeanX> getDetailList() {
            return detailList;
        }

        public void setTrueMoney(int trueMoney) {
            this.trueMoney = trueMoney;
        }

        public void setIncome(int income) {
            this.income = income;
        }

        public void setSpending(int spending) {
            this.spending = spending;
        }

        public void setInsertDate(String insertDate) {
            this.insertDate = insertDate;
        }

        public void setIncomeCount(int incomeCount) {
            this.incomeCount = incomeCount;
        }

        public void setSpendingCount(int spendingCount) {
            this.spendingCount = spendingCount;
        }

        /**
         * Keeps the given list reference without making a copy, so the caller and this bean share
         * the same list.
         */
        public void setDetailList(List<DetailListBeanX> detailList) {
            this.detailList = detailList;
        }

        /**
         * A field-for-field copy of DetailListBean as its own type, so converting between them
         * means copying each of the twelve fields.
         */
        public static class DetailListBeanX {

            public int status;
            public String detailTitle;
            public int money;
            public String statusMsg;
            public String insertDate;
            public int orderType;
            public int payType;
            public int accountLogCount;
            public String bankAccountMsg;
            public String bankAccountLogID;
            public int payorderID;
            public int businessType;

            public int getStatus() {
                return status;
            }

            public String getDetailTitle() {
                return detailTitle;
            }

            public int getMoney() {
                return money;
            }

            public String getStatusMsg() {
                return statusMsg;
            }

            public String getInsertDate() {
                return insertDate;
            }

            public int getOrderType() {
                return orderType;
            }

            public int getPayType() {
                return payType;
            }

            public int getAccountLogCount() {
                return accountLogCount;
            }

            public String getBankAccountMsg() {
                return bankAccountMsg;
            }

            public String getBankAccountLogID() {
                return bankAccountLogID;
            }

            public int getPayorderID() {
                return payorderID;
            }

            public int getBusinessType() {
                return businessType;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public void setDetailTitle(String detailTitle) {
                this.detailTitle = detailTitle;
            }

            public void setMoney(int money) {
                this.money = money;
            }

            public void setStatusMsg(String statusMsg) {
                this.statusMsg = statusMsg;
            }

            public void setInsertDate(String insertDate) {
                this.insertDate = insertDate;
            }

            public void setOrderType(int orderType) {
                this.orderType = orderType;
            }

            public void setPayType(int payType) {
                this.payType = payType;
            }

            public void setAccountLogCount(int accountLogCount) {
                this.accountLogCount = accountLogCount;
            }

            public void setBankAccountMsg(String bankAccountMsg) {
                this.bankAccountMsg = bankAccountMsg;
            }

            public void setBankAccountLogID(String bankAccountLogID) {
                this.bankAccountLogID = bankAccountLogID;
            }

            public void setPayorderID(int payorderID) {
                this.payorderID = payorderID;
            }

            public void setBusinessType(int businessType) {
                this.businessType = businessType;
            }
        }
    }
}
