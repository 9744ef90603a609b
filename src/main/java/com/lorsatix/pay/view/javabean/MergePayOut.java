/*
 * Holds a response made of one data record and a list of row records, each with a time, an
 * account, three Integer amounts and two strings. It does not override the BeanUtils status
 * accessors, so those act as BeanUtils defines them. Accessors only assign or return fields.
 */
package com.lorsatix.pay.view.javabean;

import java.util.List;

public class MergePayOut extends BeanUtils {


    /**
     * Null until set, and stored by reference.
     */
    public DataBean data;
    public List<RowsBean> rows;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public List<RowsBean> getRows() {
        return rows;
    }

    public void setRows(List<RowsBean> rows) {
        this.rows = rows;
    }

    public static class DataBean {

        /**
         * Kept as text, with no parsing or format check.
         */
        public String creatTime;
        public String dfAccount;
        /**
         * These are Integer rather than int, so an unset value is null, not 0. Unboxing one, as in
         * int m = getDfMoney(), throws NullPointerException when it is null.
         */
        public Integer dfCount;
        public Integer dfMoney;
        /**
         * Nothing here relates dfTrueMoney to dfMoney or serviceFee; for example, dfMoney 1000,
         * dfTrueMoney 990 and serviceFee "10" are stored as three independent values.
         */
        public Integer dfTrueMoney;
        public String sbNo;
        /**
         * This is a String here, unlike the int serviceFee in JH3SplitPay, so arithmetic needs an
         * explicit parse, and Integer.parseInt throws NumberFormatException on non-numeric text.
         */
        public String serviceFee;

        public String getCreatTime() {
            return creatTime;
        }

        public void setCreatTime(String creatTime) {
            this.creatTime = creatTime;
        }

        public String getDfAccount() {
            return dfAccount;
        }

        public void setDfAccount(String dfAccount) {
            this.dfAccount = dfAccount;
        }

        public Integer getDfCount() {
            return dfCount;
        }

        public void setDfCount(Integer dfCount) {
            this.dfCount = dfCount;
        }

        public Integer getDfMoney() {
            return dfMoney;
        }

        public void setDfMoney(Integer dfMoney) {
            this.dfMoney = dfMoney;
        }

        public Integer getDfTrueMoney() {
            return dfTrueMoney;
        }

        public void setDfTrueMoney(Integer dfTrueMoney) {
            this.dfTrueMoney = dfTrueMoney;
        }

        public String getSbNo() {
            return sbNo;
        }

        public void setSbNo(String sbNo) {
            this.sbNo = sbNo;
        }

        public String getServiceFee() {
            return serviceFee;
        }

        public void setServiceFee(String serviceFee) {
            this.serviceFee = serviceFee;
        }
    }

    /**
     * Has the same fields as DataBean, with the same null rule for its Integer fields, in a
     * separate type.
     */
    public static class RowsBean {

        public String creatTime;
        public String dfAccount;
        public Integer dfCount;
        public Integer dfMoney;
        public Integer dfTrueMoney;
        public String sbNo;
        public String serviceFee;

        public String getCreatTime() {
            return creatTime;
        }

        public void setCreatTime(String creatTime) {
            this.creatTime = creatTime;
        }

        public String getDfAccount() {
            return dfAccount;
        }

        public void setDfAccount(String dfAccount) {
            this.dfAccount = dfAccount;
        }

        public Integer getDfCount() {
            return dfCount;
        }

        public void setDfCount(Integer dfCount) {
            this.dfCount = dfCount;
        }

        public Integer getDfMoney() {
            return dfMoney;
        }

        public void setDfMoney(Integer dfMoney) {
            this.dfMoney = dfMoney;
        }

        public Integer getDfTrueMoney() {
            return dfTrueMoney;
        }

        public void setDfTrueMoney(Integer dfTrueMoney) {
            this.dfTrueMoney = dfTrueMoney;
        }

        public String getSbNo() {
            return sbNo;
        }

        public void setSbNo(String sbNo) {
            this.sbNo = sbNo;
        }

        public String getServiceFee() {
            return serviceFee;
        }

        public void setServiceFee(String serviceFee) {
            this.serviceFee = serviceFee;
        }
    }
}
