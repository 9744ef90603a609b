/*
 * Represents a result whose data object and each row carry a userName, an integer AgentStatus and
 * a TmpAuth string, next to the inherited status fields that the overriding accessors expose.
 * DataBean and RowsBean are separate types with identical fields, so the single data entry and the
 * list entries are filled independently. All accessors copy values straight in or out.
 */
package com.lorsatix.pay.view.javabean;

import java.util.List;

public class ValidateEditPwdSmsCode extends BeanUtils {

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

    public static class DataBean {

        public String userName;
        /**
         * Primitive int, so an absent value reads as 0; a caller cannot tell an explicit 0 from a
         * value never set.
         */
        public int AgentStatus;
        public String TmpAuth;

        public String getUserName() {
            return userName;
        }

        public int getAgentStatus() {
            return AgentStatus;
        }

        public String getTmpAuth() {
            return TmpAuth;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        /**
         * The parameter shares the field's name and shadows it, so this. is required; without it
         * the value would be assigned to itself and the field would stay unchanged.
         */
        public void setAgentStatus(int AgentStatus) {
            this.AgentStatus = AgentStatus;
        }

        /**
         * Same shadowing as setAgentStatus: this.TmpAuth is the field, bare TmpAuth is the
         * argument.
         */
        public void setTmpAuth(String TmpAuth) {
            this.TmpAuth = TmpAuth;
        }
    }

    /**
     * Each entry holds its own userName, AgentStatus and TmpAuth, unrelated to data.
     */
    public static class RowsBean {

        public String userName;
        public int AgentStatus;
        public String TmpAuth;

        public String getUserName() {
            return userName;
        }

        public int getAgentStatus() {
            return AgentStatus;
        }

        public String getTmpAuth() {
            return TmpAuth;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public void setAgentStatus(int AgentStatus) {
            this.AgentStatus = AgentStatus;
        }

        public void setTmpAuth(String TmpAuth) {
            this.TmpAuth = TmpAuth;
        }
    }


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
