/*
 * Holds a set of display values: btnTitle, origPrice as a string, prePrice as an int, a list of
 * button strings and a list of title/content modules, once under data and again for each entry
 * under rows. Rows use their own module type, ModuleBeanX, which has the same two fields as
 * DataBean.ModuleBean, so module lists can't be moved between data and rows without copying each
 * entry. Status accessors pass through to the fields inherited from BeanUtils.
 */
package com.lorsatix.pay.view.javabean;

import java.util.List;

public class GetOpenMember extends BeanUtils {

    public DataBean data;
    public List<RowsBean> rows;

    @Override
    public String getAlertMsg() {
        return alertMsg;
    }

    @Override
    public int getAlertType() {
        return alertType;
    }

    @Override
    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    @Override
    public int getInnerCode() {
        return innerCode;
    }

    @Override
    public String getMsg() {
        return msg;
    }

    public List<RowsBean> getRows() {
        return rows;
    }

    @Override
    public int getTotal() {
        return total;
    }

    @Override
    public void setAlertMsg(String alertMsg) {
        this.alertMsg = alertMsg;
    }

    @Override
    public void setAlertType(int alertType) {
        this.alertType = alertType;
    }

    @Override
    public void setCode(int code) {
        this.code = code;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    @Override
    public void setInnerCode(int innerCode) {
        this.innerCode = innerCode;
    }

    @Override
    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setRows(List<RowsBean> rows) {
        this.rows = rows;
    }

    @Override
    public void setTotal(int total) {
        this.total = total;
    }
        public static class DataBean {
        public String btnTitle;
        /**
         * origPrice is a String while prePrice is an int, so comparing or formatting them together
         * needs a conversion by the caller; for example, an origPrice of "30" must be parsed
         * before it can be set beside a prePrice of 25.
         */
        public String origPrice;
        /**
         * Holds plain strings with no tie to module, and nothing here matches a button entry to a
         * module entry by position or count.
         */
        public List<String> button;
        /**
         * Either list may be null when unset, and the getters return it unchanged, so a caller
         * that iterates it needs its own null check.
         */
        public List<ModuleBean> module;
        public int prePrice;

        public String getBtnTitle() {
            return btnTitle;
        }

        public String getOrigPrice() {
            return origPrice;
        }

        public List<String> getButton() {
            return button;
        }

        public List<ModuleBean> getModule() {
            return module;
        }

        public int getPrePrice() {
            return prePrice;
        }

        public void setBtnTitle(String btnTitle) {
            this.btnTitle = btnTitle;
        }

        public void setOrigPrice(String origPrice) {
            this.origPrice = origPrice;
        }

        public void setButton(List<String> button) {
            this.button = button;
        }

        public void setModule(List<ModuleBean> module) {
            this.module = module;
        }

        public void setPrePrice(int prePrice) {
            this.prePrice = prePrice;
        }

        /**
         * A title/content pair. Because it is a static nested class, it can be created without a
         * DataBean instance, as in new GetOpenMember.DataBean.ModuleBean().
         */
        public static class ModuleBean {

            public String title;
            public String content;

            public String getTitle() {
                return title;
            }

            public String getContent() {
                return content;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public void setContent(String content) {
                this.content = content;
            }
        }
    }

    /**
     * Has the same five fields as DataBean, in a different order, with module typed as a list of
     * ModuleBeanX.
     */
    public static class RowsBean {

        public String btnTitle;
        public String origPrice;
        public int prePrice;
        public List<String> button;
        public List<ModuleBeanX> module;

        public String getBtnTitle() {
            return btnTitle;
        }

        public String getOrigPrice() {
            return origPrice;
        }

        public int getPrePrice() {
            return prePrice;
        }

        public List<String> getButton() {
            return button;
        }

        public List<ModuleBeanX> getModule() {
            return module;
        }

        public void setBtnTitle(String btnTitle) {
            this.btnTitle = btnTitle;
        }

        public void setOrigPrice(String origPrice) {
            this.origPrice = origPrice;
        }

        public void setPrePrice(int prePrice) {
            this.prePrice = prePrice;
        }

        public void setButton(List<String> button) {
            this.button = button;
        }

        public void setModule(List<ModuleBeanX> module) {
            this.module = module;
        }

        /**
         * Field for field the same as ModuleBean but a distinct type, so a List<ModuleBean> can't
         * be passed to setModule here.
         */
        public static class ModuleBeanX {

            public String title;
            public String content;

            public String getTitle() {
                return title;
            }

            public String getContent() {
                return content;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public void setContent(String content) {
                this.content = content;
            }
        }
    }
}
