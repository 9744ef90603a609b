/*
 * Holds a result whose data object and each row carry a single logo string, alongside inherited
 * status fields (total, code, msg, innerCode, alertMsg, alertType) exposed by overriding
 * accessors. The getters and setters only pass references through; none validates or defaults a
 * value.
 */
package com.lorsatix.pay.view.javabean;

import java.util.List;

public class UploadUserLogo extends BeanUtils {

    public DataBean data;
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

    /**
     * Holds one logo string, null until setLogo is called.
     */
    public static class DataBean {

        public String logo;

        public String getLogo() {
            return logo;
        }

        public void setLogo(String logo) {
            this.logo = logo;
        }
    }

    /**
     * Has the same single field as DataBean, so each list entry carries its own logo value
     * independent of data.
     */
    public static class RowsBean {

        public String logo;

        public String getLogo() {
            return logo;
        }

        public void setLogo(String logo) {
            this.logo = logo;
        }
    }

    /**
     * Returns the inherited total as stored; nothing here ties it to rows.size(), so the two can
     * disagree.
     */
    @Override
    public int getTotal() {
        return total;
    }

    @Override
    public void setTotal(int total) {
        this.total = total;
    }

    @Override
    public int getCode() {
        return code;
    }

    @Override
    public String getMsg() {
        return msg;
    }

    @Override
    public void setCode(int code) {
        this.code = code;
    }

    @Override
    public void setMsg(String msg) {
        this.msg = msg;
    }

    @Override
    public int getInnerCode() {
        return innerCode;
    }

    @Override
    public String getAlertMsg() {
        return alertMsg;
    }

    @Override
    public int getAlertType() {
        return alertType;
    }

    @Override
    public void setInnerCode(int innerCode) {
        this.innerCode = innerCode;
    }

    @Override
    public void setAlertMsg(String alertMsg) {
        this.alertMsg = alertMsg;
    }

    @Override
    public void setAlertType(int alertType) {
        this.alertType = alertType;
    }

}
