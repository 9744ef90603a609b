/*
 * Holds a task result as one DataBean and a list of RowsBean records, each with an int id and two
 * Strings. It re-declares six inherited property pairs (alertMsg, alertType, code, innerCode, msg,
 * total), and each body only reads or writes the superclass field.
 */
package com.lorsatix.pay.view.javabean;

import java.util.List;

public class GetUserTaskList extends BeanUtils{

    /**
     * Null until setData is called or the field is assigned directly.
     */
    public DataBean data;
    public List<RowsBean> rows;

    /**
     * Each override below reads or writes the inherited field directly and adds no checks or
     * conversion.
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
     * id is a primitive int and reads 0 when unset, while the two String fields read null.
     */
    public static class DataBean {
        public String statusMsg;
        public String taskName;
        public int id;

        public int getId() {
            return id;
        }

        public String getStatusMsg() {
            return statusMsg;
        }

        public String getTaskName() {
            return taskName;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setStatusMsg(String statusMsg) {
            this.statusMsg = statusMsg;
        }

        public void setTaskName(String taskName) {
            this.taskName = taskName;
        }
    }

    /**
     * Same three fields and accessors as DataBean, declared as a separate class.
     */
    public static class RowsBean {
        public String statusMsg;
        public String taskName;
        public int id;

        public int getId() {
            return id;
        }

        public String getStatusMsg() {
            return statusMsg;
        }

        public String getTaskName() {
            return taskName;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setStatusMsg(String statusMsg) {
            this.statusMsg = statusMsg;
        }

        public void setTaskName(String taskName) {
            this.taskName = taskName;
        }
    }
}
