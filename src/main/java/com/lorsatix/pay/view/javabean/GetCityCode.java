/*
 * Holds a parsed city-code response: data carries one DataBean entry, rows carries a list of
 * RowsBean entries, and the status fields code, innerCode, msg, alertMsg, alertType and total are
 * inherited from BeanUtils and exposed here through plain getters and setters. Both nested classes
 * have the same two String fields, city and cityCode, so a single entry and a list entry are read
 * the same way.
 */
package com.lorsatix.pay.view.javabean;

import java.util.List;

public class GetCityCode extends BeanUtils{
    /**
     * rows : [{"city":"北京","cityCode":"131"},{"city":"山东","cityCode":"132"}]
     * data : {"city":"北京","cityCode":"131"}
     */

    public DataBean data;
    /**
     * Public like data, so it can be assigned without going through setRows. getRows returns the
     * stored list itself, so an edit made through the returned list shows up here.
     */
    public List<RowsBean> rows;

    public String getAlertMsg() {
        return alertMsg;
    }

    public int getAlertType() {
        return alertType;
    }

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public int getInnerCode() {
        return innerCode;
    }

    public String getMsg() {
        return msg;
    }

    public List<RowsBean> getRows() {
        return rows;
    }

    public int getTotal() {
        return total;
    }

    public void setAlertMsg(String alertMsg) {
        this.alertMsg = alertMsg;
    }

    public void setAlertType(int alertType) {
        this.alertType = alertType;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setInnerCode(int innerCode) {
        this.innerCode = innerCode;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setRows(List<RowsBean> rows) {
        this.rows = rows;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    /**
     * cityCode is stored as a String and not parsed as a number, so any leading zeros in a code
     * are kept exactly as given.
     */
    public static class RowsBean {
        /**
         * city : 北京
         * cityCode : 131
         */

        public String city;
        public String cityCode;

        public String getCity() {
            return city;
        }

        public String getCityCode() {
            return cityCode;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public void setCityCode(String cityCode) {
            this.cityCode = cityCode;
        }
    }

    /**
     * Has the same fields as RowsBean but is a separate type, so an entry cannot be moved between
     * data and rows without copying both fields.
     */
    public static class DataBean {
        /**
         * city : 北京
         * cityCode : 131
         */

        public String city;
        public String cityCode;

        public String getCity() {
            return city;
        }

        public String getCityCode() {
            return cityCode;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public void setCityCode(String cityCode) {
            this.cityCode = cityCode;
        }
    }
}
