package com.lorsatix.pay.view.javabean;

import java.io.Serializable;
import java.util.List;

/**
 * A backend reply, read from its JSON by gson or fastjson; code, msg and the alert come from BeanUtils.
 */
public class GetBankCardList extends BeanUtils {
    public List<RowsBean> rows;

    public List<RowsBean> getRows() {
        return rows;
    }

    public static class RowsBean implements Serializable {
        public String bankCardId;
        public String bank;
        public String tel;
        public String mobile;
        public int cardType;
        public String cvn2;
        public String panDate;
        public String sbNo;
        public boolean defaultRefound;
        public String cardNum;
        public int jhv3YLKJStatus;
        public int ylkjSmsStatus;

        public String getBankCardId() {
            return bankCardId;
        }

        public String getBank() {
            return bank;
        }

        public String getTel() {
            return tel;
        }

        public String getMobile() {
            return mobile;
        }

        public int getCardType() {
            return cardType;
        }

        public String getCvn2() {
            return cvn2;
        }

        public String getPanDate() {
            return panDate;
        }

        public String getSbNo() {
            return sbNo;
        }

        public boolean isDefaultRefound() {
            return defaultRefound;
        }

        public String getCardNum() {
            return cardNum;
        }

        public int getJhv3YLKJStatus() {
            return jhv3YLKJStatus;
        }

        public void setJhv3YLKJStatus(int jhv3YLKJStatus) {
            this.jhv3YLKJStatus = jhv3YLKJStatus;
        }

        public int getYlkjSmsStatus() {
            return ylkjSmsStatus;
        }
    }
}
