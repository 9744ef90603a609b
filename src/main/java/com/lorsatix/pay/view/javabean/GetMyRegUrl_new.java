/*
 * Holds the newer registration-URL result: data is one entry with a title, a url, description
 * lines and invite layouts, and rows is a list of entries with the same shape, alongside the
 * inherited status fields. DataBean and RowsBean are parallel types that differ only in their
 * invite type, InviteInfoListBean or InviteInfoListBeanX, so moving a record between them means
 * copying it field by field. Every accessor passes values straight through with no defaults, null
 * handling or copying. None of the nested classes declares Serializable.
 */
package com.lorsatix.pay.view.javabean;

import java.util.List;

/**
 * Field names follow the keys in the sample comment below, which shows data and rows sharing one
 * shape; both fields are null until set.
 */
public class GetMyRegUrl_new extends BeanUtils {

    /**
     * code : 0
     * msg : string
     * data : {"title":"string","url":"string","descMsg":["string"],"inviteInfoList":[{"_id":"string","productid":"string","imgUrl":"string","inviteType":0,"inviteMsg":"string","msgShow":true,"msgXY":"string","msgSize":"string","msgColor":"string","qrCodeXY":"string","qrSize":"string","appName":"string"}]}
     * rows : [{"title":"string","url":"string","descMsg":["string"],"inviteInfoList":[{"_id":"string","productid":"string","imgUrl":"string","inviteType":0,"inviteMsg":"string","msgShow":true,"msgXY":"string","msgSize":"string","msgColor":"string","qrCodeXY":"string","qrSize":"string","appName":"string"}]}]
     * total : 0
     * innerCode : 0
     * alertMsg : string
     * alertType : 0
     */

    public DataBean data;
    /**
     * Kept by reference, since setRows stores the caller's list as given.
     */
    public List<RowsBean> rows;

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

    /**
     * These overrides only forward to the inherited status fields; total is not derived from rows,
     * and the sample itself pairs one rows entry with total 0.
     */
    @Override
    public int getCode() {
        return code;
    }

    @Override
    public void setCode(int code) {
        this.code = code;
    }

    @Override
    public String getMsg() {
        return msg;
    }

    @Override
    public void setMsg(String msg) {
        this.msg = msg;
    }

    @Override
    public int getTotal() {
        return total;
    }

    @Override
    public void setTotal(int total) {
        this.total = total;
    }

    @Override
    public int getInnerCode() {
        return innerCode;
    }

    @Override
    public void setInnerCode(int innerCode) {
        this.innerCode = innerCode;
    }

    @Override
    public String getAlertMsg() {
        return alertMsg;
    }

    @Override
    public void setAlertMsg(String alertMsg) {
        this.alertMsg = alertMsg;
    }

    @Override
    public int getAlertType() {
        return alertType;
    }

    @Override
    public void setAlertType(int alertType) {
        this.alertType = alertType;
    }

    /**
     * One registration entry; descMsg keeps its lines in the order of the list given, and an empty
     * or null list is stored unchanged.
     */
    public static class DataBean {
        /**
         * title : string
         * url : string
         * descMsg : ["string"]
         * inviteInfoList : [{"_id":"string","productid":"string","imgUrl":"string","inviteType":0,"inviteMsg":"string","msgShow":true,"msgXY":"string","msgSize":"string","msgColor":"string","qrCodeXY":"string","qrSize":"string","appName":"string"}]
         */

        public String title;
        public String url;
        /**
         * The sample shows this as an array of strings; since the list is stored directly, its
         * order and contents are exactly what the caller passed.
         */
        public List<String> descMsg;
        /**
         * Each element is one invite layout; the setter keeps the caller's list, so adding to it
         * later also changes what getInviteInfoList returns.
         */
        public List<InviteInfoListBean> inviteInfoList;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public List<String> getDescMsg() {
            return descMsg;
        }

        public void setDescMsg(List<String> descMsg) {
            this.descMsg = descMsg;
        }

        public List<InviteInfoListBean> getInviteInfoList() {
            return inviteInfoList;
        }

        public void setInviteInfoList(List<InviteInfoListBean> inviteInfoList) {
            this.inviteInfoList = inviteInfoList;
        }

        /**
         * One invite layout; its positions, sizes and color are kept as raw Strings, and no
         * parsing or validation of them happens here.
         */
        public static class InviteInfoListBean {
            /**
             * _id : string
             * productid : string
             * imgUrl : string
             * inviteType : 0
             * inviteMsg : string
             * msgShow : true
             * msgXY : string
             * msgSize : string
             * msgColor : string
             * qrCodeXY : string
             * qrSize : string
             * appName : string
             */

            public String _id;
            public String productid;
            public String imgUrl;
            /**
             * An int that defaults to 0, the same value the sample shows; nothing here restricts
             * its range.
             */
            public int inviteType;
            public String inviteMsg;
            /**
             * Defaults to false while the sample shows true, so an instance whose msgShow was
             * never set does not match the sample.
             */
            public boolean msgShow;
            /**
             * Kept as one String rather than two numbers; this class neither splits nor checks it,
             * and the same holds for qrCodeXY.
             */
            public String msgXY;
            public String msgSize;
            public String msgColor;
            public String qrCodeXY;
            public String qrSize;
            public String appName;

            /**
             * The accessor names keep the leading underscore of _id, giving get_id and set_id.
             */
            public String get_id() {
                return _id;
            }

            public void set_id(String _id) {
                this._id = _id;
            }

            public String getProductid() {
                return productid;
            }

            public void setProductid(String productid) {
                this.productid = productid;
            }

            public String getImgUrl() {
                return imgUrl;
            }

            public void setImgUrl(String imgUrl) {
                this.imgUrl = imgUrl;
            }

            public int getInviteType() {
                return inviteType;
            }

            public void setInviteType(int inviteType) {
                this.inviteType = inviteType;
            }

            public String getInviteMsg() {
                return inviteMsg;
            }

            public void setInviteMsg(String inviteMsg) {
                this.inviteMsg = inviteMsg;
            }

            public boolean isMsgShow() {
                return msgShow;
            }

            public void setMsgShow(boolean msgShow) {
                this.msgShow = msgShow;
            }

            public String getMsgXY() {
                return msgXY;
            }

            public void setMsgXY(String msgXY) {
                this.msgXY = msgXY;
            }

            public String getMsgSize() {
                return msgSize;
            }

            public void setMsgSize(String msgSize) {
                this.msgSize = msgSize;
            }

            public String getMsgColor() {
                return msgColor;
            }

            public void setMsgColor(String msgColor) {
                this.msgColor = msgColor;
            }

            public String getQrCodeXY() {
                return qrCodeXY;
            }

            public void setQrCodeXY(String qrCodeXY) {
                this.qrCodeXY = qrCodeXY;
            }

            public String getQrSize() {
                return qrSize;
            }

            public void setQrSize(String qrSize) {
                this.qrSize = qrSize;
            }

            public String getAppName() {
                return appName;
            }

            public void setAppName(String appName) {
                this.appName = appName;
            }

        }
    }

    /**
     * Type of each element of rows; its fields and accessors match DataBean, but its invite list
     * holds InviteInfoListBeanX, so the two entry types are not interchangeable.
     */
    public static class RowsBean {
        /**
         * title : string
         * url : string
         * descMsg : ["string"]
         * inviteInfoList : [{"_id":"string","productid":"string","imgUrl":"string","inviteType":0,"inviteMsg":"string","msgShow":true,"msgXY":"string","msgSize":"string","msgColor":"string","qrCodeXY":"string","qrSize":"string","appName":"string"}]
         */

        public String title;
        public String url;
        public List<String> descMsg;
        /**
         * Typed with InviteInfoListBeanX, so a list built from DataBean's InviteInfoListBean
         * elements cannot be assigned here.
         */
        public List<InviteInfoListBeanX> inviteInfoList;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public List<String> getDescMsg() {
            return descMsg;
        }

        public void setDescMsg(List<String> descMsg) {
            this.descMsg = descMsg;
        }

        public List<InviteInfoListBeanX> getInviteInfoList() {
            return inviteInfoList;
        }

        public void setInviteInfoList(List<InviteInfoListBeanX> inviteInfoList) {
            this.inviteInfoList = inviteInfoList;
        }

        /**
         * Field-for-field copy of InviteInfoListBean with the same accessors and starting state:
         * inviteType 0, msgShow false, and every String null until set.
         */
        public static class InviteInfoListBeanX {
            /**
             * _id : string
             * productid : string
             * imgUrl : string
             * inviteType : 0
             * inviteMsg : string
             * msgShow : true
             * msgXY : string
             * msgSize : string
             * msgColor : string
             * qrCodeXY : string
             * qrSize : string
             * appName : string
             */

            public String _id;
            public String productid;
            public String imgUrl;
            public int inviteType;
            public String inviteMsg;
            public boolean msgShow;
            public String msgXY;
            public String msgSize;
            public String msgColor;
            public String qrCodeXY;
            public String qrSize;
            public String appName;

            public String get_id() {
                return _id;
            }

            public void set_id(String _id) {
                this._id = _id;
            }

            public String getProductid() {
                return productid;
            }

            public void setProductid(String productid) {
                this.productid = productid;
            }

            public String getImgUrl() {
                return imgUrl;
            }

            public void setImgUrl(String imgUrl) {
                this.imgUrl = imgUrl;
            }

            public int getInviteType() {
                return inviteType;
            }

            public void setInviteType(int inviteType) {
                this.inviteType = inviteType;
            }

            public String getInviteMsg() {
                return inviteMsg;
            }

            public void setInviteMsg(String inviteMsg) {
                this.inviteMsg = inviteMsg;
            }

            public boolean isMsgShow() {
                return msgShow;
            }

            public void setMsgShow(boolean msgShow) {
                this.msgShow = msgShow;
            }

            public String getMsgXY() {
                return msgXY;
            }

            public void setMsgXY(String msgXY) {
                this.msgXY = msgXY;
            }

            public String getMsgSize() {
                return msgSize;
            }

            public void setMsgSize(String msgSize) {
                this.msgSize = msgSize;
            }

            public String getMsgColor() {
                return msgColor;
            }

            public void setMsgColor(String msgColor) {
                this.msgColor = msgColor;
            }

            public String getQrCodeXY() {
                return qrCodeXY;
            }

            public void setQrCodeXY(String qrCodeXY) {
                this.qrCodeXY = qrCodeXY;
            }

            public String getQrSize() {
                return qrSize;
            }

            public void setQrSize(String qrSize) {
                this.qrSize = qrSize;
            }

            public String getAppName() {
                return appName;
            }

            /**
             * Stores the value as given; unlike the configuration beans in the device list, null
             * is kept rather than turned into an empty string.
             */
            public void setAppName(String appName) {
                this.appName = appName;
            }

        }
    }
}
