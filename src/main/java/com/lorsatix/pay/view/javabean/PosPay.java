/*
 * Carries one response whose payload is a DataBean of bank name, card number, int money and string
 * order id, plus a list of RowsBean entries of the same shape. Only getTotal and setTotal are
 * overridden here; the other status values are reached through the members inherited from
 * BeanUtils.
 */
package com.lorsatix.pay.view.javabean;

import java.util.List;

public class PosPay extends BeanUtils {
    public DataBean data;
    /**
     * rows is set by reference through setRows and stays null until then.
     */
    public List<RowsBean> rows;

    public DataBean getData() {
        return data;
    }

    public List<RowsBean> getRows() {
        return rows;
    }

    @Override
    public int getTotal() {
        return total;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setRows(List<RowsBean> rows) {
        this.rows = rows;
    }

    @Override
    public void setTotal(int total) {
        this.total = total;
    }

    /**
     * No field is checked or given a default: money reads 0 and the strings read null when unset,
     * and all four are stored exactly as passed.
     */
    public static class DataBean {
        public String bank;
        public String cardNum;
        /**
         * money is a whole int, so a fractional amount cannot be stored here; for example,
         * setMoney accepts 150 but has no way to hold 1.5.
         */
        public int money;
        public String orderId;

        public String getBank() {
            return bank;
        }

        public String getCardNum() {
            return cardNum;
        }

        public int getMoney() {
            return money;
        }

        public String getOrderId() {
            return orderId;
        }

        public void setBank(String bank) {
            this.bank = bank;
        }

        public void setCardNum(String cardNum) {
            this.cardNum = cardNum;
        }

        public void setMoney(int money) {
            this.money = money;
        }

        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }
    }

    public static class RowsBean {
        public String bank;
        public String cardNum;
        public int money;
        public String orderId;

        public String getBank() {
            return bank;
        }

        public String getCardNum() {
            return cardNum;
        }

        public int getMoney() {
            return money;
        }

        public String getOrderId() {
            return orderId;
        }

        public void setBank(String bank) {
            this.bank = bank;
        }

        public void setCardNum(String cardNum) {
            this.cardNum = cardNum;
        }

        public void setMoney(int money) {
            this.money = money;
        }

        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }
    }
}
