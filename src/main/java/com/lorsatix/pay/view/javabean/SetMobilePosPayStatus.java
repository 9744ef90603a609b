package com.lorsatix.pay.view.javabean;

import java.io.Serializable;

/**
 * A backend reply, read from its JSON by gson or fastjson; code, msg and the alert come from BeanUtils.
 */
public class SetMobilePosPayStatus extends BeanUtils {
    public DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        public String orderId;
        public String cardNum;
        public String bank;
        public int money;

        public String getOrderId() {
            return orderId;
        }

        public String getCardNum() {
            return cardNum;
        }

        public String getBank() {
            return bank;
        }

        public int getMoney() {
            return money;
        }
    }
}
