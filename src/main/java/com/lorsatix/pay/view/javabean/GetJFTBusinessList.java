package com.lorsatix.pay.view.javabean;

import java.io.Serializable;
import java.util.List;

/**
 * A backend reply, read from its JSON by gson or fastjson; code, msg and the alert come from BeanUtils.
 */
public class GetJFTBusinessList extends BeanUtils {
    public List<RowsBean> rows;

    public List<RowsBean> getRows() {
        return rows;
    }

    public static class RowsBean implements Serializable {
        public String businessName;
        public String gjAreaCode;
        public String businessCode;
        public String areaName;
        public String jhV3AreaId;

        public String getBusinessName() {
            return businessName;
        }

        public String getGjAreaCode() {
            return gjAreaCode;
        }

        public String getBusinessCode() {
            return businessCode;
        }

        public String getAreaName() {
            return areaName;
        }

        public String getJhV3AreaId() {
            return jhV3AreaId;
        }
    }
}
