package com.lorsatix.pay.view.javabean;

import java.io.Serializable;
import java.util.List;

/**
 * A backend reply, read from its JSON by gson or fastjson; code, msg and the alert come from BeanUtils.
 */
public class GetInvitation extends BeanUtils {
    public DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        public String msg;
        public int status;
        public List<String> firstWord;
        public List<String> rules;

        public String getMsg() {
            return msg;
        }

        public int getStatus() {
            return status;
        }

        public List<String> getFirstWord() {
            return firstWord;
        }

        public List<String> getRules() {
            return rules;
        }
    }
}
