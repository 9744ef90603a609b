/*
 * Receives the identity card back-side reply with the usual date, office and error strings plus a
 * Result code and a Msg text, in both DataBean and the RowsBean list. Inherited status values go
 * through overrides that read and write the BeanUtils fields directly. The nested Msg is the only
 * field with a null guard: its getter and setter both turn null into an empty string, while every
 * other value is returned as stored.
 */
package com.lorsatix.pay.view.javabean;

import java.util.List;

public class GetIdCardBackUrl extends BeanUtils {

    public DataBean data;
    /**
     * The public field and setRows reach the same reference; neither copies the list.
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

    /**
     * setData keeps the reference, so later setters called on that DataBean change what getData
     * returns.
     */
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
         * DateOfIssue : 有效期开始时间
         * DateOfInvalid : 有效期结束时间
         * Office : 签发机关
         * ErrorMsg :
         */

        public String DateOfIssue;
        public String DateOfInvalid;
        public String Office;
        public String ErrorMsg;
        /**
         * Result and result are separate ints differing only in case: getResult and setResult
         * reach Result, and no accessor here touches result. Both start at 0.
         */
        public int Result;
        public int result;
        public String Msg;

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
         * Returns 0 when setResult was never called, since an int field cannot be null.
         */
        public int getResult() {
            return Result;
        }

        /**
         * Reads the field through a null check, so even when Msg was assigned null directly
         * through the public field, the getter gives back an empty string rather than null.
         */
        public String getMsg() {
            return Msg==null?"":Msg;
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

        public void setResult(int Result) {
            this.Result = Result;
        }

        /**
         * Stores an empty string for null, e.g. setMsg(null) leaves Msg empty and getMsg()
         * returning that empty string; non-null text is stored unchanged.
         */
        public void setMsg(String Msg) {
            this.Msg = Msg==null?"":Msg;
        }
    }

    /**
     * Same seven fields and null handling as DataBean, including the Result/result pair and the
     * Msg null guard.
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
        public int Result;
        public int result;
        public String Msg;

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

        public int getResult() {
            return Result;
        }

        public String getMsg() {
            return Msg==null?"":Msg;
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

        public void setResult(int Result) {
            this.Result = Result;
        }

        public void setMsg(String Msg) {
            this.Msg = Msg==null?"":Msg;
        }
    }
}
