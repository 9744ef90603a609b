/*
 * Holds a layout configuration: data carries one DataBean and rows a list of RowsBean. Each of
 * these groups entries under cashier, other and userPage, plus a homePage split into headPage and
 * bodyPage lists. Every entry, whatever its group, has the same four fields: content text, an int
 * funtionID, a logo string and a boolean status. The status fields code, innerCode, msg, alertMsg,
 * alertType and total come from BeanUtils through overridden accessors. The rows side repeats the
 * data side with X-suffixed types, so the two trees share no class and must be changed together;
 * all classes implement Serializable, and nothing copies or checks values.
 */
package com.lorsatix.pay.view.javabean;

import java.io.Serializable;
import java.util.List;

/**
 * 获取配置
 */

public class GetPayType extends BeanUtils implements Serializable{



    /**
     * The single configuration tree; null until set.
     */
    public DataBean data;
    /**
     * Configurations in list form, each shaped like data; the list passed in is kept, not copied,
     * so outside edits to it show here.
     */
    public List<RowsBean> rows;

    /**
     * Pass-through accessors for status fields declared in BeanUtils; no logic is added.
     */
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

    /**
     * Returns the stored DataBean itself, so edits made through it change this object.
     */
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

    /**
     * Returns the stored list or null, so callers should check for null before iterating.
     */
    public List<RowsBean> getRows() {
        return rows;
    }

    @Override
    public int getTotal() {
        return total;
    }

    /**
     * Setters accept any value, null included, with no check.
     */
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

    /**
     * Swaps in a new DataBean; nothing of the old one is kept.
     */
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

    /**
     * Keeps the caller's list reference.
     */
    public void setRows(List<RowsBean> rows) {
        this.rows = rows;
    }

    @Override
    public void setTotal(int total) {
        this.total = total;
    }

    /**
     * List-form twin of DataBean with the same four groups, but built from its own X-suffixed
     * classes. A DataBean entry can't be put into a RowsBean group without copying it field by
     * field.
     */
    public static class RowsBean implements Serializable{
        /**
         * A list of entries, unlike homePage, which is one object holding two lists.
         */
        public List<CashierBeanX> cashier;
        /**
         * One object, not a list, that splits its entries into headPage and bodyPage.
         */
        public HomePageBeanX homePage;
        public List<OtherBeanX> other;
        public List<UserPageBeanX> userPage;

        public List<CashierBeanX> getCashier() {
            return cashier;
        }

        public HomePageBeanX getHomePage() {
            return homePage;
        }

        public List<OtherBeanX> getOther() {
            return other;
        }

        public List<UserPageBeanX> getUserPage() {
            return userPage;
        }

        public void setCashier(List<CashierBeanX> cashier) {
            this.cashier = cashier;
        }

        public void setHomePage(HomePageBeanX homePage) {
            this.homePage = homePage;
        }

        public void setOther(List<OtherBeanX> other) {
            this.other = other;
        }

        public void setUserPage(List<UserPageBeanX> userPage) {
            this.userPage = userPage;
        }

        /**
         * Entry of the other group, with the same four fields as every entry type in this file.
         */
        public static class OtherBeanX implements Serializable{
            public String content;
            /**
             * An int id named funtionID, used as spelled; its accessors keep that spelling, so
             * code that refers to it must use the same name.
             */
            public int funtionID;
            public String logo;
            /**
             * A boolean, so it holds only true or false and is false until set.
             */
            public boolean status;

            public String getContent() {
                return content;
            }

            public int getFuntionID() {
                return funtionID;
            }

            public String getLogo() {
                return logo;
            }

            /**
             * Named isStatus rather than getStatus, the JavaBeans form for a boolean property.
             */
            public boolean isStatus() {
                return status;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public void setFuntionID(int funtionID) {
                this.funtionID = funtionID;
            }

            public void setLogo(String logo) {
                this.logo = logo;
            }

            public void setStatus(boolean status) {
                this.status = status;
            }
        }

        /**
         * Entry of the cashier group; field for field the same as OtherBeanX, but a distinct
         * class.
         */
        public static class CashierBeanX implements Serializable{
            public String content;
            public int funtionID;
            public String logo;
            public boolean status;

            public String getContent() {
                return content;
            }

            public int getFuntionID() {
                return funtionID;
            }

            public String getLogo() {
                return logo;
            }

            /**
             * Returns false when status was never set, since a boolean field starts false.
             */
            public boolean isStatus() {
                return status;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public void setFuntionID(int funtionID) {
                this.funtionID = funtionID;
            }

            public void setLogo(String logo) {
                this.logo = logo;
            }

            public void setStatus(boolean status) {
                this.status = status;
            }
        }

        /**
         * Entry of the userPage group, with the same fields as the other entry classes.
         */
        public static class UserPageBeanX implements Serializable{
            public String content;
            public int funtionID;
            public String logo;
            public boolean status;

            public String getContent() {
                return content;
            }

            public int getFuntionID() {
                return funtionID;
            }

            public String getLogo() {
                return logo;
            }

            public boolean isStatus() {
                return status;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public void setFuntionID(int funtionID) {
                this.funtionID = funtionID;
            }

            public void setLogo(String logo) {
                this.logo = logo;
            }

            public void setStatus(boolean status) {
                this.status = status;
            }
        }

        /**
         * Home page part of a row: two lists, headPage and bodyPage, each holding entries of the
         * same four-field shape.
         */
        public static class HomePageBeanX implements Serializable{
            public List<BodyPageBeanX> bodyPage;
            public List<HeadPageBeanX> headPage;

            /**
             * Either list may be null until its setter runs; the two are set on their own, so one
             * can be present while the other is still null.
             */
            public List<BodyPageBeanX> getBodyPage() {
                return bodyPage;
            }

            public List<HeadPageBeanX> getHeadPage() {
                return headPage;
            }

            public void setBodyPage(List<BodyPageBeanX> bodyPage) {
                this.bodyPage = bodyPage;
            }

            public void setHeadPage(List<HeadPageBeanX> headPage) {
                this.headPage = headPage;
            }

            /**
             * Entry of the body list.
             */
            public static class BodyPageBeanX implements Serializable{
                public String content;
                public int funtionID;
                public String logo;
                public boolean status;

                public String getContent() {
                    return content;
                }

                public int getFuntionID() {
                    return funtionID;
                }

                public String getLogo() {
                    return logo;
                }

                public boolean isStatus() {
                    return status;
                }

                public void setContent(String content) {
                    this.content = content;
                }

                public void setFuntionID(int funtionID) {
                    this.funtionID = funtionID;
                }

                public void setLogo(String logo) {
                    this.logo = logo;
                }

                public void setStatus(boolean status) {
                    this.status = status;
                }
            }

            /**
             * Entry of the head list, with fields identical to BodyPageBeanX.
             */
            public static class HeadPageBeanX implements Serializable{
                public String content;
                public int funtionID;
                public String logo;
                public boolean status;

                public String getContent() {
                    return content;
                }

                public int getFuntionID() {
                    return funtionID;
                }

                public String getLogo() {
                    return logo;
                }

                public boolean isStatus() {
                    return status;
                }

                public void setContent(String content) {
                    this.content = content;
                }

                public void setFuntionID(int funtionID) {
                    this.funtionID = funtionID;
                }

                public void setLogo(String logo) {
                    this.logo = logo;
                }

                public void setStatus(boolean status) {
                    this.status = status;
                }
            }
        }
    }

    /**
     * Data-side tree with the same four groups as RowsBean, but built from classes without the X
     * suffix.
     */
    public static class DataBean implements Serializable{
        public List<CashierBean> cashier;
        /**
         * For example, with two cashier entries and one headPage entry,
         * getData().getCashier().size() is 2 and getData().getHomePage().getHeadPage().size() is
         * 1. If homePage was never set, that second chain throws NullPointerException.
         */
        public HomePageBean homePage;
        public List<OtherBean> other;
        public List<UserPageBean> userPage;

        public List<CashierBean> getCashier() {
            return cashier;
        }

        public HomePageBean getHomePage() {
            return homePage;
        }

        public List<OtherBean> getOther() {
            return other;
        }

        public List<UserPageBean> getUserPage() {
            return userPage;
        }

        public void setCashier(List<CashierBean> cashier) {
            this.cashier = cashier;
        }

        public void setHomePage(HomePageBean homePage) {
            this.homePage = homePage;
        }

        public void setOther(List<OtherBean> other) {
            this.other = other;
        }

        public void setUserPage(List<UserPageBean> userPage) {
            this.userPage = userPage;
        }

        /**
         * Entry of the other group on the data side.
         */
        public static class OtherBean implements Serializable{
            public String content;
            public int funtionID;
            public String logo;
            public boolean status;

            public String getContent() {
                return content;
            }

            public int getFuntionID() {
                return funtionID;
            }

            public String getLogo() {
                return logo;
            }

            public boolean isStatus() {
                return status;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public void setFuntionID(int funtionID) {
                this.funtionID = funtionID;
            }

            public void setLogo(String logo) {
                this.logo = logo;
            }

            public void setStatus(boolean status) {
                this.status = status;
            }
        }

        /**
         * Entry of the cashier group on the data side; identical in shape to CashierBeanX, yet not
         * assignable to it.
         */
        public static class CashierBean implements Serializable{
            public String content;
            public int funtionID;
            public String logo;
            public boolean status;

            public String getContent() {
                return content;
            }

            public int getFuntionID() {
                return funtionID;
            }

            public String getLogo() {
                return logo;
            }

            public boolean isStatus() {
                return status;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public void setFuntionID(int funtionID) {
                this.funtionID = funtionID;
            }

            public void setLogo(String logo) {
                this.logo = logo;
            }

            public void setStatus(boolean status) {
                this.status = status;
            }
        }

        /**
         * Entry of the userPage group on the data side.
         */
        public static class UserPageBean implements Serializable{
            public String content;
            public int funtionID;
            public String logo;
            public boolean status;

            public String getContent() {
                return content;
            }

            public int getFuntionID() {
                return funtionID;
            }

            public String getLogo() {
                return logo;
            }

            public boolean isStatus() {
                return status;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public void setFuntionID(int funtionID) {
                this.funtionID = funtionID;
            }

            public void setLogo(String logo) {
                this.logo = logo;
            }

            public void setStatus(boolean status) {
                this.status = status;
            }
        }

        /**
         * Home page part of the data side, with its own head and body lists.
         */
        public static class HomePageBean implements Serializable{
            public List<BodyPageBean> bodyPage;
            public List<HeadPageBean> headPage;

            public List<BodyPageBean> getBodyPage() {
                return bodyPage;
            }

            public List<HeadPageBean> getHeadPage() {
                return headPage;
            }

            /**
             * Stores the list passed in, so later changes to that list show through getBodyPage.
             */
            public void setBodyPage(List<BodyPageBean> bodyPage) {
                this.bodyPage = bodyPage;
            }

            public void setHeadPage(List<HeadPageBean> headPage) {
                this.headPage = headPage;
            }

            /**
             * Body entry on the data side.
             */
            public static class BodyPageBean implements Serializable{
                public String content;
                public int funtionID;
                public String logo;
                public boolean status;

                public String getContent() {
                    return content;
                }

                public int getFuntionID() {
                    return funtionID;
                }

                public String getLogo() {
                    return logo;
                }

                public boolean isStatus() {
                    return status;
                }

                public void setContent(String content) {
                    this.content = content;
                }

                public void setFuntionID(int funtionID) {
                    this.funtionID = funtionID;
                }

                public void setLogo(String logo) {
                    this.logo = logo;
                }

                public void setStatus(boolean status) {
                    this.status = status;
                }
            }

            /**
             * Head entry on the data side, shaped like BodyPageBean.
             */
            public static class HeadPageBean implements Serializable{
                public String content;
                public int funtionID;
                public String logo;
                public boolean status;

                public String getContent() {
                    return content;
                }

                public int getFuntionID() {
                    return funtionID;
                }

                public String getLogo() {
                    return logo;
                }

                public boolean isStatus() {
                    return status;
                }

                public void setContent(String content) {
                    this.content = content;
                }

                public void setFuntionID(int funtionID) {
                    this.funtionID = funtionID;
                }

                public void setLogo(String logo) {
                    this.logo = logo;
                }

                public void setStatus(boolean status) {
                    this.status = status;
                }
            }
        }
    }
}
