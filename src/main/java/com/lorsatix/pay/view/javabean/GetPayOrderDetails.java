package com.lorsatix.pay.view.javabean;

import java.io.Serializable;

/**
 * A backend reply, read from its JSON by gson or fastjson; code, msg and the alert come from BeanUtils.
 */
public class GetPayOrderDetails extends BeanUtils {
    public DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        public String goodsPayStatusName;
        public String consignee;
        public String consigneeMobile;
        public String addressInfo;
        public String content;
        public int money;
        public String goodsCount;
        public int totalMoney;
        public int expresMoney;
        public int payOrderTotalMoney;
        public int paymentsMoney;
        public String jyPayOrderId;
        public String timeStart;
        public String timeEnd;
        public String tradeType;
        public String payNum;
        public String deliveryTime;
        public String expressCompany;
        public String expressNo;
        public int goodsPayStatus;
        public String alertDate;

        public String getGoodsPayStatusName() {
            return goodsPayStatusName;
        }

        public String getConsignee() {
            return consignee;
        }

        public String getConsigneeMobile() {
            return consigneeMobile;
        }

        public String getAddressInfo() {
            return addressInfo;
        }

        public String getContent() {
            return content;
        }

        public int getMoney() {
            return money;
        }

        public String getGoodsCount() {
            return goodsCount;
        }

        public int getTotalMoney() {
            return totalMoney;
        }

        public int getExpresMoney() {
            return expresMoney;
        }

        public int getPayOrderTotalMoney() {
            return payOrderTotalMoney;
        }

        public int getPaymentsMoney() {
            return paymentsMoney;
        }

        public String getJyPayOrderId() {
            return jyPayOrderId;
        }

        public String getTimeStart() {
            return timeStart;
        }

        public String getTimeEnd() {
            return timeEnd;
        }

        public String getTradeType() {
            return tradeType;
        }

        public String getPayNum() {
            return payNum;
        }

        public String getDeliveryTime() {
            return deliveryTime;
        }

        public String getExpressCompany() {
            return expressCompany;
        }

        public String getExpressNo() {
            return expressNo;
        }

        public int getGoodsPayStatus() {
            return goodsPayStatus;
        }

        public String getAlertDate() {
            return alertDate;
        }
    }
}
