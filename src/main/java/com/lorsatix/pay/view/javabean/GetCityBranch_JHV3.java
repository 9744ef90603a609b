package com.lorsatix.pay.view.javabean;

import java.io.Serializable;
import java.util.List;

/**
 * A backend reply, read from its JSON by gson or fastjson; code, msg and the alert come from BeanUtils.
 */
public class GetCityBranch_JHV3 extends BeanUtils {
    public List<RowsBean> rows;

    public List<RowsBean> getRows() {
        return rows;
    }

    public static class RowsBean implements Serializable {
        public int id;
        public String branchName;
        public String sbNo;

        public int getId() {
            return id;
        }

        public String getBranchName() {
            return branchName;
        }

        public String getSbNo() {
            return sbNo;
        }
    }
}
