package com.lorsatix.pay.view.javabean;

import java.io.Serializable;

/**
 * A backend reply, read from its JSON by gson or fastjson; code, msg and the alert come from BeanUtils.
 */
public class GetIdCardOcr extends BeanUtils {
    public DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        public String name;
        public String idCardNum;
        public String sex;
        public String nationality;
        public String birth;
        public String address;
        public String startDate;
        public String endDate;
        public String issue;

        public String getName() {
            return name;
        }

        public String getIdCardNum() {
            return idCardNum;
        }

        public String getSex() {
            return sex;
        }

        public String getNationality() {
            return nationality;
        }

        public String getBirth() {
            return birth;
        }

        public String getAddress() {
            return address;
        }

        public String getStartDate() {
            return startDate;
        }

        public String getEndDate() {
            return endDate;
        }

        public String getIssue() {
            return issue;
        }
    }
}
