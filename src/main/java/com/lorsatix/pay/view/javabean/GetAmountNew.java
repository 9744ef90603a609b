package com.lorsatix.pay.view.javabean;

import java.io.Serializable;
import java.util.List;

/**
 * A backend reply, read from its JSON by gson or fastjson; code, msg and the alert come from BeanUtils.
 */
public class GetAmountNew extends BeanUtils {
    public DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        public List<BusAmountDataBean> busAmountData;
        public String remainingAmount;
        public String totalAmount;

        public List<BusAmountDataBean> getBusAmountData() {
            return busAmountData;
        }

        public String getRemainingAmount() {
            return remainingAmount;
        }

        public String getTotalAmount() {
            return totalAmount;
        }

        public static class BusAmountDataBean implements Serializable {
            public String busChannelId;
            public String busChannelName;
            public String eachDayAmount;

            public String getBusChannelId() {
                return busChannelId;
            }

            public String getBusChannelName() {
                return busChannelName;
            }

            public String getEachDayAmount() {
                return eachDayAmount;
            }
        }
    }
}
