/*
 * Holds a result made of text strings kept per platform and a list of entries, in the envelope
 * shared by the other beans: status fields inherited from BeanUtils, one DataBean, and a list of
 * RowsBean with the same fields. DataBean carries promptTextAndroid, promptTextIos and placeholder
 * alongside readTypeData. Each entry has an enable flag, an Android string, an iOS string, a title
 * and an int tagBindType. Every accessor only stores or returns its field, so choosing between the
 * Android and iOS values is left to the code that reads them.
 */
package com.lorsatix.pay.view.javabean;

import java.util.List;

public class GetTagContent extends BeanUtils {
    public List<RowsBean> rows;
    public DataBean data;

    public List<RowsBean> getRows() {
        return rows;
    }

    @Override
    public int getTotal() {
        return total;
    }

    @Override
    public void setTotal(int total) {
        this.total = total;
    }

    public DataBean getData() {
        return data;
    }

    public void setRows(List<RowsBean> rows) {
        this.rows = rows;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    @Override
    public int getInnerCode() {
        return this.innerCode;
    }

    @Override
    public void setInnerCode(int innerCode) {
        this.innerCode = innerCode;
    }

    @Override
    public int getAlertType() {
        return this.alertType;
    }

    @Override
    public void setAlertType(int alertType) {
        this.alertType = alertType;
    }

    @Override
    public String getAlertMsg() {
        return this.alertMsg;
    }

    @Override
    public void setAlertMsg(String alertMsg) {
        this.alertMsg = alertMsg;
    }

    @Override
    public int getCode() {
        return this.code;
    }

    @Override
    public void setCode(int code) {
        this.code = code;
    }

    @Override
    public String getMsg() {
        return this.msg;
    }

    @Override
    public void setMsg(String msg) {
        this.msg = msg;
    }

    public static class DataBean {
        /**
         * The Android and iOS prompts are stored as separate fields. Nothing here falls back from
         * one to the other when one is null.
         */
        public String promptTextAndroid;
        public String placeholder;
        public String promptTextIos;
        /**
         * Null until set. getReadTypeData returns the stored reference itself, not a copy.
         */
        public List<ReadTypeDataBean> readTypeData;

        public String getPromptTextAndroid() {
            return promptTextAndroid;
        }

        public void setPromptTextAndroid(String promptTextAndroid) {
            this.promptTextAndroid = promptTextAndroid;
        }

        public String getPlaceholder() {
            return placeholder;
        }

        public void setPlaceholder(String placeholder) {
            this.placeholder = placeholder;
        }

        public String getPromptTextIos() {
            return promptTextIos;
        }

        public void setPromptTextIos(String promptTextIos) {
            this.promptTextIos = promptTextIos;
        }

        public List<ReadTypeDataBean> getReadTypeData() {
            return readTypeData;
        }

        public void setReadTypeData(List<ReadTypeDataBean> readTypeData) {
            this.readTypeData = readTypeData;
        }

        /**
         * One entry. isEnable reads false and tagBindType reads 0 when never set, because both are
         * primitives.
         */
        public static class ReadTypeDataBean {
            public boolean isEnable;
            /**
             * Stored as plain strings with no format check. The Android and iOS values are
             * independent, and either may be null.
             */
            public String androidConnect;
            public String iosConnect;
            public String title;
            public int tagBindType;

            /**
             * JavaBeans introspection strips the leading "is" from this getter and derives a
             * property named isEnable, which matches the public field.
             */
            public boolean isIsEnable() {
                return isEnable;
            }

            public void setIsEnable(boolean isEnable) {
                this.isEnable = isEnable;
            }

            public String getAndroidConnect() {
                return androidConnect;
            }

            public void setAndroidConnect(String androidConnect) {
                this.androidConnect = androidConnect;
            }

            public String getIosConnect() {
                return iosConnect;
            }

            public void setIosConnect(String iosConnect) {
                this.iosConnect = iosConnect;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public int getTagBindType() {
                return tagBindType;
            }

            public void setTagBindType(int tagBindType) {
                this.tagBindType = tagBindType;
            }
        }
    }

    /**
     * Same fields as DataBean. Its entries use ReadTypeDataBeanX, a distinct class, so lists from
     * data and rows cannot be mixed by type.
     */
    public static class RowsBean {
        public String promptTextAndroid;
        public String placeholder;
        public String promptTextIos;
        public List<ReadTypeDataBeanX> readTypeData;

        public String getPromptTextAndroid() {
            return promptTextAndroid;
        }

        public void setPromptTextAndroid(String promptTextAndroid) {
            this.promptTextAndroid = promptTextAndroid;
        }

        public String getPlaceholder() {
            return placeholder;
        }

        public void setPlaceholder(String placeholder) {
            this.placeholder = placeholder;
        }

        public String getPromptTextIos() {
            return promptTextIos;
        }

        public void setPromptTextIos(String promptTextIos) {
            this.promptTextIos = promptTextIos;
        }

        public List<ReadTypeDataBeanX> getReadTypeData() {
            return readTypeData;
        }

        public void setReadTypeData(List<ReadTypeDataBeanX> readTypeData) {
            this.readTypeData = readTypeData;
        }

        /**
         * Field-for-field copy of ReadTypeDataBean, with the same isIsEnable accessor naming.
         */
        public static class ReadTypeDataBeanX {
            public boolean isEnable;
            public String androidConnect;
            public String iosConnect;
            public String title;
            public int tagBindType;

            public boolean isIsEnable() {
                return isEnable;
            }

            public void setIsEnable(boolean isEnable) {
                this.isEnable = isEnable;
            }

            public String getAndroidConnect() {
                return androidConnect;
            }

            public void setAndroidConnect(String androidConnect) {
                this.androidConnect = androidConnect;
            }

            public String getIosConnect() {
                return iosConnect;
            }

            public void setIosConnect(String iosConnect) {
                this.iosConnect = iosConnect;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public int getTagBindType() {
                return tagBindType;
            }

            public void setTagBindType(int tagBindType) {
                this.tagBindType = tagBindType;
            }
        }
    }
}
