package com.lorsatix.pay.view.javabean;

import java.io.Serializable;

/**
 * A backend reply, read from its JSON by gson or fastjson; code, msg and the alert come from BeanUtils.
 */
public class GetJHXWSHAuditMsg extends BeanUtils {
    public DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        public String address;
        public String businessLicense;
        public String cityStr;
        public String provinceStr;
        public String industrStr;
        public String countyStr;
        public String merchantName;
        public int cityId;
        public int provinceId;
        public String industrId;
        public int countyId;
        public String licensePhoto;
        public String storeHeaderImgUrl;
        public String storeIndoorImgUrl;
        public String storeCashierImgUrl;
        public String opinion;

        public String getAddress() {
            return address;
        }

        public String getBusinessLicense() {
            return businessLicense;
        }

        public String getCityStr() {
            return cityStr;
        }

        public String getProvinceStr() {
            return provinceStr;
        }

        public String getIndustrStr() {
            return industrStr;
        }

        public String getCountyStr() {
            return countyStr;
        }

        public String getMerchantName() {
            return merchantName;
        }

        public int getCityId() {
            return cityId;
        }

        public int getProvinceId() {
            return provinceId;
        }

        public String getIndustrId() {
            return industrId;
        }

        public int getCountyId() {
            return countyId;
        }

        public String getLicensePhoto() {
            return licensePhoto;
        }

        public String getStoreHeaderImgUrl() {
            return storeHeaderImgUrl;
        }

        public String getStoreIndoorImgUrl() {
            return storeIndoorImgUrl;
        }

        public String getStoreCashierImgUrl() {
            return storeCashierImgUrl;
        }

        public String getOpinion() {
            return opinion;
        }
    }
}
