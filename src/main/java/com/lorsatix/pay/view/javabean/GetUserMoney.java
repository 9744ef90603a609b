/*
 * Carries a status header (code, inner code, message, alert message and type, total) kept in
 * fields inherited from BeanUtils, plus one DataBean in data and a list of RowsBean in rows. Each
 * DataBean and each RowsBean holds an int money and its own list of channel entries, so the
 * nesting runs from the response to a data object or a row, then to moneyRows, then to single
 * entries. Every getter returns its field and every setter overwrites it. The public fields can
 * also be read or written directly with the same effect. Nothing is computed or validated, so null
 * lists and zero amounts pass through unchanged.
 */
package com.lorsatix.pay.view.javabean;

import java.io.Serializable;
import java.util.List;

/**
 * This class and all four nested bean types implement Serializable, because Java serialization
 * walks data, rows and every nested entry. It throws NotSerializableException on the first
 * reachable object that is not serializable.
 */
public class GetUserMoney extends BeanUtils implements Serializable {
    /**
     * Starts null, so getData returns null until setData or a direct assignment supplies a value;
     * check it before reading money or moneyRows.
     */
    public DataBean data;
    /**
     * setRows stores the caller's list reference as is, so later changes to that list show through
     * getRows.
     */
    public List<RowsBean> rows;

    /**
     * Each status override here just returns or assigns the inherited field of the same name, so
     * the value seen is whatever was last stored, through these methods or by direct field access.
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

    /**
     * Returned as stored. Nothing ties it to rows.size(), so a total of 25 with 10 rows stays 25.
     */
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
     * Same shape as RowsBean, an int money and a list of entries, but a separate type. A DataBean
     * can't be placed into rows without copying its fields across.
     */
    public static class DataBean implements Serializable {

        /**
         * An int defaults to 0, so an amount that was never set reads as 0 rather than null.
         */
        public int money;
        public List<MoneyRowsBean> moneyRows;

        public int getMoney() {
            return money;
        }

        public List<MoneyRowsBean> getMoneyRows() {
            return moneyRows;
        }

        public void setMoney(int money) {
            this.money = money;
        }

        public void setMoneyRows(List<MoneyRowsBean> moneyRows) {
            this.moneyRows = moneyRows;
        }

        /**
         * Field for field the same as MoneyRowsBeanX, but the two are distinct types, so an entry
         * from data can't be assigned into a row's list without copying.
         */
        public static class MoneyRowsBean implements Serializable {

            public String busChannelId;
            public String busChannelNum;
            public String busChannelName;
            /**
             * t1money and money are separate ints; nothing here adds, compares or derives one from
             * the other.
             */
            public int t1money;
            public int money;
            public String moneyDes;
            public String dfbusChannelName;

            /**
             * Like the other String fields here, it stays null until set.
             */
            public String userMoneyid;


            public String getUserMoneyid() {
                return userMoneyid;
            }

            public void setUserMoneyid(String userMoneyid) {
                this.userMoneyid = userMoneyid;
            }

            public String getBusChannelId() {
                return busChannelId;
            }

            public String getBusChannelName() {
                return busChannelName;
            }

            public String getBusChannelNum() {
                return busChannelNum;
            }

            public String getDfbusChannelName() {
                return dfbusChannelName;
            }

            public int getMoney() {
                return money;
            }

            public String getMoneyDes() {
                return moneyDes;
            }

            public int getT1money() {
                return t1money;
            }

            public void setBusChannelId(String busChannelId) {
                this.busChannelId = busChannelId;
            }

            public void setBusChannelName(String busChannelName) {
                this.busChannelName = busChannelName;
            }

            public void setBusChannelNum(String busChannelNum) {
                this.busChannelNum = busChannelNum;
            }

            public void setDfbusChannelName(String dfbusChannelName) {
                this.dfbusChannelName = dfbusChannelName;
            }

            public void setMoney(int money) {
                this.money = money;
            }

            public void setMoneyDes(String moneyDes) {
                this.moneyDes = moneyDes;
            }

            public void setT1money(int t1money) {
                this.t1money = t1money;
            }
        }
    }

    /**
     * Element type of rows. It mirrors DataBean's fields, so each row carries its own amount and
     * entry list independently of data.
     */
    public static class RowsBean implements Serializable  {

        public int money;
        public List<MoneyRowsBeanX> moneyRows;

        public int getMoney() {
            return money;
        }

        public List<MoneyRowsBeanX> getMoneyRows() {
            return moneyRows;
        }

        public void setMoney(int money) {
            this.money = money;
        }

        public void setMoneyRows(List<MoneyRowsBeanX> moneyRows) {
            this.moneyRows = moneyRows;
        }

        /**
         * Entry type for a row's moneyRows. It matches MoneyRowsBean field for field, including
         * userMoneyid, which is listed last here.
         */
        public static class MoneyRowsBeanX implements Serializable {

            public String busChannelId;
            public String busChannelNum;
            public String busChannelName;
            public int t1money;
            public int money;
            public String moneyDes;
            public String dfbusChannelName;
            /**
             * Defaults to null when unset, while the int amounts beside it default to 0.
             */
            public String userMoneyid;

            public String getBusChannelId() {
                return busChannelId;
            }

            public String getBusChannelName() {
                return busChannelName;
            }

            public String getBusChannelNum() {
                return busChannelNum;
            }

            public String getDfbusChannelName() {
                return dfbusChannelName;
            }

            public int getMoney() {
                return money;
            }

            public String getMoneyDes() {
                return moneyDes;
            }

            public int getT1money() {
                return t1money;
            }

            public String getUserMoneyid() {
                return userMoneyid;
            }

            public void setBusChannelId(String busChannelId) {
                this.busChannelId = busChannelId;
            }

            public void setBusChannelName(String busChannelName) {
                this.busChannelName = busChannelName;
            }

            public void setBusChannelNum(String busChannelNum) {
                this.busChannelNum = busChannelNum;
            }

            public void setDfbusChannelName(String dfbusChannelName) {
                this.dfbusChannelName = dfbusChannelName;
            }

            public void setMoney(int money) {
                this.money = money;
            }

            public void setMoneyDes(String moneyDes) {
                this.moneyDes = moneyDes;
            }

            public void setT1money(int t1money) {
                this.t1money = t1money;
            }

            public void setUserMoneyid(String userMoneyid) {
                this.userMoneyid = userMoneyid;
            }
        }
    }
}
