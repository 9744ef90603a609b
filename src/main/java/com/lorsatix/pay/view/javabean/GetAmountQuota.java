package com.lorsatix.pay.view.javabean;

import java.io.Serializable;
import java.util.List;

/**
 * A backend reply, read from its JSON by gson or fastjson; code, msg and the alert come from BeanUtils.
 */
public class GetAmountQuota extends BeanUtils {
    public DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        public List<AmountDataBean> amountData;

        public List<AmountDataBean> getAmountData() {
            return amountData;
        }

        public static class AmountDataBean implements Serializable {
            public int type;
            public String typeMsg;

            public int getType() {
                return type;
            }

            public String getTypeMsg() {
                return typeMsg;
            }
        }
    }
}
