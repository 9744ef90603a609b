package com.lorsatix.pay.view.javabean;

import java.io.Serializable;
import java.util.List;

/**
 * A backend reply, read from its JSON by gson or fastjson; code, msg and the alert come from BeanUtils.
 */
public class GetBankDictionary extends BeanUtils {
    public List<RowsBean> rows;

    public List<RowsBean> getRows() {
        return rows;
    }

    public static class RowsBean implements Serializable {
        public String branchName;
        public String bankName;
        public String sbNo;

        public String getBranchName() {
            return branchName;
        }

        public String getBankName() {
            return bankName;
        }

        public String getSbNo() {
            return sbNo;
        }
    }
}
