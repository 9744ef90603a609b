/*
 * Holds connection and terminal settings: a url string with a separate int port, plus sn,
 * serialNumber, merId, terminalId, key, signinTime and signinKey. These are held once under data
 * and again for each entry under rows. The outer class and both nested types are Serializable, so
 * the whole object can go through Java serialization as long as the rows list is a serializable
 * List implementation. Status accessors pass straight through to the fields inherited from
 * BeanUtils.
 */
package com.lorsatix.pay.view.javabean;

import java.io.Serializable;
import java.util.List;

public class GetPayBusinessStatus extends BeanUtils implements Serializable {

    /**
     * May be null when unset, and getData returns it as stored, so a call such as
     * getData().getPort() is only reached after a null check.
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
        public static class DataBean implements Serializable {
        /**
         * url and port are separate fields and nothing here joins them, so a caller building an
         * address combines them itself; for example, url "host" and port 8080 give "host:8080"
         * only if the caller adds the colon.
         */
        public String url;
        /**
         * An int with no initializer, so an unset port reads as 0 rather than null, and a caller
         * can't tell an absent port from a zero one.
         */
        public int port;
        /**
         * sn and serialNumber are two independent strings; no code here keeps them equal or
         * derives one from the other.
         */
        public String sn;
        public String serialNumber;
        public String merId;
        public String terminalId;
        /**
         * key and signinKey are held as plain Strings in a Serializable object, so they are
         * written out along with every other field whenever the object is serialized.
         */
        public String key;
        /**
         * signinTime is a String stored as given, with no parsing or format check.
         */
        public String signinTime;
        public String signinKey;

        public String getUrl() {
            return url;
        }

        public int getPort() {
            return port;
        }

        public String getSn() {
            return sn;
        }

        public String getSerialNumber() {
            return serialNumber;
        }

        public String getMerId() {
            return merId;
        }

        public String getTerminalId() {
            return terminalId;
        }

        public String getKey() {
            return key;
        }

        public String getSigninTime() {
            return signinTime;
        }

        public String getSigninKey() {
            return signinKey;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public void setPort(int port) {
            this.port = port;
        }

        public void setSn(String sn) {
            this.sn = sn;
        }

        public void setSerialNumber(String serialNumber) {
            this.serialNumber = serialNumber;
        }

        public void setMerId(String merId) {
            this.merId = merId;
        }

        public void setTerminalId(String terminalId) {
            this.terminalId = terminalId;
        }

        public void setKey(String key) {
            this.key = key;
        }

        public void setSigninTime(String signinTime) {
            this.signinTime = signinTime;
        }

        public void setSigninKey(String signinKey) {
            this.signinKey = signinKey;
        }
    }

    /**
     * Mirrors DataBean field for field as a separate Serializable type, so an entry from rows
     * can't be assigned where a DataBean is expected.
     */
    public static class RowsBean implements Serializable {

        public String url;
        public int port;
        public String sn;
        public String serialNumber;
        public String merId;
        public String terminalId;
        public String key;
        public String signinTime;
        public String signinKey;

        public String getUrl() {
            return url;
        }

        public int getPort() {
            return port;
        }

        public String getSn() {
            return sn;
        }

        public String getSerialNumber() {
            return serialNumber;
        }

        public String getMerId() {
            return merId;
        }

        public String getTerminalId() {
            return terminalId;
        }

        public String getKey() {
            return key;
        }

        public String getSigninTime() {
            return signinTime;
        }

        public String getSigninKey() {
            return signinKey;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public void setPort(int port) {
            this.port = port;
        }

        public void setSn(String sn) {
            this.sn = sn;
        }

        public void setSerialNumber(String serialNumber) {
            this.serialNumber = serialNumber;
        }

        public void setMerId(String merId) {
            this.merId = merId;
        }

        public void setTerminalId(String terminalId) {
            this.terminalId = terminalId;
        }

        public void setKey(String key) {
            this.key = key;
        }

        public void setSigninTime(String signinTime) {
            this.signinTime = signinTime;
        }

        public void setSigninKey(String signinKey) {
            this.signinKey = signinKey;
        }
    }
}
