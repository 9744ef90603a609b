package com.lorsatix.pay.view.javabean;

import java.io.Serializable;

/**
 * A backend reply, read from its JSON by gson or fastjson; code, msg and the alert come from BeanUtils.
 */
public class GetSysDeviceOrderDetail extends BeanUtils {
    public DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        public String statusMsg;
        public String consignee;
        public String consigneeMobile;
        public String proName;
        public String cityName;
        public String addressInfo;
        public String orderName;
        public int price;
        public int sysDeviceCount;
        public int totalMoney;
        public int freight;
        public int orderTotalMoney;
        public int payMoney;
        public String orderNo;
        public String insertDate;
        public String time_end;
        public String payWay;
        public String payAccount;
        public String deliveryTime;
        public String expressNo;
        public String expressCompany;
        public String receivingTime;
        public int status;
        public String code_img_url;
        public String msg;

        public String getStatusMsg() {
            return statusMsg;
        }

        public String getConsignee() {
            return consignee;
        }

        public String getConsigneeMobile() {
            return consigneeMobile;
        }

        public String getProName() {
            return proName;
        }

        public String getCityName() {
            return cityName;
        }

        public String getAddressInfo() {
            return addressInfo;
        }

        public String getOrderName() {
            return orderName;
        }

        public int getPrice() {
            return price;
        }

        public int getSysDeviceCount() {
            return sysDeviceCount;
        }

        public int getTotalMoney() {
            return totalMoney;
        }

        public int getFreight() {
            return freight;
        }

        public int getOrderTotalMoney() {
            return orderTotalMoney;
        }

        public int getPayMoney() {
            return payMoney;
        }

        public String getOrderNo() {
            return orderNo;
        }

        public String getInsertDate() {
            return insertDate;
        }

        public String getTime_end() {
            return time_end;
        }

        public String getPayWay() {
            return payWay;
        }

        public String getPayAccount() {
            return payAccount;
        }

        public String getDeliveryTime() {
            return deliveryTime;
        }

        public String getExpressNo() {
            return expressNo;
        }

        public String getExpressCompany() {
            return expressCompany;
        }

        public String getReceivingTime() {
            return receivingTime;
        }

        public int getStatus() {
            return status;
        }

        public String getCode_img_url() {
            return code_img_url;
        }

        public String getMsg() {
            return msg;
        }
    }
}
