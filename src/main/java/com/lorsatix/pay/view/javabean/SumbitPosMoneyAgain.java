package com.lorsatix.pay.view.javabean;

import java.io.Serializable;

/**
 * A backend reply, read from its JSON by gson or fastjson; code, msg and the alert come from BeanUtils.
 */
public class SumbitPosMoneyAgain extends BeanUtils {
    public DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        public String desc;
        public int money;
        public int jhAccountLogId;
        public String payTypeName;
        public String url;
        public int payOrderId;

        public String getDesc() {
            return desc;
        }

        public int getMoney() {
            return money;
        }

        public int getJhAccountLogId() {
            return jhAccountLogId;
        }

        public String getPayTypeName() {
            return payTypeName;
        }

        public String getUrl() {
            return url;
        }

        public int getPayOrderId() {
            return payOrderId;
        }
    }
}
