package com.lorsatix.pay.view.javabean;

import java.io.Serializable;
import java.util.List;

/**
 * A backend reply, read from its JSON by gson or fastjson; code, msg and the alert come from BeanUtils.
 */
public class GetLabelList extends BeanUtils {
    public List<RowsBean> rows;

    public List<RowsBean> getRows() {
        return rows;
    }

    public static class RowsBean implements Serializable {
        public int id;
        public String jyuuid;
        public String virtualTagType;
        public String merchantName;
        public int status;
        public String uuid;
        public int merchantType;
        public String statusMsg;

        public int getId() {
            return id;
        }

        public String getJyuuid() {
            return jyuuid;
        }

        public String getVirtualTagType() {
            return virtualTagType;
        }

        public String getMerchantName() {
            return merchantName;
        }

        public int getStatus() {
            return status;
        }

        public String getUuid() {
            return uuid;
        }

        public int getMerchantType() {
            return merchantType;
        }

        public String getStatusMsg() {
            return statusMsg;
        }
    }
}
