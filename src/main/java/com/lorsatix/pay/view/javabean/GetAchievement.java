package com.lorsatix.pay.view.javabean;

import java.io.Serializable;
import java.util.List;

/**
 * A backend reply, read from its JSON by gson or fastjson; code, msg and the alert come from BeanUtils.
 */
public class GetAchievement extends BeanUtils {
    public DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        public int member;
        public String memberDay;
        public String memberweek;
        public int memberDayActive;
        public int memberDayReg;
        public int taskCount;
        public String memberMonth;
        public int balanceMoney;
        public int totalMoney;
        public int showType;
        public int rateCouponCount;
        public int poundageCouponCount;
        public List<String> rewardRule;
        public String rewardRuleInfo;

        public int getMember() {
            return member;
        }

        public String getMemberDay() {
            return memberDay;
        }

        public String getMemberweek() {
            return memberweek;
        }

        public int getMemberDayActive() {
            return memberDayActive;
        }

        public int getMemberDayReg() {
            return memberDayReg;
        }

        public int getTaskCount() {
            return taskCount;
        }

        public String getMemberMonth() {
            return memberMonth;
        }

        public int getBalanceMoney() {
            return balanceMoney;
        }

        public int getTotalMoney() {
            return totalMoney;
        }

        public int getShowType() {
            return showType;
        }

        public int getRateCouponCount() {
            return rateCouponCount;
        }

        public int getPoundageCouponCount() {
            return poundageCouponCount;
        }

        public List<String> getRewardRule() {
            return rewardRule;
        }

        public String getRewardRuleInfo() {
            return rewardRuleInfo;
        }
    }
}
