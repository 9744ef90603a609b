package com.lorsatix.pay.view.javabean;

import java.io.Serializable;

/**
 * A backend reply, read from its JSON by gson or fastjson; code, msg and the alert come from BeanUtils.
 */
public class JFTSeniorPayQuick extends BeanUtils {
    public DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        public String orderId;
        public int quickCode;
        public String quickMsg;
        public String payMent;
        public int total_fee;
        public String payee;
        public int jhAccountLogId;

        public String getOrderId() {
            return orderId;
        }

        public int getQuickCode() {
            return quickCode;
        }

        public String getQuickMsg() {
            return quickMsg;
        }

        public String getPayMent() {
            return payMent;
        }

        public int getTotal_fee() {
            return total_fee;
        }

        public String getPayee() {
            return payee;
        }

        public int getJhAccountLogId() {
            return jhAccountLogId;
        }
    }
}
