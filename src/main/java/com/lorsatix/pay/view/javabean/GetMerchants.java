package com.lorsatix.pay.view.javabean;

import java.io.Serializable;

/**
 * A backend reply, read from its JSON by gson or fastjson; code, msg and the alert come from BeanUtils.
 */
public class GetMerchants extends BeanUtils {
    public DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        public String address;
        public String city;
        public String linkman;
        public String name;
        public String businessLicenseUrl;
        public String storeImageUrl;

        public String getAddress() {
            return address;
        }

        public String getCity() {
            return city;
        }

        public String getLinkman() {
            return linkman;
        }

        public String getName() {
            return name;
        }

        public String getBusinessLicenseUrl() {
            return businessLicenseUrl;
        }

        public String getStoreImageUrl() {
            return storeImageUrl;
        }
    }
}
