package com.lorsatix.pay.view.javabean;

import java.io.Serializable;
import java.util.List;

/**
 * A backend reply, read from its JSON by gson or fastjson; code, msg and the alert come from BeanUtils.
 */
public class IsVeriftyPayOrder extends BeanUtils {
    public DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        public int status;
        public int money;
        public String msg;
        public String ewmUrl;
        public int originalPrice;
        public int price;
        public String desc;
        public String zdBusChannelId;
        public List<ButtonMsgBean> buttonMsg;

        public int getStatus() {
            return status;
        }

        public int getMoney() {
            return money;
        }

        public String getMsg() {
            return msg;
        }

        public String getEwmUrl() {
            return ewmUrl;
        }

        public int getOriginalPrice() {
            return originalPrice;
        }

        public int getPrice() {
            return price;
        }

        public String getDesc() {
            return desc;
        }

        public String getZdBusChannelId() {
            return zdBusChannelId;
        }

        public List<ButtonMsgBean> getButtonMsg() {
            return buttonMsg;
        }

        public static class ButtonMsgBean implements Serializable {
            public String msg;

            public String getMsg() {
                return msg;
            }
        }
    }
}
