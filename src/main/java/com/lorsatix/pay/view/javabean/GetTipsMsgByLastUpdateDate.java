/*
 * Holds a result of message and key pairs, as one DataBean and a list of RowsBean, on top of
 * BeanUtils. Unlike the sibling beans, it declares no overrides of the status accessors, so those
 * behave exactly as BeanUtils defines them.
 */
package com.lorsatix.pay.view.javabean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GetTipsMsgByLastUpdateDate extends BeanUtils {
    public List<RowsBean> rows;

    public DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public List<RowsBean> getRows() {
        return rows;
    }

    public void setRows(List<RowsBean> rows) {
        this.rows = rows;
    }

    public static class RowsBean {
        /**
         * 后台返回的 msg 字段映射到 msgX
         */
        @SerializedName("msg")
        public String msgX;
        public String key;

        public String getMsgX() {
            return msgX;
        }

        public void setMsgX(String msgX) {
            this.msgX = msgX;
        }

        public String getKey() {
            return key;
        }

        public void setKey(String key) {
            this.key = key;
        }
    }

    public static class DataBean {
        /**
         * Same Gson mapping as in RowsBean, so both data and each row read the JSON key msg into
         * msgX. Gson also writes msgX back out under the name msg when serializing.
         */
        @SerializedName("msg")
        public String msgX;
        public String key;

        public String getMsgX() {
            return msgX;
        }

        public void setMsgX(String msgX) {
            this.msgX = msgX;
        }

        public String getKey() {
            return key;
        }

        public void setKey(String key) {
            this.key = key;
        }
    }
}
