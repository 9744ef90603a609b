/*
 * Holds a response made of the BeanUtils status fields, one data record and a list of row records,
 * each record carrying a tag string and an int tag type. The status fields are read and written
 * through overrides on the inherited fields. Accessors only assign or return fields, with no check
 * or copy.
 */
package com.lorsatix.pay.view.javabean;

import java.util.List;

public class NFCCardBinding extends BeanUtils {


    /**
     * Null until set, so check it before reading tagInfo.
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
         * Stored as given; this class neither parses nor validates it.
         */
        public String tagInfo;
        /**
         * Defaults to 0, so an unset type and a type of 0 read the same; no range is checked.
         */
        public int virtualTagType;

        public String getTagInfo() {
            return tagInfo;
        }

        public void setTagInfo(String tagInfo) {
            this.tagInfo = tagInfo;
        }

        public int getVirtualTagType() {
            return virtualTagType;
        }

        public void setVirtualTagType(int virtualTagType) {
            this.virtualTagType = virtualTagType;
        }
    }

    /**
     * Has the same two fields as DataBean in a separate type, so a DataBean cannot be placed in
     * rows.
     */
    public static class RowsBean {

        public String tagInfo;
        public int virtualTagType;

        public String getTagInfo() {
            return tagInfo;
        }

        public void setTagInfo(String tagInfo) {
            this.tagInfo = tagInfo;
        }

        public int getVirtualTagType() {
            return virtualTagType;
        }

        public void setVirtualTagType(int virtualTagType) {
            this.virtualTagType = virtualTagType;
        }
    }
}
