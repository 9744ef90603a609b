package com.lorsatix.pay.view.javabean;

import java.io.Serializable;

/**
 * A backend reply, read from its JSON by gson or fastjson; code, msg and the alert come from BeanUtils.
 */
public class UpGradePay extends BeanUtils {
    public DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        public int upGradeStatus;
        public String jhAccountLogId;
        public String statusmsg;
        public String payMent;
        public int money;
        public String payee;

        public int getUpGradeStatus() {
            return upGradeStatus;
        }

        public String getJhAccountLogId() {
            return jhAccountLogId;
        }

        public String getStatusmsg() {
            return statusmsg;
        }

        public String getPayMent() {
            return payMent;
        }

        public int getMoney() {
            return money;
        }

        public String getPayee() {
            return payee;
        }
    }
}
