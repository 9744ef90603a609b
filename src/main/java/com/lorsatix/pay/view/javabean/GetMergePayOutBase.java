package com.lorsatix.pay.view.javabean;

import java.io.Serializable;
import java.util.List;

/**
 * A backend reply, read from its JSON by gson or fastjson; code, msg and the alert come from BeanUtils.
 */
public class GetMergePayOutBase extends BeanUtils {
    public DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        public List<ListBean> list;
        public int mergePayOut;
        public String msgX;
        public int payOutValue;

        public List<ListBean> getList() {
            return list;
        }

        public int getMergePayOut() {
            return mergePayOut;
        }

        public String getMsgX() {
            return msgX;
        }

        public int getPayOutValue() {
            return payOutValue;
        }

        public static class ListBean implements Serializable {
            public Integer payOutValue;
            public String payOutName;

            public Integer getPayOutValue() {
                return payOutValue;
            }

            public String getPayOutName() {
                return payOutName;
            }
        }
    }
}
