/*
 * Holds a parsed county-level area response in the same shape as the city bean: data carries one
 * entry, rows carries a list, and the status fields code, innerCode, msg, alertMsg, alertType and
 * total come from BeanUtils through the getters and setters here. Each county entry links upward
 * through parent_id. In the samples, the county's parent_id 535 equals the city sample's id, so a
 * county list can be matched to its city by comparing those two ints.
 */
package com.lorsatix.pay.view.javabean;

import java.io.Serializable;
import java.util.List;

/**
 * Serializable with no declared serialVersionUID, so the computed one changes whenever members
 * change, and older serialized forms then fail to read. BeanUtils fields are written only if
 * BeanUtils is Serializable too.
 */
public class GetCounty_JHV3 extends BeanUtils implements Serializable {

    public DataBean data;
    /**
     * Public, so it can be replaced without setRows. The getter hands back this exact list, not a
     * copy.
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
     * area_code is a String, so a code such as 530725 is compared as text. Comparing codes with ==
     * checks identity rather than content, so compare them with equals.
     */
    public static class RowsBean implements Serializable{
        /**
         * area_code : 530725
         * area_name : 寻甸回族彝族自治县
         * id : 545
         * parent_id : 535
         */

        public String area_code;
        public String area_name;
        /**
         * id and parent_id are ints that default to 0, so an entry whose id was never set reads as
         * 0, not null.
         */
        public int id;
        public int parent_id;

        public String getArea_code() {
            return area_code;
        }

        public String getArea_name() {
            return area_name;
        }

        public int getId() {
            return id;
        }

        public int getParent_id() {
            return parent_id;
        }

        public void setArea_code(String area_code) {
            this.area_code = area_code;
        }

        public void setArea_name(String area_name) {
            this.area_name = area_name;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setParent_id(int parent_id) {
            this.parent_id = parent_id;
        }
    }

    /**
     * Mirrors RowsBean field for field but is a separate class, so a change to one entry shape has
     * to be made in both to keep data and rows alike.
     */
    public static class DataBean implements Serializable{
        /**
         * area_code : 530725
         * area_name : 寻甸回族彝族自治县
         * id : 545
         * parent_id : 535
         */

        public String area_code;
        public String area_name;
        public int id;
        public int parent_id;

        public String getArea_code() {
            return area_code;
        }

        public String getArea_name() {
            return area_name;
        }

        public int getId() {
            return id;
        }

        public int getParent_id() {
            return parent_id;
        }

        public void setArea_code(String area_code) {
            this.area_code = area_code;
        }

        public void setArea_name(String area_name) {
            this.area_name = area_name;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setParent_id(int parent_id) {
            this.parent_id = parent_id;
        }
    }
}
