package com.lorsatix.pay.view.javabean;

import java.io.Serializable;
import java.util.List;

/**
 * A backend reply, read from its JSON by gson or fastjson; code, msg and the alert come from BeanUtils.
 */
public class GetPlanPayOne extends BeanUtils {
    public DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        public int total_fee;
        public int status;
        public String statusMsg;
        public String progress;
        public String time_start;
        public int isStop;
        public String orderId;
        public int serviceFee;
        public Number rate;
        public int trueMoney;
        public String bankCard;
        public String payee;
        public String payExp;
        public String insertDate;
        public List<ListBean> list;

        public int getTotal_fee() {
            return total_fee;
        }

        public int getStatus() {
            return status;
        }

        public String getStatusMsg() {
            return statusMsg;
        }

        public String getProgress() {
            return progress;
        }

        public String getTime_start() {
            return time_start;
        }

        public int getIsStop() {
            return isStop;
        }

        public String getOrderId() {
            return orderId;
        }

        public int getServiceFee() {
            return serviceFee;
        }

        public Number getRate() {
            return rate;
        }

        public int getTrueMoney() {
            return trueMoney;
        }

        public String getBankCard() {
            return bankCard;
        }

        public String getPayee() {
            return payee;
        }

        public String getPayExp() {
            return payExp;
        }

        public String getInsertDate() {
            return insertDate;
        }

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean implements Serializable {
            public int status;
            public String statusMsg;
            public String resultMsg;
            public int trueMoney;
            public int serviceFee;
            public Number rate;
            public int one_fee;
            public String payMent;
            public String time_start;
            public String bankOrderId;
            public String source;

            public int getStatus() {
                return status;
            }

            public String getStatusMsg() {
                return statusMsg;
            }

            public String getResultMsg() {
                return resultMsg;
            }

            public int getTrueMoney() {
                return trueMoney;
            }

            public int getServiceFee() {
                return serviceFee;
            }

            public Number getRate() {
                return rate;
            }

            public int getOne_fee() {
                return one_fee;
            }

            public String getPayMent() {
                return payMent;
            }

            public String getTime_start() {
                return time_start;
            }

            public String getBankOrderId() {
                return bankOrderId;
            }

            public String getSource() {
                return source;
            }
        }
    }
}
