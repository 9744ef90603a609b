package com.lorsatix.pay.view.javabean;

import java.io.Serializable;

/**
 * A backend reply, read from its JSON by gson or fastjson; code, msg and the alert come from BeanUtils.
 */
public class ToBankCard extends BeanUtils {
    public DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        public int allServiceFee;
        public Number rate;
        public int serviceFee;
        public String bankName;
        public String bankCardNum;
        public String sbNo;
        public String DFPayOrderId;
        public int money;
        public int trueMoney;
        public String insertDate;

        public int getAllServiceFee() {
            return allServiceFee;
        }

        public Number getRate() {
            return rate;
        }

        public int getServiceFee() {
            return serviceFee;
        }

        public String getBankName() {
            return bankName;
        }

        public String getBankCardNum() {
            return bankCardNum;
        }

        public String getSbNo() {
            return sbNo;
        }

        public String getDFPayOrderId() {
            return DFPayOrderId;
        }

        public int getMoney() {
            return money;
        }

        public int getTrueMoney() {
            return trueMoney;
        }

        public String getInsertDate() {
            return insertDate;
        }
    }
}
