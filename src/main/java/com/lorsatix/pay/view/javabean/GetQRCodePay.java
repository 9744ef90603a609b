package com.lorsatix.pay.view.javabean;

import java.io.Serializable;

/**
 * A backend reply, read from its JSON by gson or fastjson; code, msg and the alert come from BeanUtils.
 */
public class GetQRCodePay extends BeanUtils {
    public DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        public String code_url;
        public int orderId;
        public String msg;

        public String getCode_url() {
            return code_url;
        }

        public int getOrderId() {
            return orderId;
        }

        public String getMsg() {
            return msg;
        }
    }
}
