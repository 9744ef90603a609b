/*
 * Holds a parsed bank-card list response: data carries one card, rows carries a list of cards, and
 * the status fields code, innerCode, msg, alertMsg, alertType and total come from BeanUtils
 * through the accessors here. Each card bean stores its amounts and status as ints, defaultRefound
 * as a boolean, and everything else, including the card number, dates and identifiers, as Strings.
 * The outer class and both card types implement Serializable, so serializing a response also
 * writes the card objects it reaches.
 */
package com.lorsatix.pay.view.javabean;

import java.io.Serializable;
import java.util.List;

/**
 * BeanUtils fields are written only if BeanUtils is itself Serializable; otherwise, when the
 * object is read back, they are reset by its no-argument constructor. With no declared
 * serialVersionUID, any change to the members changes the computed UID, and earlier serialized
 * objects then fail to deserialize.
 */
public class GetDKBankCardList extends BeanUtils implements Serializable {

    /**
     * Both fields are public and start null. Their getters return the stored references without
     * copying, so a caller must null-check them and should know that edits to the returned list
     * land in this object.
     */
    public DataBean data;
    public List<RowsBean> rows;

    public String getAlertMsg() {
        return alertMsg;
    }

    public int getAlertType() {
        return alertType;
    }

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public int getInnerCode() {
        return innerCode;
    }

    public String getMsg() {
        return msg;
    }

    public List<RowsBean> getRows() {
        return rows;
    }

    public int getTotal() {
        return total;
    }

    public void setAlertMsg(String alertMsg) {
        this.alertMsg = alertMsg;
    }

    public void setAlertType(int alertType) {
        this.alertType = alertType;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setInnerCode(int innerCode) {
        this.innerCode = innerCode;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setRows(List<RowsBean> rows) {
        this.rows = rows;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    /**
     * RowsBean and DataBean declare the same eighteen fields but are unrelated types, so a card
     * from data cannot be added to rows without copying it field by field.
     */
    public static class RowsBean implements Serializable {
        /**
         * spentAmount : 0
         * status : 1
         * zDBusChannelId :
         * eachAmount : 200000
         * cardType : 0
         * defaultRefound : false
         * bank : 招行
         * englishName :
         * dailyAmount : 200000
         */

        public int spentAmount;
        public int status;
        /**
         * The field begins with a lowercase zD, but its accessors are getZDBusChannelId and
         * setZDBusChannelId. Bean introspection leaves a name whose first two letters are capitals
         * as it is, so tools that map by accessor see the property ZDBusChannelId, not
         * zDBusChannelId.
         */
        public String zDBusChannelId;
        public int eachAmount;
        public int cardType;
        public String chineseName;
        /**
         * A card whose flag was never set reads false, which cannot be told apart from an explicit
         * false.
         */
        public boolean defaultRefound;
        /**
         * The underscore name is kept in the field and in its get_id and set_id accessors, so
         * lookups by field name and by accessor name both resolve to _id.
         */
        public String _id;
        public String tel;
        public String mobile;
        public String bank;
        public String panDate;
        public String cvn2;
        public String sbNo;
        /**
         * The card number is a String, so leading zeros are kept and no numeric range applies.
         * Like the other fields, it is written out whenever the object is serialized.
         */
        public String cardNum;
        public String englishName;
        public String bankCardId;
        /**
         * Like eachAmount, this is an int that defaults to 0 when never set, so a 0 here cannot be
         * told apart from an absent value.
         */
        public int dailyAmount;

        public int getSpentAmount() {
            return spentAmount;
        }

        public int getStatus() {
            return status;
        }

        public String getZDBusChannelId() {
            return zDBusChannelId;
        }

        public int getEachAmount() {
            return eachAmount;
        }

        public int getCardType() {
            return cardType;
        }

        public String getChineseName() {
            return chineseName;
        }

        public boolean isDefaultRefound() {
            return defaultRefound;
        }

        public String get_id() {
            return _id;
        }

        public String getTel() {
            return tel;
        }

        public String getMobile() {
            return mobile;
        }

        public String getBank() {
            return bank;
        }

        public String getPanDate() {
            return panDate;
        }

        public String getCvn2() {
            return cvn2;
        }

        public String getSbNo() {
            return sbNo;
        }

        public String getCardNum() {
            return cardNum;
        }

        public String getEnglishName() {
            return englishName;
        }

        public String getBankCardId() {
            return bankCardId;
        }

        public int getDailyAmount() {
            return dailyAmount;
        }

        public void setSpentAmount(int spentAmount) {
            this.spentAmount = spentAmount;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setZDBusChannelId(String zDBusChannelId) {
            this.zDBusChannelId = zDBusChannelId;
        }

        public void setEachAmount(int eachAmount) {
            this.eachAmount = eachAmount;
        }

        public void setCardType(int cardType) {
            this.cardType = cardType;
        }

        public void setChineseName(String chineseName) {
            this.chineseName = chineseName;
        }

        public void setDefaultRefound(boolean defaultRefound) {
            this.defaultRefound = defaultRefound;
        }

        public void set_id(String _id) {
            this._id = _id;
        }

        public void setTel(String tel) {
            this.tel = tel;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public void setBank(String bank) {
            this.bank = bank;
        }

        public void setPanDate(String panDate) {
            this.panDate = panDate;
        }

        public void setCvn2(String cvn2) {
            this.cvn2 = cvn2;
        }

        public void setSbNo(String sbNo) {
            this.sbNo = sbNo;
        }

        public void setCardNum(String cardNum) {
            this.cardNum = cardNum;
        }

        public void setEnglishName(String englishName) {
            this.englishName = englishName;
        }

        public void setBankCardId(String bankCardId) {
            this.bankCardId = bankCardId;
        }

        public void setDailyAmount(int dailyAmount) {
            this.dailyAmount = dailyAmount;
        }
    }

    /**
     * A single card in the same shape as a row. It lives under data, so it is null until setData
     * or direct assignment fills that field.
     */
    public static class DataBean implements Serializable {
        /**
         * spentAmount : 0
         * status : 1
         * zDBusChannelId :
         * eachAmount : 200000
         * cardType : 0
         * defaultRefound : false
         * bank : 招行
         * englishName :
         * dailyAmount : 200000
         */

        public int spentAmount;
        /**
         * status and cardType are ints that default to 0, so a card with no status set reads as 0,
         * not as the sample's 1.
         */
        public int status;
        public String zDBusChannelId;
        public int eachAmount;
        public int cardType;
        public String chineseName;
        public boolean defaultRefound;
        public String _id;
        public String tel;
        public String mobile;
        public String bank;
        public String panDate;
        public String cvn2;
        public String sbNo;
        /**
         * cardNum and cvn2 are plain Strings, copied into the serialized form along with every
         * other field of this bean.
         */
        public String cardNum;
        public String englishName;
        public String bankCardId;
        /**
         * Holds whole numbers up to 2147483647. The sample value 200000 equals the sample
         * eachAmount, but nothing in this class links the two.
         */
        public int dailyAmount;

        public int getSpentAmount() {
            return spentAmount;
        }

        public int getStatus() {
            return status;
        }

        public String getZDBusChannelId() {
            return zDBusChannelId;
        }

        public int getEachAmount() {
            return eachAmount;
        }

        public int getCardType() {
            return cardType;
        }

        public String getChineseName() {
            return chineseName;
        }

        public boolean isDefaultRefound() {
            return defaultRefound;
        }

        public String get_id() {
            return _id;
        }

        public String getTel() {
            return tel;
        }

        public String getMobile() {
            return mobile;
        }

        public String getBank() {
            return bank;
        }

        public String getPanDate() {
            return panDate;
        }

        public String getCvn2() {
            return cvn2;
        }

        public String getSbNo() {
            return sbNo;
        }

        public String getCardNum() {
            return cardNum;
        }

        public String getEnglishName() {
            return englishName;
        }

        public String getBankCardId() {
            return bankCardId;
        }

        public int getDailyAmount() {
            return dailyAmount;
        }

        public void setSpentAmount(int spentAmount) {
            this.spentAmount = spentAmount;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setZDBusChannelId(String zDBusChannelId) {
            this.zDBusChannelId = zDBusChannelId;
        }

        public void setEachAmount(int eachAmount) {
            this.eachAmount = eachAmount;
        }

        public void setCardType(int cardType) {
            this.cardType = cardType;
        }

        public void setChineseName(String chineseName) {
            this.chineseName = chineseName;
        }

        public void setDefaultRefound(boolean defaultRefound) {
            this.defaultRefound = defaultRefound;
        }

        public void set_id(String _id) {
            this._id = _id;
        }

        public void setTel(String tel) {
            this.tel = tel;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public void setBank(String bank) {
            this.bank = bank;
        }

        public void setPanDate(String panDate) {
            this.panDate = panDate;
        }

        public void setCvn2(String cvn2) {
            this.cvn2 = cvn2;
        }

        public void setSbNo(String sbNo) {
            this.sbNo = sbNo;
        }

        public void setCardNum(String cardNum) {
            this.cardNum = cardNum;
        }

        public void setEnglishName(String englishName) {
            this.englishName = englishName;
        }

        public void setBankCardId(String bankCardId) {
            this.bankCardId = bankCardId;
        }

        public void setDailyAmount(int dailyAmount) {
            this.dailyAmount = dailyAmount;
        }
    }
}
