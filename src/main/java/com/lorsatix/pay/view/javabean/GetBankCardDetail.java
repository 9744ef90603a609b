package com.lorsatix.pay.view.javabean;

import java.io.Serializable;

/**
 * A backend reply, read from its JSON by gson or fastjson; code, msg and the alert come from BeanUtils.
 */
public class GetBankCardDetail extends BeanUtils {
    public DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        public int cardType;
        public String sbNo;
        public String bankAllName;
        public String bank;
        public String tel;

        public int getCardType() {
            return cardType;
        }

        public String getSbNo() {
            return sbNo;
        }

        public String getBankAllName() {
            return bankAllName;
        }

        public String getBank() {
            return bank;
        }

        public String getTel() {
            return tel;
        }
    }
}
