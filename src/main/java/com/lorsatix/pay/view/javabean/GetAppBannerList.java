/*
 * Models a banner-list response. The shared status fields (code, msg, alert data, total) are
 * inherited from BeanUtils and exposed here through overriding accessors. The payload arrives
 * either as one data object or as a rows list, and each holds a SysBanner list of banner entries
 * that can carry an icoData block with a title, URL and numeric identifiers. The two payload
 * branches use parallel nested types with identical fields, so a change to one shape normally
 * needs the same change in the other. Every class implements Serializable so the whole tree can be
 * written by Java serialization.
 */
package com.lorsatix.pay.view.javabean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class GetAppBannerList extends BeanUtils implements Serializable{
    /**
     * Single-object payload, null until set, so callers must check it before calling getSysBanner.
     */
    public DataBean data;
    /**
     * List payload in which each RowsBean carries its own SysBanner list. Collecting all banners
     * means iterating both levels. Null until set, which differs from an empty list.
     */
    public List<RowsBean> rows;

    /**
     * alertMsg, alertType, code, innerCode, msg and total are not declared in this class, so these
     * overrides read and write fields inherited from BeanUtils and add no logic beyond plain field
     * access.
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

    /**
     * Every nested type implements Serializable because Java serialization of the outer object
     * walks into each non-transient field. It throws NotSerializableException on any value whose
     * class does not implement the interface.
     */
    public static class DataBean implements Serializable{
        /**
         * The capitalised name is the key that name-based mapping reads. The list is null when
         * absent from the input, which differs from an empty list, so callers need to check both.
         */
        public List<SysBannerBean> SysBanner;

        public List<SysBannerBean> getSysBanner() {
            return SysBanner;
        }

        public void setSysBanner(List<SysBannerBean> SysBanner) {
            this.SysBanner = SysBanner;
        }

        /**
         * One banner entry. type and picType are plain ints that default to 0 when the input omits
         * them, so a missing value cannot be told apart from an explicit 0.
         */
        public static class SysBannerBean implements Serializable{
            public IcoDataBean icoData;
            public String outUrl;
            public String picName;
            public int picType;
            public String picUrl;
            public int type;
            /**
             * Gson fills this field from the JSON key "_id" and writes it back under that key,
             * while Java code reaches it through getId and setId.
             */
            @SerializedName("_id")
            public String id;

            public IcoDataBean getIcoData() {
                return icoData;
            }

            public String getId() {
                return id;
            }

            public String getOutUrl() {
                return outUrl;
            }

            public String getPicName() {
                return picName;
            }

            public int getPicType() {
                return picType;
            }

            public String getPicUrl() {
                return picUrl;
            }

            public int getType() {
                return type;
            }

            public void setIcoData(IcoDataBean icoData) {
                this.icoData = icoData;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setOutUrl(String outUrl) {
                this.outUrl = outUrl;
            }

            public void setPicName(String picName) {
                this.picName = picName;
            }

            public void setPicType(int picType) {
                this.picType = picType;
            }

            public void setPicUrl(String picUrl) {
                this.picUrl = picUrl;
            }

            public void setType(int type) {
                this.type = type;
            }

            /**
             * Extra data attached to a banner. The icoData field holding it is null when an entry
             * has none, so read it only after a null check.
             */
            public static class IcoDataBean implements Serializable{
                public String title;
                public String custData;
                /**
                 * funtionID, superFuntionID, idCardAuthType and type default to 0 when absent, the
                 * same as an explicit 0.
                 */
                public int funtionID;
                public int superFuntionID;
                public String url;
                public int idCardAuthType;
                public int type;

                public String getCustData() {
                    return custData;
                }

                public int getFuntionID() {
                    return funtionID;
                }

                public int getIdCardAuthType() {
                    return idCardAuthType;
                }

                public int getSuperFuntionID() {
                    return superFuntionID;
                }

                public String getTitle() {
                    return title;
                }

                public int getType() {
                    return type;
                }

                public String getUrl() {
                    return url;
                }

                public void setCustData(String custData) {
                    this.custData = custData;
                }

                public void setFuntionID(int funtionID) {
                    this.funtionID = funtionID;
                }

                public void setIdCardAuthType(int idCardAuthType) {
                    this.idCardAuthType = idCardAuthType;
                }

                public void setSuperFuntionID(int superFuntionID) {
                    this.superFuntionID = superFuntionID;
                }

                public void setTitle(String title) {
                    this.title = title;
                }

                public void setType(int type) {
                    this.type = type;
                }

                public void setUrl(String url) {
                    this.url = url;
                }
            }
        }
    }

    public static class RowsBean implements Serializable{
        /**
         * Same key name as DataBean.SysBanner but typed with the X classes, so equal JSON fills
         * either branch with equal values.
         */
        public List<SysBannerBeanX> SysBanner;

        public List<SysBannerBeanX> getSysBanner() {
            return SysBanner;
        }

        public void setSysBanner(List<SysBannerBeanX> SysBanner) {
            this.SysBanner = SysBanner;
        }

        public static class SysBannerBeanX implements Serializable{
            public IcoDataBeanX icoData;
            public String outUrl;
            public String picName;
            public int picType;
            public String picUrl;
            public int type;
            public String _id;

            public IcoDataBeanX getIcoData() {
                return icoData;
            }

            public String getOutUrl() {
                return outUrl;
            }

            public String getPicName() {
                return picName;
            }

            public int getPicType() {
                return picType;
            }

            public String getPicUrl() {
                return picUrl;
            }

            public int getType() {
                return type;
            }

            /**
             * Returns the raw field, which is null if the entry had no "_id" key.
             */
            public String get_id() {
                return _id;
            }

            public void setIcoData(IcoDataBeanX icoData) {
                this.icoData = icoData;
            }

            public void setOutUrl(String outUrl) {
                this.outUrl = outUrl;
            }

            public void setPicName(String picName) {
                this.picName = picName;
            }

            public void setPicType(int picType) {
                this.picType = picType;
            }

            public void setPicUrl(String picUrl) {
                this.picUrl = picUrl;
            }

            public void setType(int type) {
                this.type = type;
            }

            public void set_id(String _id) {
                this._id = _id;
            }

            /**
             * Field-for-field copy of IcoDataBean. Each branch only sees its own class, so keep
             * the two in step when fields are added or renamed.
             */
            public static class IcoDataBeanX implements Serializable{
                public String title;
                public String custData;
                /**
                 * Like IcoDataBean, the int fields here read 0 when absent.
                 */
                public int funtionID;
                public int superFuntionID;
                public String url;
                public int idCardAuthType;
                public int type;

                public String getCustData() {
                    return custData;
                }

                public int getFuntionID() {
                    return funtionID;
                }

                public int getIdCardAuthType() {
                    return idCardAuthType;
                }

                public int getSuperFuntionID() {
                    return superFuntionID;
                }

                public String getTitle() {
                    return title;
                }

                public int getType() {
                    return type;
                }

                public String getUrl() {
                    return url;
                }

                public void setCustData(String custData) {
                    this.custData = custData;
                }

                public void setFuntionID(int funtionID) {
                    this.funtionID = funtionID;
                }

                public void setIdCardAuthType(int idCardAuthType) {
                    this.idCardAuthType = idCardAuthType;
                }

                public void setSuperFuntionID(int superFuntionID) {
                    this.superFuntionID = superFuntionID;
                }

                public void setTitle(String title) {
                    this.title = title;
                }

                public void setType(int type) {
                    this.type = type;
                }

                public void setUrl(String url) {
                    this.url = url;
                }
            }
        }
    }
}
