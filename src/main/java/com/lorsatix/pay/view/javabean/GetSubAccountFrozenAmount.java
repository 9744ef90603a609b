package com.lorsatix.pay.view.javabean;

import java.io.Serializable;
import java.util.List;

/**
 * A backend reply, read from its JSON by gson or fastjson; code, msg and the alert come from BeanUtils.
 */
public class GetSubAccountFrozenAmount extends BeanUtils {
    public List<RowsBean> rows;

    public List<RowsBean> getRows() {
        return rows;
    }

    public static class RowsBean implements Serializable {
        public Integer balance;
        public Integer frozenAmount;
        public String userShortName;
        public String merChantId;

        public Integer getBalance() {
            return balance;
        }

        public Integer getFrozenAmount() {
            return frozenAmount;
        }

        public String getUserShortName() {
            return userShortName;
        }

        public String getMerChantId() {
            return merChantId;
        }
    }
}
