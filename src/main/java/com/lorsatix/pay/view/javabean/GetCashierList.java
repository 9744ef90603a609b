package com.lorsatix.pay.view.javabean;

import java.io.Serializable;
import java.util.List;

/**
 * A backend reply, read from its JSON by gson or fastjson; code, msg and the alert come from BeanUtils.
 */
public class GetCashierList extends BeanUtils {
    public List<RowsBean> rows;

    public List<RowsBean> getRows() {
        return rows;
    }

    public static class RowsBean implements Serializable {
        public Integer xwshId;
        public String merchantName;
        public String jyuuid;

        public Integer getXwshId() {
            return xwshId;
        }

        public String getMerchantName() {
            return merchantName;
        }

        public String getJyuuid() {
            return jyuuid;
        }
    }
}
