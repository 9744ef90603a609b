package com.lorsatix.pay.view.javabean;

import java.io.Serializable;

/**
 * A backend reply, read from its JSON by gson or fastjson; code, msg and the alert come from BeanUtils.
 */
public class GeneratePOSOrder extends BeanUtils {
    public DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        public String code_url;
        public String expirationTime;
        public int money;
        public int orderId;
        public String msg;

        public String getCode_url() {
            return code_url;
        }

        public String getExpirationTime() {
            return expirationTime;
        }

        public int getMoney() {
            return money;
        }

        public int getOrderId() {
            return orderId;
        }

        public String getMsg() {
            return msg;
        }
    }
}
