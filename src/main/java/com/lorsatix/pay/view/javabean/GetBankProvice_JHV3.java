package com.lorsatix.pay.view.javabean;

import java.io.Serializable;
import java.util.List;

/**
 * A backend reply, read from its JSON by gson or fastjson; code, msg and the alert come from BeanUtils.
 */
public class GetBankProvice_JHV3 extends BeanUtils {
    public List<RowsBean> rows;

    public List<RowsBean> getRows() {
        return rows;
    }

    public static class RowsBean implements Serializable {
        public int id;
        public String area_name;

        public int getId() {
            return id;
        }

        public String getArea_name() {
            return area_name;
        }
    }
}
