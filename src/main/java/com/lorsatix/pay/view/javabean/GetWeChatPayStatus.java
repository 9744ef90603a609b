package com.lorsatix.pay.view.javabean;

import java.io.Serializable;

/**
 * A backend reply, read from its JSON by gson or fastjson; code, msg and the alert come from BeanUtils.
 */
public class GetWeChatPayStatus extends BeanUtils {
    public DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        public int status;
        public int aliPayStatus;
        public String aliPayReason;

        public int getStatus() {
            return status;
        }

        public int getAliPayStatus() {
            return aliPayStatus;
        }

        public String getAliPayReason() {
            return aliPayReason;
        }
    }
}
