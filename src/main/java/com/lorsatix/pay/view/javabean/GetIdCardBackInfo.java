/*
 * Carries the back-side identity card result as issue date, end date, issuing office and error
 * message strings, in a single DataBean and in a list of identically shaped RowsBean entries. The
 * six inherited status values pass through overrides that access the BeanUtils fields directly, so
 * each getter returns exactly what its setter last stored. No conversion happens anywhere: every
 * value stays the string it was set to.
 */
package com.lorsatix.pay.view.javabean;

import java.util.List;

public class GetIdCardBackInfo extends BeanUtils {

    /**
     * data : {"DateOfIssue":"签发日期","DateOfInvalid":"结束日期","Office":"签发机关","ErrorMsg":""}
     * rows : [{"DateOfIssue":"签发日期","DateOfInvalid":"结束日期","Office":"签发机关","ErrorMsg":""}]
     */

    public DataBean data;
    /**
     * Holds whatever list setRows last received, by reference; a null argument leaves rows null.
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

    /**
     * No lazy creation: returns null until setData runs, so a chain such as getData().getOffice()
     * needs a prior null check.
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

    /**
     * total is stored as given, with no check that it matches rows.size().
     */
    @Override
    public void setTotal(int total) {
        this.total = total;
    }

    /**
     * Uses the same capitalised names as the sample keys, DateOfIssue, DateOfInvalid, Office and
     * ErrorMsg, so keep them spelled as they are.
     */
    public static class DataBean {
        /**
         * DateOfIssue : 签发日期
         * DateOfInvalid : 结束日期
         * Office : 签发机关
         * ErrorMsg :
         */

        public String DateOfIssue;
        /**
         * Paired with DateOfIssue; both are free-form strings, so comparing them needs parsing
         * into a date type first.
         */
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

    /**
     * Repeats DataBean's four fields; data and a rows entry are separate objects, so changing one
     * leaves the other untouched.
     */
    public static class RowsBean {
        /**
         * DateOfIssue : 签发日期
         * DateOfInvalid : 结束日期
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

        /**
         * As in every setter here, this. distinguishes the field from the same-named parameter.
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
}
