package com.lorsatix.pay.view.javabean;

import java.io.Serializable;

/**
 * A backend reply, read from its JSON by gson or fastjson; code, msg and the alert come from BeanUtils.
 */
public class IsVerStripCard extends BeanUtils {
    public DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        public String payRandomGuid;
        public String bank;
        public int cardType;
        public int magneticType;
        public String errorMsg;
        public String imgBase64;

        public String getPayRandomGuid() {
            return payRandomGuid;
        }

        public String getBank() {
            return bank;
        }

        public int getCardType() {
            return cardType;
        }

        public int getMagneticType() {
            return magneticType;
        }

        public String getErrorMsg() {
            return errorMsg;
        }

        public String getImgBase64() {
            return imgBase64;
        }
    }
}
