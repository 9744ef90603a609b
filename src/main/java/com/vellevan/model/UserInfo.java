/*
 * Holds a user's profile as public string fields with matching getters and setters: identifiers,
 * name and phone, card number, location ids, three rates and four image slots. Setters store their
 * argument unchanged with no checks, so rates stay unparsed text and every field reads as null
 * until it is set.
 */
package com.vellevan.model;

import java.io.Serializable;

/**
 * <p>说明：获取用户信息的实体类</p>
 */
public class UserInfo implements Serializable {

    /**
     * Like every field here, it is public, so code may bypass the setter, and the getter then
     * returns whatever was assigned directly.
     */
    public String agentId;
    public String cardNo;
    public String cerfitId;
    public String cityId;
    /**
     * Rates are kept as text, so any arithmetic on them needs parsing by the caller, and a null
     * (unset) rate must be handled there as well.
     */
    public String creditRate;
    public String debitRate;
    public String dfRate;
    /**
     * Four independent image fields, each with its own getter and setter; setting one never
     * touches the others, and an unset slot reads as null.
     */
    public String imageData1;
    public String imageData2;
    public String imageData3;
    public String imageData4;
    public String name;
    public String phoneNo;
    public String provinceId;
    public String userId;

    public String getAgentId() {
        return agentId;
    }

    public String getCardNo() {
        return cardNo;
    }

    public String getCerfitId() {
        return cerfitId;
    }

    public String getCityId() {
        return cityId;
    }

    public String getCreditRate() {
        return creditRate;
    }

    public String getDebitRate() {
        return debitRate;
    }

    public String getDfRate() {
        return dfRate;
    }

    public String getImageData1() {
        return imageData1;
    }

    public String getImageData2() {
        return imageData2;
    }

    public String getImageData3() {
        return imageData3;
    }

    public String getImageData4() {
        return imageData4;
    }

    public String getName() {
        return name;
    }

    public String getPhoneNo() {
        return phoneNo;
    }

    public String getProvinceId() {
        return provinceId;
    }

    public String getUserId() {
        return userId;
    }

    public void setAgentId(String agentId) {
        this.agentId = agentId;
    }

    public void setCardNo(String cardNo) {
        this.cardNo = cardNo;
    }

    public void setCerfitId(String cerfitId) {
        this.cerfitId = cerfitId;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public void setCreditRate(String creditRate) {
        this.creditRate = creditRate;
    }

    public void setDebitRate(String debitRate) {
        this.debitRate = debitRate;
    }

    public void setDfRate(String dfRate) {
        this.dfRate = dfRate;
    }

    public void setImageData1(String imageData1) {
        this.imageData1 = imageData1;
    }

    public void setImageData2(String imageData2) {
        this.imageData2 = imageData2;
    }

    public void setImageData3(String imageData3) {
        this.imageData3 = imageData3;
    }

    public void setImageData4(String imageData4) {
        this.imageData4 = imageData4;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPhoneNo(String phoneNo) {
        this.phoneNo = phoneNo;
    }

    public void setProvinceId(String provinceId) {
        this.provinceId = provinceId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
