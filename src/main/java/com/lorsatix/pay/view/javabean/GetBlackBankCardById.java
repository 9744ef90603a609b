package com.lorsatix.pay.view.javabean;

import java.io.Serializable;
import java.util.List;

/**
 * A backend reply, read from its JSON by gson or fastjson; code, msg and the alert come from BeanUtils.
 */
public class GetBlackBankCardById extends BeanUtils {
    public DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        public List<AuditStatusMsgBean> auditStatusMsg;
        public String bankAllName;
        public int cardType;
        public String cardNum;
        public String idCardNum;
        public String name;
        public String phone;
        public String statusMsg;
        public boolean isNeedAudit;
        public String frontIDCardUrl;
        public String negativeIdCardUrl;
        public String desc;
        public String insertDate;
        public int auditStatus;

        public List<AuditStatusMsgBean> getAuditStatusMsg() {
            return auditStatusMsg;
        }

        public String getBankAllName() {
            return bankAllName;
        }

        public int getCardType() {
            return cardType;
        }

        public String getCardNum() {
            return cardNum;
        }

        public String getIdCardNum() {
            return idCardNum;
        }

        public String getName() {
            return name;
        }

        public String getPhone() {
            return phone;
        }

        public String getStatusMsg() {
            return statusMsg;
        }

        public boolean isIsNeedAudit() {
            return isNeedAudit;
        }

        public String getFrontIDCardUrl() {
            return frontIDCardUrl;
        }

        public String getNegativeIdCardUrl() {
            return negativeIdCardUrl;
        }

        public String getDesc() {
            return desc;
        }

        public String getInsertDate() {
            return insertDate;
        }

        public int getAuditStatus() {
            return auditStatus;
        }

        public static class AuditStatusMsgBean implements Serializable {
            public String insertDate;
            public String statusMsg;

            public String getInsertDate() {
                return insertDate;
            }

            public String getStatusMsg() {
                return statusMsg;
            }
        }
    }
}
