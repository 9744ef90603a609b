package com.lorsatix.pay.view.javabean;

import java.io.Serializable;
import java.util.List;

/**
 * A backend reply, read from its JSON by gson or fastjson; code, msg and the alert come from BeanUtils.
 */
public class GetJFTFeeRate extends BeanUtils {
    public List<RowsBean> rows;
    public DataBean data;

    public List<RowsBean> getRows() {
        return rows;
    }

    public DataBean getData() {
        return data;
    }

    public static class RowsBean implements Serializable {
        public int supportCardType;
        public int serviceFee;
        public Number fee;
        public Number creditFee;
        public String busChannelName;
        public String sysRateContent;

        public int getSupportCardType() {
            return supportCardType;
        }

        public int getServiceFee() {
            return serviceFee;
        }

        public Number getFee() {
            return fee;
        }

        public Number getCreditFee() {
            return creditFee;
        }

        public String getBusChannelName() {
            return busChannelName;
        }

        public String getSysRateContent() {
            return sysRateContent;
        }
    }

    public static class DataBean implements Serializable {
    }
}
