package com.lorsatix.pay.view.javabean;

import app.pay.citylist.IndexableItem;

/**
 * One row of CityActivity's indexed list. nickName is the text shown (a leading "&" puts the row
 * in the hot section at the top); fullName is its pinyin in capitals, which sorts the list and
 * gives the row's section letter. id, sbNo and bankName are what the row's backend record carries.
 */
public class CityItem implements IndexableItem {
    public String nickName;
    public String fullName;
    public int id;
    public String sbNo;
    public String bankName;

    public CityItem(String nickName, String fullName, int id, String sbNo, String bankName) {
        this.nickName = nickName;
        this.fullName = fullName;
        this.id = id;
        this.sbNo = sbNo;
        this.bankName = bankName;
    }

    public String getNickName() {
        return nickName;
    }

    public String getFullName() {
        return fullName;
    }

    @Override
    public String getItemForIndex() {
        return fullName;
    }

    @Override
    public String getDisplayInfo() {
        return nickName;
    }

    @Override
    public String getSBNo() {
        return sbNo;
    }

    @Override
    public String getBankName() {
        return bankName;
    }

    @Override
    public int getID() {
        return id;
    }
}
