/*
 * Holds a response made of the BeanUtils status fields, one data record and a list of row records,
 * each record holding a single ImgBase64 string. The status fields are reached through overrides
 * on the inherited fields. Accessors only assign or return fields.
 */
package com.lorsatix.pay.view.javabean;

import java.util.List;

public class PCGetImageCode extends BeanUtils{


    /**
     * Null until set, so read ImgBase64 only after a null check.
     */
    public DataBean data;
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
         * The field name starts with a capital letter, while the accessors are getImgBase64 and
         * setImgBase64. JavaBeans introspection names that property imgBase64, so tools that match
         * by field name and tools that match by property name see different names.
         */
        public String ImgBase64;

        public String getImgBase64() {
            return ImgBase64;
        }

        public void setImgBase64(String ImgBase64) {
            this.ImgBase64 = ImgBase64;
        }
    }

    /**
     * Has the same single field as DataBean in a separate type.
     */
    public static class RowsBean {

        public String ImgBase64;

        public String getImgBase64() {
            return ImgBase64;
        }

        public void setImgBase64(String ImgBase64) {
            this.ImgBase64 = ImgBase64;
        }
    }
}
