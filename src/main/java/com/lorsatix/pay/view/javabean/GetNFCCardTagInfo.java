/*
 * Holds a result as plain fields: one DataBean with a tagInfo string and a uuid under data, and a
 * list of RowsBean entries under rows that carry only tagInfo. The overridden status accessors
 * read and write the alertMsg, alertType, code, innerCode, msg and total fields inherited from
 * BeanUtils, and every other method reads or writes a single field.
 */
package com.lorsatix.pay.view.javabean;

import java.util.List;

public class GetNFCCardTagInfo extends BeanUtils {

    public DataBean data;
    /**
     * setRows keeps the caller's list reference itself rather than a copy, so later changes to
     * that list show through getRows, and a null list stays null.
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
        public static class DataBean {
        public String tagInfo;
        public String uuid;

        public String getTagInfo() {
            return tagInfo;
        }

        public String getUuid() {
            return uuid;
        }

        public void setTagInfo(String tagInfo) {
            this.tagInfo = tagInfo;
        }

        public void setUuid(String uuid) {
            this.uuid = uuid;
        }
    }

    /**
     * Carries tagInfo alone, without the uuid that DataBean has, so a row can't supply a uuid.
     */
    public static class RowsBean {

        public String tagInfo;

        public String getTagInfo() {
            return tagInfo;
        }

        public void setTagInfo(String tagInfo) {
            this.tagInfo = tagInfo;
        }
    }
}
