package com.lorsatix.pay.view.javabean;

import java.io.Serializable;
import java.util.List;

/**
 * A backend reply, read from its JSON by gson or fastjson; code, msg and the alert come from BeanUtils.
 */
public class GetBankElementsTemporaryList extends BeanUtils {
    public List<RowsBean> rows;

    public List<RowsBean> getRows() {
        return rows;
    }

    public static class RowsBean implements Serializable {
        public String cardNum;
        public int cardType;
        public String id;
        public int magneticCardType;
        public int magneticType;
        public int money;
        public String payDate;
        public String plainCardNum;

        public String getCardNum() {
            return cardNum;
        }

        public int getCardType() {
            return cardType;
        }

        public String getId() {
            return id;
        }

        public int getMagneticCardType() {
            return magneticCardType;
        }

        public int getMagneticType() {
            return magneticType;
        }

        public int getMoney() {
            return money;
        }

        public String getPayDate() {
            return payDate;
        }

        public String getPlainCardNum() {
            return plainCardNum;
        }
    }
}
