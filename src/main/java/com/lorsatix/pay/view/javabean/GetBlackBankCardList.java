package com.lorsatix.pay.view.javabean;

import java.io.Serializable;
import java.util.List;

/**
 * A backend reply, read from its JSON by gson or fastjson; code, msg and the alert come from BeanUtils.
 */
public class GetBlackBankCardList extends BeanUtils {
    public List<RowsBean> rows;

    public List<RowsBean> getRows() {
        return rows;
    }

    public static class RowsBean implements Serializable {
        public int auditStatus;
        public String blackBankCardId;
        public String bankAllName;
        public String cardNum;
        public int cardType;
        public String desc;
        public String lockTime;
        public String lockingReason;
        public String sbNo;

        public int getAuditStatus() {
            return auditStatus;
        }

        public String getBlackBankCardId() {
            return blackBankCardId;
        }

        public String getBankAllName() {
            return bankAllName;
        }

        public String getCardNum() {
            return cardNum;
        }

        public int getCardType() {
            return cardType;
        }

        public String getDesc() {
            return desc;
        }

        public String getLockTime() {
            return lockTime;
        }

        public String getLockingReason() {
            return lockingReason;
        }

        public String getSbNo() {
            return sbNo;
        }
    }
}
