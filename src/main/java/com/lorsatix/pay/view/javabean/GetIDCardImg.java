/*
 * Wraps the reply that returns image URLs for an issuing-bank logo and for the front and back of
 * an identity card. The inherited status values (code, inner code, message, alert message and
 * type, total) are exposed through overrides that touch those fields directly. The payload comes
 * as one DataBean and as a list of RowsBean entries with identical shape.
 */
package com.lorsatix.pay.view.javabean;

import java.util.List;

public class GetIDCardImg extends BeanUtils {

    /**
     * data : {"bankCardUrl":"发卡银行logo URL","idCardFrontUrl":"身份证正面URL","idCardBackUrl":"身份证背面URL"}
     * rows : [{"bankCardUrl":"发卡银行logo URL","idCardFrontUrl":"身份证正面URL","idCardBackUrl":"身份证背面URL"}]
     */

    public DataBean data;
    /**
     * Public like data, so code may assign it directly instead of via setRows; either way the
     * field holds null until something sets it.
     */
    public List<RowsBean> rows;

    /**
     * Returns the inherited alertMsg field as it stands, null included; none of the overrides here
     * add defaults or checks.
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
     * Returns the same object reference stored by setData, so edits to the returned DataBean
     * change this reply's payload.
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

    @Override
    public void setTotal(int total) {
        this.total = total;
    }

    /**
     * Three URL strings with no validation; any of them is null when its setter was never called.
     */
    public static class DataBean {
        /**
         * bankCardUrl : 发卡银行logo URL
         * idCardFrontUrl : 身份证正面URL
         * idCardBackUrl : 身份证背面URL
         */

        public String bankCardUrl;
        public String idCardFrontUrl;
        public String idCardBackUrl;

        public String getBankCardUrl() {
            return bankCardUrl;
        }

        public String getIdCardFrontUrl() {
            return idCardFrontUrl;
        }

        public String getIdCardBackUrl() {
            return idCardBackUrl;
        }

        public void setBankCardUrl(String bankCardUrl) {
            this.bankCardUrl = bankCardUrl;
        }

        public void setIdCardFrontUrl(String idCardFrontUrl) {
            this.idCardFrontUrl = idCardFrontUrl;
        }

        public void setIdCardBackUrl(String idCardBackUrl) {
            this.idCardBackUrl = idCardBackUrl;
        }
    }

    /**
     * Mirrors DataBean field for field, so code handling one can read the other with the same
     * getter names.
     */
    public static class RowsBean {
        /**
         * bankCardUrl : 发卡银行logo URL
         * idCardFrontUrl : 身份证正面URL
         * idCardBackUrl : 身份证背面URL
         */

        public String bankCardUrl;
        public String idCardFrontUrl;
        public String idCardBackUrl;

        public String getBankCardUrl() {
            return bankCardUrl;
        }

        public String getIdCardFrontUrl() {
            return idCardFrontUrl;
        }

        public String getIdCardBackUrl() {
            return idCardBackUrl;
        }

        public void setBankCardUrl(String bankCardUrl) {
            this.bankCardUrl = bankCardUrl;
        }

        public void setIdCardFrontUrl(String idCardFrontUrl) {
            this.idCardFrontUrl = idCardFrontUrl;
        }

        public void setIdCardBackUrl(String idCardBackUrl) {
            this.idCardBackUrl = idCardBackUrl;
        }
    }
}
