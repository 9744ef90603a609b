package com.lorsatix.pay.view.javabean;

import java.io.Serializable;

/**
 * A backend reply, read from its JSON by gson or fastjson; code, msg and the alert come from BeanUtils.
 */
public class GetSubAccountMergeServiceFee extends BeanUtils {
    public DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        public Integer payPwdType;
        public String serviceFee;

        public Integer getPayPwdType() {
            return payPwdType;
        }

        public String getServiceFee() {
            return serviceFee;
        }
    }
}
