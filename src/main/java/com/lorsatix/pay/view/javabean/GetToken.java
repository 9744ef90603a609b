/*
 * Holds a token result on top of BeanUtils: one DataBean and a list of RowsBean. Each carries a
 * token string, an rsaType, and a list of strings named interfaceRsa. The two inner classes differ
 * in one place: DataBean exposes rsaType as int, while RowsBean exposes it as Integer.
 */
package com.lorsatix.pay.view.javabean;

import java.util.List;

public class GetToken extends BeanUtils {

    public DataBean data;
    public List<RowsBean> rows;

    /**
     * 获取数据对象data
     *
     * @return data
     */
    public DataBean getData() {
        return data;
    }

    /**
     * 设置数据对象data
     */
    public void setData(DataBean data) {
        this.data = data;
    }

    public List<RowsBean> getRows() {
        return rows;
    }

    public void setRows(List<RowsBean> rows) {
        this.rows = rows;
    }

    public static class DataBean {
        public String token;
        /**
         * Stored boxed, so it stays null until it is set or filled in. The getter below shows what
         * that means on read.
         */
        public Integer rsaType;
        public List<String> interfaceRsa;

        /**
         * 获取令牌token
         *
         * @return token
         */
        public String getToken() {
            return token;
        }

        /**
         * 设置令牌token
         */
        public void setToken(String token) {
            this.token = token;
        }

        /**
         * 获取rsa加密方式
         *
         * @return rsaType
         */
        public int getRsaType() {
            // Unboxes the Integer field, so this throws NullPointerException while rsaType is
            // null. RowsBean.getRsaType returns the Integer and passes null through.
            return rsaType;
        }

        /**
         * 设置rsa加密方式
         */
        public void setRsaType(int rsaType) {
            // Boxes the int, so after this call rsaType is never null.
            this.rsaType = rsaType;
        }

        /**
         * 需要加密的接口集合
         *
         * @return interfaceRsa
         */
        public List<String> getInterfaceRsa() {
            // Returns the stored list reference, so changes made through it act on this bean's
            // list.
            return interfaceRsa;
        }

        /**
         * 设置需要加密的接口集合
         */
        public void setInterfaceRsa(List<String> interfaceRsa) {
            this.interfaceRsa = interfaceRsa;
        }
    }

    public static class RowsBean {
        public String token;
        public Integer rsaType;
        public List<String> interfaceRsa;

        public String getToken() {
            return token;
        }

        public void setToken(String token) {
            this.token = token;
        }

        /**
         * Returns the boxed value unchanged, including null.
         */
        public Integer getRsaType() {
            return rsaType;
        }

        public void setRsaType(Integer rsaType) {
            this.rsaType = rsaType;
        }

        public List<String> getInterfaceRsa() {
            return interfaceRsa;
        }

        public void setInterfaceRsa(List<String> interfaceRsa) {
            this.interfaceRsa = interfaceRsa;
        }
    }


}
