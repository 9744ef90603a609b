package com.lorsatix.pay.view.javabean;

import java.io.Serializable;
import java.util.List;

/**
 * A backend reply, read from its JSON by gson or fastjson; code, msg and the alert come from BeanUtils.
 */
public class GetMerchantTypeList extends BeanUtils {
    public List<RowsBean> rows;

    public List<RowsBean> getRows() {
        return rows;
    }

    public static class RowsBean implements Serializable {
        public int merchantType;
        public String merchantTypeName;

        public int getMerchantType() {
            return merchantType;
        }

        public String getMerchantTypeName() {
            return merchantTypeName;
        }
    }
}
