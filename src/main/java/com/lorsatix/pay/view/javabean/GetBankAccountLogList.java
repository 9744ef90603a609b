/*
 * Holds a response with the status values inherited from BeanUtils, one DataBean in data and a
 * list of RowsBean in rows. Each entry carries trueMoney, income, spending and an insertDate, plus
 * a list of detail entries. Accessors only read or write their field. Nothing checks, sums or
 * cross-checks the money values, so figures stay exactly as stored. DataBean and RowsBean, like
 * their nested detail types, share field sets but are distinct classes, so data and rows entries
 * cannot be mixed.
 */
package com.lorsatix.pay.view.javabean;

import java.util.List;

/**
 * Only data and rows are declared here; the remaining values come from BeanUtils fields.
 */
public class GetBankAccountLogList extends BeanUtils{

    /**
     * Public and null until assigned; direct assignment and setData write the same field.
     */
    public DataBean data;
    /**
     * Null rather than empty when unset.
     */
    public List<RowsBean> rows;

    /**
     * This override and the other BeanUtils overrides below read or write the inherited fields
     * directly.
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
     * Returns the stored object itself, so changes made by a caller affect this response.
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

    /**
     * Returns the list reference without copying; may be null.
     */
    public List<RowsBean> getRows() {
        return rows;
    }

    /**
     * Not tied to rows; total can differ from rows.size() because nothing here syncs them.
     */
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

    /**
     * Keeps the caller's list by reference, and null is accepted.
     */
    public void setRows(List<RowsBean> rows) {
        this.rows = rows;
    }

    @Override
    public void setTotal(int total) {
        this.total = total;
    }

    /**
     * trueMoney is stored on its own and is never computed from income and spending here. With
     * income 500 and spending 200, trueMoney keeps whatever was set, and 0 if nothing was.
     */
    public static class DataBean {

        /**
         * All money fields are plain ints, limited to the int range, with no unit conversion.
         */
        public int trueMoney;
        public int income;
        /**
         * An unparsed String; its format is not checked.
         */
        public String insertDate;
        public int spending;
        /**
         * Null until set; getDetailList returns this same reference.
         */
        public List<DetailListBean> detailList;

        public List<DetailListBean> getDetailList() {
            return detailList;
        }

        public int getIncome() {
            return income;
        }

        public String getInsertDate() {
            return insertDate;
        }

        public int getSpending() {
            return spending;
        }

        public int getTrueMoney() {
            return trueMoney;
        }

        public void setDetailList(List<DetailListBean> detailList) {
            this.detailList = detailList;
        }

        public void setIncome(int income) {
            this.income = income;
        }

        public void setInsertDate(String insertDate) {
            this.insertDate = insertDate;
        }

        public void setSpending(int spending) {
            this.spending = spending;
        }

        public void setTrueMoney(int trueMoney) {
            this.trueMoney = trueMoney;
        }

        /**
         * One line item in a DataBean's detail list.
         */
        public static class DetailListBean {

            public String cardNum;
            public String name;
            /**
             * status and statusMsg are separate fields with no enforced consistency.
             */
            public int status;
            public String statusMsg;
            public String bank;
            public int money;
            public String bankAccountMsg;
            /**
             * Stored as a String, so identifier values are kept as written, including any leading
             * zeros.
             */
            public String bankAccountLogID;
            /**
             * orderType and payType are raw ints that this class never interprets; 0 means either
             * that value or never set.
             */
            public int orderType;
            public String insertDate;
            public int payType;

            public String getBank() {
                return bank;
            }

            public String getBankAccountLogID() {
                return bankAccountLogID;
            }

            public String getBankAccountMsg() {
                return bankAccountMsg;
            }

            public String getCardNum() {
                return cardNum;
            }

            public String getInsertDate() {
                return insertDate;
            }

            public int getMoney() {
                return money;
            }

            public String getName() {
                return name;
            }

            public int getOrderType() {
                return orderType;
            }

            public int getPayType() {
                return payType;
            }

            public int getStatus() {
                return status;
            }

            public String getStatusMsg() {
                return statusMsg;
            }

            public void setBank(String bank) {
                this.bank = bank;
            }

            public void setBankAccountLogID(String bankAccountLogID) {
                this.bankAccountLogID = bankAccountLogID;
            }

            public void setBankAccountMsg(String bankAccountMsg) {
                this.bankAccountMsg = bankAccountMsg;
            }

            public void setCardNum(String cardNum) {
                this.cardNum = cardNum;
            }

            public void setInsertDate(String insertDate) {
                this.insertDate = insertDate;
            }

            public void setMoney(int money) {
                this.money = money;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setOrderType(int orderType) {
                this.orderType = orderType;
            }

            public void setPayType(int payType) {
                this.payType = payType;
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
     * Same fields as DataBean, but its detail list holds DetailListBeanX, so the two types are not
     * interchangeable.
     */
    public static class RowsBean {

        public int trueMoney;
        public int income;
        public String insertDate;
        public int spending;
        /**
         * Null until set, like the DataBean counterpart.
         */
        public List<DetailListBeanX> detailList;

        public List<DetailListBeanX> getDetailList() {
            return detailList;
        }

        public int getIncome() {
            return income;
        }

        public String getInsertDate() {
            return insertDate;
        }

        public int getSpending() {
            return spending;
        }

        public int getTrueMoney() {
            return trueMoney;
        }

        public void setDetailList(List<DetailListBeanX> detailList) {
            this.detailList = detailList;
        }

        public void setIncome(int income) {
            this.income = income;
        }

        public void setInsertDate(String insertDate) {
            this.insertDate = insertDate;
        }

        public void setSpending(int spending) {
            this.spending = spending;
        }

        public void setTrueMoney(int trueMoney) {
            this.trueMoney = trueMoney;
        }

        /**
         * Same fields as DetailListBean in a separate class; nothing here converts between them.
         */
        public static class DetailListBeanX {

            public String cardNum;
            public String name;
            public int status;
            public String statusMsg;
            public String bank;
            public int money;
            public String bankAccountMsg;
            public String bankAccountLogID;
            /**
             * Raw int codes, stored exactly as received.
             */
            public int orderType;
            public String insertDate;
            public int payType;

            public String getBank() {
                return bank;
            }

            public String getBankAccountLogID() {
                return bankAccountLogID;
            }

            public String getBankAccountMsg() {
                return bankAccountMsg;
            }

            public String getCardNum() {
                return cardNum;
            }

            public String getInsertDate() {
                return insertDate;
            }

            public int getMoney() {
                return money;
            }

            public String getName() {
                return name;
            }

            public int getOrderType() {
                return orderType;
            }

            public int getPayType() {
                return payType;
            }

            public int getStatus() {
                return status;
            }

            public String getStatusMsg() {
                return statusMsg;
            }

            public void setBank(String bank) {
                this.bank = bank;
            }

            public void setBankAccountLogID(String bankAccountLogID) {
                this.bankAccountLogID = bankAccountLogID;
            }

            public void setBankAccountMsg(String bankAccountMsg) {
                this.bankAccountMsg = bankAccountMsg;
            }

            public void setCardNum(String cardNum) {
                this.cardNum = cardNum;
            }

            public void setInsertDate(String insertDate) {
                this.insertDate = insertDate;
            }

            public void setMoney(int money) {
                this.money = money;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setOrderType(int orderType) {
                this.orderType = orderType;
            }

            public void setPayType(int payType) {
                this.payType = payType;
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
