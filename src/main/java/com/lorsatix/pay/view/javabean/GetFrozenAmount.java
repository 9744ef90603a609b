/*
 * Models the frozen-amount reply as a data object holding a service fee string and two boxed
 * integer amounts, beside a rows list whose element type repeats the same three fields. Unlike the
 * other beans here it overrides none of the inherited status accessors, so calls to those run
 * whatever BeanUtils defines.
 */
package com.lorsatix.pay.view.javabean;

import java.util.List;

public class GetFrozenAmount extends BeanUtils {

    /**
     * data : {"serviceFee":"","balance":0,"frozenAmount":0}
     * rows : []
     */

    public DataBean data;
    /**
     * setRows stores the list reference it is given without copying, so later changes to that list
     * show through getRows.
     */
    public List<RowsBean> rows;

    public DataBean getData() {
        return data;
    }

    public List<RowsBean> getRows() {
        return rows;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setRows(List<RowsBean> rows) {
        this.rows = rows;
    }

    public static class DataBean {
        /**
         * serviceFee :
         * balance : 0
         * frozenAmount : 0
         */

        public String serviceFee;
        /**
         * Boxed Integer rather than int: an absent value stays null, and unboxing it, as in int b
         * = getBalance(), throws NullPointerException.
         */
        public Integer balance;
        public Integer frozenAmount;

        public String getServiceFee() {
            return serviceFee;
        }

        public Integer getBalance() {
            return balance;
        }

        public Integer getFrozenAmount() {
            return frozenAmount;
        }

        public void setServiceFee(String serviceFee) {
            this.serviceFee = serviceFee;
        }

        public void setBalance(Integer balance) {
            this.balance = balance;
        }

        public void setFrozenAmount(Integer frozenAmount) {
            this.frozenAmount = frozenAmount;
        }
    }

    /**
     * Carries the same three fields as DataBean, so each entry of rows holds one fee, balance and
     * frozen amount.
     */
    public static class RowsBean {
        /**
         * serviceFee :
         * balance : 0
         * frozenAmount : 0
         */

        public String serviceFee;
        public Integer balance;
        public Integer frozenAmount;

        public String getServiceFee() {
            return serviceFee;
        }

        public Integer getBalance() {
            return balance;
        }

        public Integer getFrozenAmount() {
            return frozenAmount;
        }

        public void setServiceFee(String serviceFee) {
            this.serviceFee = serviceFee;
        }

        public void setBalance(Integer balance) {
            this.balance = balance;
        }

        public void setFrozenAmount(Integer frozenAmount) {
            this.frozenAmount = frozenAmount;
        }
    }
}
