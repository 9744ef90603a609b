package com.lorsatix.pay.view.javabean;

import java.io.Serializable;

/**
 * A backend reply, read from its JSON by gson or fastjson; code, msg and the alert come from BeanUtils.
 */
public class GetJHAccountLogOne extends BeanUtils {
    public DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        public int status;
        public String statusName;
        public int payOrderId;
        public String payMsg;
        public String jyAccountLogId;
        public int id;
        public String codeImgUrl;
        public String desc;
        public int money;
        public String tradeType;
        public int payType;
        public int businessType;
        public String payNum;
        public String content;
        public String insertDate;
        public String jyPayOrderId;
        public String merchantName;
        public String payInfo;
        public String out_transaction_id;
        public String bankOrderId;
        public String userContent;
        public int allServiceFee;
        public Number rate;
        public int trueMoney;
        public String mccType;
        public int continueToPay;

        public int getStatus() {
            return status;
        }

        public String getStatusName() {
            return statusName;
        }

        public int getPayOrderId() {
            return payOrderId;
        }

        public String getPayMsg() {
            return payMsg;
        }

        public String getJyAccountLogId() {
            return jyAccountLogId;
        }

        public int getId() {
            return id;
        }

        public String getCodeImgUrl() {
            return codeImgUrl;
        }

        public String getDesc() {
            return desc;
        }

        public int getMoney() {
            return money;
        }

        public String getTradeType() {
            return tradeType;
        }

        public int getPayType() {
            return payType;
        }

        public int getBusinessType() {
            return businessType;
        }

        public String getPayNum() {
            return payNum;
        }

        public String getContent() {
            return content;
        }

        public String getInsertDate() {
            return insertDate;
        }

        public String getJyPayOrderId() {
            return jyPayOrderId;
        }

        public String getMerchantName() {
            return merchantName;
        }

        public String getPayInfo() {
            return payInfo;
        }

        public String getOut_transaction_id() {
            return out_transaction_id;
        }

        public String getBankOrderId() {
            return bankOrderId;
        }

        public String getUserContent() {
            return userContent;
        }

        public int getAllServiceFee() {
            return allServiceFee;
        }

        public Number getRate() {
            return rate;
        }

        public int getTrueMoney() {
            return trueMoney;
        }

        public String getMccType() {
            return mccType;
        }

        public int getContinueToPay() {
            return continueToPay;
        }
    }
}
