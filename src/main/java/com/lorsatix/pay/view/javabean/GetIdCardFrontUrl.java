package com.lorsatix.pay.view.javabean;

import java.io.Serializable;

/**
 * A backend reply, read from its JSON by gson or fastjson; code, msg and the alert come from BeanUtils.
 */
public class GetIdCardFrontUrl extends BeanUtils {
    public DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        public String name;
        public String sex;
        public String familyName;
        public String birthday;
        public String address;
        public String idCardNum;

        public String getName() {
            return name;
        }

        public String getSex() {
            return sex;
        }

        public String getFamilyName() {
            return familyName;
        }

        public String getBirthday() {
            return birthday;
        }

        public String getAddress() {
            return address;
        }

        public String getIdCardNum() {
            return idCardNum;
        }
    }
}
