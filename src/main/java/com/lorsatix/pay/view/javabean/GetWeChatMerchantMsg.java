package com.lorsatix.pay.view.javabean;

import java.io.Serializable;

/**
 * A backend reply, read from its JSON by gson or fastjson; code, msg and the alert come from BeanUtils.
 */
public class GetWeChatMerchantMsg extends BeanUtils {
    public DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        public int status;
        public String weChatImg;
        public String errorMsg;
        public String titleMsg;
        public String storeHeaderImgUrl;
        public String storeIndoorImgUrl;
        public int storeType;
        public String storeName;
        public int hideOtherMsg;

        public int getStatus() {
            return status;
        }

        public String getWeChatImg() {
            return weChatImg;
        }

        public String getErrorMsg() {
            return errorMsg;
        }

        public String getTitleMsg() {
            return titleMsg;
        }

        public String getStoreHeaderImgUrl() {
            return storeHeaderImgUrl;
        }

        public String getStoreIndoorImgUrl() {
            return storeIndoorImgUrl;
        }

        public int getStoreType() {
            return storeType;
        }

        public String getStoreName() {
            return storeName;
        }

        public int getHideOtherMsg() {
            return hideOtherMsg;
        }
    }
}
