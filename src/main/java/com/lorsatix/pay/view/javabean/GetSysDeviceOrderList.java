/*
 * Holds one paged result of device orders: status fields inherited from BeanUtils (code, msg,
 * innerCode, alertType, alertMsg, total), a single DataBean, and a list of RowsBean. DataBean and
 * RowsBean have the same shape, a flag plus a list of order items. Their item classes,
 * ListListBean and ListListBeanX, carry the same fifteen fields, so either path yields the same
 * data. No method computes anything: every getter returns the stored field or reference, and every
 * setter overwrites it without checking for null or range.
 */
package com.lorsatix.pay.view.javabean;

import java.util.List;

public class GetSysDeviceOrderList extends BeanUtils {
    /**
     * Public and also exposed through getRows/setRows. Writing through the field or through the
     * setter replaces the same list reference, and the field stays null until something assigns
     * it.
     */
    public List<RowsBean> rows;
    /**
     * Single-object counterpart of rows and may be null. It holds the same wrapper shape found in
     * each element of rows.
     */
    public DataBean data;

    public List<RowsBean> getRows() {
        return rows;
    }

    /**
     * Reads total, which is declared in BeanUtils rather than here. This override and the ones
     * below only read or write those inherited fields.
     */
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

    /**
     * The code and msg here are the outer status values from BeanUtils. They are separate from the
     * msg field inside each ListListBean item.
     */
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

    /**
     * Wraps one list of items plus hideButton. The flag belongs to the wrapper, not to each item,
     * so all items in listList share one value.
     */
    public static class DataBean {
        public List<ListListBean> listList;
        /**
         * Reads false when never set, because it is a primitive boolean.
         */
        public boolean hideButton;

        public boolean isHideButton() {
            return hideButton;
        }

        public void setHideButton(boolean hideButton) {
            this.hideButton = hideButton;
        }

        public List<ListListBean> getListList() {
            return listList;
        }

        public void setListList(List<ListListBean> listList) {
            this.listList = listList;
        }

        /**
         * One order entry. Money and count fields are plain ints, so no rounding or currency
         * handling happens here, and a value that is never set reads as 0. String fields that are
         * never set read as null.
         */
        public static class ListListBean {
            public int id;
            public int jhAccountLogId;
            public String orderNo;
            public String orderName;
            public int payOrderId;
            /**
             * price, payMoney and totalMoney are stored independently. Nothing here checks that
             * totalMoney equals price times sysDeviceCount or any other relation between them.
             */
            public int price;
            public int payMoney;
            public int sysDeviceCount;
            public int totalMoney;
            /**
             * status is a raw int, and statusMsg is its separate text. The two are set
             * independently, so nothing keeps them in step.
             */
            public int status;
            public String statusMsg;
            public String alertDate;
            /**
             * Message for this item only, separate from the msg inherited from BeanUtils on the
             * outer object.
             */
            public String msg;
            /**
             * Keeps its underscored name, and the accessors follow it (getCode_img_url,
             * setCode_img_url). Any name-based mapping therefore sees code_img_url exactly as
             * written.
             */
            public String code_img_url;
            public String content;

            public void setId(int id) {
                this.id = id;
            }

            public void setJhAccountLogId(int jhAccountLogId) {
                this.jhAccountLogId = jhAccountLogId;
            }

            public void setOrderNo(String orderNo) {
                this.orderNo = orderNo;
            }

            public void setOrderName(String orderName) {
                this.orderName = orderName;
            }

            public void setPayOrderId(int payOrderId) {
                this.payOrderId = payOrderId;
            }

            public void setPrice(int price) {
                this.price = price;
            }

            public void setPayMoney(int payMoney) {
                this.payMoney = payMoney;
            }

            public void setSysDeviceCount(int sysDeviceCount) {
                this.sysDeviceCount = sysDeviceCount;
            }

            public void setTotalMoney(int totalMoney) {
                this.totalMoney = totalMoney;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public void setStatusMsg(String statusMsg) {
                this.statusMsg = statusMsg;
            }

            public void setAlertDate(String alertDate) {
                this.alertDate = alertDate;
            }

            public void setMsg(String msg) {
                this.msg = msg;
            }

            public void setCode_img_url(String code_img_url) {
                this.code_img_url = code_img_url;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public int getId() {
                return id;
            }

            public int getJhAccountLogId() {
                return jhAccountLogId;
            }

            public String getOrderNo() {
                return orderNo;
            }

            public String getOrderName() {
                return orderName;
            }

            public int getPayOrderId() {
                return payOrderId;
            }

            public int getPrice() {
                return price;
            }

            public int getPayMoney() {
                return payMoney;
            }

            public int getSysDeviceCount() {
                return sysDeviceCount;
            }

            public int getTotalMoney() {
                return totalMoney;
            }

            public int getStatus() {
                return status;
            }

            public String getStatusMsg() {
                return statusMsg;
            }

            public String getAlertDate() {
                return alertDate;
            }

            public String getMsg() {
                return msg;
            }

            public String getCode_img_url() {
                return code_img_url;
            }

            public String getContent() {
                return content;
            }
        }
    }

    /**
     * Same layout as DataBean, but with its own item class ListListBeanX. The two item types are
     * not related by inheritance, so a ListListBean cannot be passed where a ListListBeanX is
     * expected, even though their fields match.
     */
    public static class RowsBean {
        public List<ListListBeanX> listList;
        public boolean hideButton;

        public boolean isHideButton() {
            return hideButton;
        }

        public void setHideButton(boolean hideButton) {
            this.hideButton = hideButton;
        }

        public List<ListListBeanX> getListList() {
            return listList;
        }

        public void setListList(List<ListListBeanX> listList) {
            this.listList = listList;
        }

        /**
         * Field-for-field copy of ListListBean. A change to one item class has to be repeated in
         * the other for data and rows to be read the same way.
         */
        public static class ListListBeanX {
            public int id;
            public int jhAccountLogId;
            public String orderNo;
            public String orderName;
            public int payOrderId;
            public int price;
            public int payMoney;
            public int sysDeviceCount;
            public int totalMoney;
            public int status;
            public String statusMsg;
            public String alertDate;
            public String msg;
            public String code_img_url;
            public String content;

            public void setId(int id) {
                this.id = id;
            }

            public void setJhAccountLogId(int jhAccountLogId) {
                this.jhAccountLogId = jhAccountLogId;
            }

            public void setOrderNo(String orderNo) {
                this.orderNo = orderNo;
            }

            public void setOrderName(String orderName) {
                this.orderName = orderName;
            }

            public void setPayOrderId(int payOrderId) {
                this.payOrderId = payOrderId;
            }

            public void setPrice(int price) {
                this.price = price;
            }

            public void setPayMoney(int payMoney) {
                this.payMoney = payMoney;
            }

            public void setSysDeviceCount(int sysDeviceCount) {
                this.sysDeviceCount = sysDeviceCount;
            }

            public void setTotalMoney(int totalMoney) {
                this.totalMoney = totalMoney;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public void setStatusMsg(String statusMsg) {
                this.statusMsg = statusMsg;
            }

            public void setAlertDate(String alertDate) {
                this.alertDate = alertDate;
            }

            public void setMsg(String msg) {
                this.msg = msg;
            }

            public void setCode_img_url(String code_img_url) {
                this.code_img_url = code_img_url;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public int getId() {
                return id;
            }

            public int getJhAccountLogId() {
                return jhAccountLogId;
            }

            public String getOrderNo() {
                return orderNo;
            }

            public String getOrderName() {
                return orderName;
            }

            public int getPayOrderId() {
                return payOrderId;
            }

            public int getPrice() {
                return price;
            }

            public int getPayMoney() {
                return payMoney;
            }

            public int getSysDeviceCount() {
                return sysDeviceCount;
            }

            public int getTotalMoney() {
                return totalMoney;
            }

            public int getStatus() {
                return status;
            }

            public String getStatusMsg() {
                return statusMsg;
            }

            public String getAlertDate() {
                return alertDate;
            }

            public String getMsg() {
                return msg;
            }

            public String getCode_img_url() {
                return code_img_url;
            }

            public String getContent() {
                return content;
            }
        }
    }
}
