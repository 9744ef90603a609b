package com.lorsatix.pay.view.javabean;

import java.io.Serializable;

/**
 * A backend reply, read from its JSON by gson or fastjson; code, msg and the alert come from BeanUtils.
 */
public class GetBankCardOne extends BeanUtils {
    public DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        public String cvn2;
        public String panDate;
        public String mobile;
        public String cardNum;
        public String sbNo;
        public int cardType;
        public int jhv3YLKJStatus;
        public String bankName;
        public String provinceName;
        public String cityName;
        public String bankAllName;

        public String getCvn2() {
            return cvn2;
        }

        public String getPanDate() {
            return panDate;
        }

        public String getMobile() {
            return mobile;
        }

        public String getCardNum() {
            return cardNum;
        }

        public String getSbNo() {
            return sbNo;
        }

        public int getCardType() {
            return cardType;
        }

        public int getJhv3YLKJStatus() {
            return jhv3YLKJStatus;
        }

        public String getBankName() {
            return bankName;
        }

        public String getProvinceName() {
            return provinceName;
        }

        public String getCityName() {
            return cityName;
        }

        public String getBankAllName() {
            return bankAllName;
        }
    }
}
