package com.lorsatix.pay.view.javabean;

import java.io.Serializable;
import java.util.List;

/**
 * A backend reply, read from its JSON by gson or fastjson; code, msg and the alert come from BeanUtils.
 */
public class GetMemberList extends BeanUtils {
    public List<RowsBean> rows;

    public List<RowsBean> getRows() {
        return rows;
    }

    public static class RowsBean implements Serializable {
        public int activePay;
        public String name;
        public String mobile;
        public String content;
        public String insertDate;
        public String activeDate;

        public int getActivePay() {
            return activePay;
        }

        public String getName() {
            return name;
        }

        public String getMobile() {
            return mobile;
        }

        public String getContent() {
            return content;
        }

        public String getInsertDate() {
            return insertDate;
        }

        public String getActiveDate() {
            return activeDate;
        }
    }
}
