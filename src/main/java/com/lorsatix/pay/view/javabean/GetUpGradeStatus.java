package com.lorsatix.pay.view.javabean;

import java.io.Serializable;

/**
 * A backend reply, read from its JSON by gson or fastjson; code, msg and the alert come from BeanUtils.
 */
public class GetUpGradeStatus extends BeanUtils {
    public DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        public int upGradeStatus;
        public String agentAndroidUpdateURL;
        public String statusmsg;
        public int continueUp;

        public int getUpGradeStatus() {
            return upGradeStatus;
        }

        public String getAgentAndroidUpdateURL() {
            return agentAndroidUpdateURL;
        }

        public String getStatusmsg() {
            return statusmsg;
        }

        public int getContinueUp() {
            return continueUp;
        }
    }
}
