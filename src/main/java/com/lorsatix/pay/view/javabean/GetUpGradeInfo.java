package com.lorsatix.pay.view.javabean;

import java.io.Serializable;
import java.util.List;

/**
 * A backend reply, read from its JSON by gson or fastjson; code, msg and the alert come from BeanUtils.
 */
public class GetUpGradeInfo extends BeanUtils {
    public DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        public List<GradeListBean> gradeList;
        public String explain;

        public List<GradeListBean> getGradeList() {
            return gradeList;
        }

        public String getExplain() {
            return explain;
        }

        public static class GradeListBean implements Serializable {
            public int enabled;
            public int levelCode;
            public int newPrice;
            public String agentCount;
            public String agentCountTxt;
            public String paySum;
            public String paySumTxt;
            public String userCount;
            public String userCounTxt;
            public String levelName;

            public int getEnabled() {
                return enabled;
            }

            public int getLevelCode() {
                return levelCode;
            }

            public int getNewPrice() {
                return newPrice;
            }

            public String getAgentCount() {
                return agentCount;
            }

            public String getAgentCountTxt() {
                return agentCountTxt;
            }

            public String getPaySum() {
                return paySum;
            }

            public String getPaySumTxt() {
                return paySumTxt;
            }

            public String getUserCount() {
                return userCount;
            }

            public String getUserCounTxt() {
                return userCounTxt;
            }

            public String getLevelName() {
                return levelName;
            }
        }
    }
}
