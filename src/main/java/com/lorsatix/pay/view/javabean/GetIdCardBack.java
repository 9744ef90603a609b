/*
 * Holds the reply for the back side of an identity card: issue date, expiry date, issuing office
 * and an error message, all as plain strings inside DataBean, with a list of RowsBean entries of
 * the same shape. Status values come from BeanUtils through overrides that read and write the
 * inherited fields directly. Dates stay unparsed strings, so any date arithmetic must parse them
 * first.
 */
package com.lorsatix.pay.view.javabean;

import java.util.List;

public class GetIdCardBack extends BeanUtils {

    /**
     * data : {"DateOfIssue":"有效期开始时间","DateOfInvalid":"有效期结束时间","Office":"签发机关","ErrorMsg":""}
     * rows : [{"DateOfIssue":"有效期开始时间","DateOfInvalid":"有效期结束时间","Office":"签发机关","ErrorMsg":""}]
     */

    public DataBean data;
    /**
     * Starts null and stays so until setRows or direct assignment; iterate it only after a null
     * check.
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

    /**
     * Field names keep the capitalised keys of the sample above, such as DateOfIssue and ErrorMsg,
     * so renaming a field breaks its match with that key.
     */
    public static class DataBean {
        /**
         * DateOfIssue : 有效期开始时间
         * DateOfInvalid : 有效期结束时间
         * Office : 签发机关
         * ErrorMsg :
         */

        public String DateOfIssue;
        public String DateOfInvalid;
        public String Office;
        /**
         * Held as a string beside the card fields, so a reply can carry both card data and an
         * error text; nothing here checks which applies.
         */
        public String ErrorMsg;

        public String getDateOfIssue() {
            return DateOfIssue;
        }

        public String getDateOfInvalid() {
            return DateOfInvalid;
        }

        public String getOffice() {
            return Office;
        }

        public String getErrorMsg() {
            return ErrorMsg;
        }

        /**
         * Setters take parameters named exactly like the fields, so this. is what separates field
         * from argument; dropping it would assign the parameter to itself.
         */
        public void setDateOfIssue(String DateOfIssue) {
            this.DateOfIssue = DateOfIssue;
        }

        public void setDateOfInvalid(String DateOfInvalid) {
            this.DateOfInvalid = DateOfInvalid;
        }

        public void setOffice(String Office) {
            this.Office = Office;
        }

        public void setErrorMsg(String ErrorMsg) {
            this.ErrorMsg = ErrorMsg;
        }
    }

    /**
     * Same four string fields and accessors as DataBean, kept as a separate type so that each rows
     * entry is a RowsBean.
     */
    public static class RowsBean {
        /**
         * DateOfIssue : 有效期开始时间
         * DateOfInvalid : 有效期结束时间
         * Office : 签发机关
         * ErrorMsg :
         */

        public String DateOfIssue;
        public String DateOfInvalid;
        public String Office;
        public String ErrorMsg;

        public String getDateOfIssue() {
            return DateOfIssue;
        }

        public String getDateOfInvalid() {
            return DateOfInvalid;
        }

        public String getOffice() {
            return Office;
        }

        public String getErrorMsg() {
            return ErrorMsg;
        }

        public void setDateOfIssue(String DateOfIssue) {
            this.DateOfIssue = DateOfIssue;
        }

        public void setDateOfInvalid(String DateOfInvalid) {
            this.DateOfInvalid = DateOfInvalid;
        }

        public void setOffice(String Office) {
            this.Office = Office;
        }

        public void setErrorMsg(String ErrorMsg) {
            this.ErrorMsg = ErrorMsg;
        }
    }
}
