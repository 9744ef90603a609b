package com.lorsatix.pay.view.javabean;

import java.io.Serializable;

/**
 * A backend reply, read from its JSON by gson or fastjson; code, msg and the alert come from BeanUtils.
 */
public class GetQRCodeUrl extends BeanUtils {
    public DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        public String QRCodeUrl;
        public String desc;
        public int sysMergePayOut;
        public int userMergePayOut;

        public String getQRCodeUrl() {
            return QRCodeUrl;
        }

        public String getDesc() {
            return desc;
        }

        public int getSysMergePayOut() {
            return sysMergePayOut;
        }

        public int getUserMergePayOut() {
            return userMergePayOut;
        }
    }
}
