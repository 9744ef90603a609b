/*
 * Holds a parsed city-level area response: data carries one area entry, rows carries a list of
 * them, and the status fields code, innerCode, msg, alertMsg, alertType and total come from
 * BeanUtils through the accessors here. Each entry pairs an area_code and area_name with a numeric
 * id and the parent_id of the area above it. The outer class and both nested classes implement
 * Serializable, so the entries do not block Java serialization of the response that holds them.
 */
package com.lorsatix.pay.view.javabean;

import java.io.Serializable;
import java.util.List;

/**
 * The inherited BeanUtils fields are written only if BeanUtils is itself Serializable; otherwise,
 * on reading, they get whatever its no-argument constructor sets. No serialVersionUID is declared,
 * so adding or renaming a member changes the computed one, and objects serialized before that
 * change can no longer be read back.
 */
public class GetCity_JHV3 extends BeanUtils implements Serializable {

    public DataBean data;
    /**
     * Java serialization can write this field only if the List object it refers to is itself
     * Serializable. A null value is written as null.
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
     * parent_id holds the id of the enclosing area. In the sample, the city with id 535 has
     * parent_id 534, and the county bean's sample row in turn has parent_id 535.
     */
    public static class RowsBean implements Serializable{
        /**
         * area_code : 530700
         * area_name : 丽江市
         * id : 535
         * parent_id : 534
         */

        public String area_code;
        public String area_name;
        /**
         * Both int fields default to 0 when never set, so a 0 here cannot be told apart from a
         * missing id.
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
     * Has the same four fields as RowsBean but is an unrelated type, so a DataBean cannot be
     * placed in rows without copying each field.
     */
    public static class DataBean implements Serializable{
        /**
         * area_code : 530700
         * area_name : 丽江市
         * id : 535
         * parent_id : 534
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
