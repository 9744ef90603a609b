package com.lorsatix.pay.view.javabean;

import java.io.Serializable;

/**
 * A backend reply, read from its JSON by gson or fastjson; code, msg and the alert come from BeanUtils.
 */
public class SubmitPosMoney extends BeanUtils {
    public DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        public int payOrderId;
        public int jhAccountLogId;
        public String url;
        public String payTypeName;
        public String desc;

        public int getPayOrderId() {
            return payOrderId;
        }

        public int getJhAccountLogId() {
            return jhAccountLogId;
        }

        public String getUrl() {
            return url;
        }

        public String getPayTypeName() {
            return payTypeName;
        }

        public String getDesc() {
            return desc;
        }
    }
}
