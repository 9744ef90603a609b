/*
 * Holds a result as plain mutable objects: one DataBean record in data and a list of RowsBean
 * records in rows. Nothing here computes, validates or converts values. Each setter stores its
 * argument and each getter returns the field, so calls may come in any order, and a getter called
 * before its setter returns null. Every field is public, so code can also read or write it without
 * the accessors. DataBean and RowsBean declare the same 32 fields with the same types, but they
 * are unrelated classes, so a value of one cannot be assigned to the other and any field change
 * must be made in both.
 */
package com.lorsatix.pay.view.javabean;

import java.util.List;

/**
 * Adds only the data and rows properties to what it inherits, and overrides no inherited method.
 */
public class GetUserSettleInDetail extends BeanUtils {

    /**
     * Single-record part of the result; stays null until setData is called or the public field is
     * assigned.
     */
    public DataBean data;

    /**
     * Multi-record part of the result; null until set, which is not the same as an empty list, so
     * code that iterates it must check for null first.
     */
    public List<RowsBean> rows;

    /**
     * Returns the stored reference itself, so changes made through it show up for every holder of
     * this object.
     */
    public DataBean getData() {
        return data;
    }

    /**
     * Hands back the very list that was set, not a copy; adding or removing elements through it
     * changes this object's rows.
     */
    public List<RowsBean> getRows() {
        return rows;
    }

    /**
     * Accepts null and replaces any previous record whole, without merging field values.
     */
    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Keeps a reference to the caller's list, so later changes the caller makes to that list show
     * up here too.
     */
    public void setRows(List<RowsBean> rows) {
        this.rows = rows;
    }

    /**
     * Flat record of String and Integer fields with one getter and setter per field; it has only
     * the default constructor, so every field starts as null.
     */
    public static class DataBean {
        public String account;
        public String aliPayDate;
        public String licenseUrl;
        /**
         * Integer wrappers such as this one start as null, and unboxing a null into an int throws
         * NullPointerException, so check before using the value as an int.
         */
        public Integer accountType;
        public String payTagType;
        public String county;
        public Integer countyId;
        public String merChantId;
        public Integer xwshId;
        public String storeHeaderImgUrl;
        public String businessLicense;
        /**
         * Held as a String, while the neighbouring aliPayHXTStatus is an Integer; they are
         * separate fields and nothing here keeps them in step.
         */
        public String aliPayStatus;
        public Integer aliPayHXTStatus;
        public String tagStatus;
        public Integer cityId;
        public String city;
        public String weChatDate;
        /**
         * Dates such as this one are kept as raw Strings; no parsing or format check happens in
         * this class, so any text is stored exactly as given.
         */
        public String insertDate;
        public Integer init;
        public String taguuid;
        public String province;
        public String storeIndoorImgUrl;
        public String address;
        public String userShortName;
        public String storeCashierImgUrl;
        public String businessName;
        public Integer provinceId;
        /**
         * weChatPayStatus is an Integer while weChatStatus below is a String; they are independent
         * fields with no link enforced here.
         */
        public Integer weChatPayStatus;
        public String jyuuid;
        /**
         * The field is spelled qRCodeUrl, but its accessors are getQrcodeUrl and setQrcodeUrl, so
         * the JavaBeans property name is qrcodeUrl. Code that maps by field name sees a different
         * key from code that maps by accessor, and a rename must keep both spellings in mind.
         */
        public String qRCodeUrl;
        public String weChatStatus;
        /**
         * An Integer rather than a boolean, so besides null it can hold any int; this class does
         * not restrict it to particular values.
         */
        public Integer showQRCode;

        public String getAccount() {
            return account;
        }

        /**
         * May return null, because accountType is an Integer that defaults to null.
         */
        public Integer getAccountType() {
            return accountType;
        }

        public String getAddress() {
            return address;
        }

        public String getAliPayDate() {
            return aliPayDate;
        }

        public Integer getAliPayHXTStatus() {
            return aliPayHXTStatus;
        }

        public String getAliPayStatus() {
            return aliPayStatus;
        }

        public String getBusinessLicense() {
            return businessLicense;
        }

        public String getBusinessName() {
            return businessName;
        }

        public String getCity() {
            return city;
        }

        public Integer getCityId() {
            return cityId;
        }

        public String getCounty() {
            return county;
        }

        public Integer getCountyId() {
            return countyId;
        }

        public Integer getInit() {
            return init;
        }

        public String getInsertDate() {
            return insertDate;
        }

        public String getJyuuid() {
            return jyuuid;
        }

        public String getLicenseUrl() {
            return licenseUrl;
        }

        public String getMerChantId() {
            return merChantId;
        }

        public String getPayTagType() {
            return payTagType;
        }

        public String getProvince() {
            return province;
        }

        public Integer getProvinceId() {
            return provinceId;
        }

        /**
         * Getter for the qRCodeUrl field under the property name qrcodeUrl.
         */
        public String getQrcodeUrl() {
            return qRCodeUrl;
        }

        public Integer getShowQRCode() {
            return showQRCode;
        }

        public String getStoreCashierImgUrl() {
            return storeCashierImgUrl;
        }

        public String getStoreHeaderImgUrl() {
            return storeHeaderImgUrl;
        }

        public String getStoreIndoorImgUrl() {
            return storeIndoorImgUrl;
        }

        public String getTagStatus() {
            return tagStatus;
        }

        public String getTaguuid() {
            return taguuid;
        }

        public String getUserShortName() {
            return userShortName;
        }

        /**
         * Returns the raw String as stored; callers that need a date value must parse it
         * themselves.
         */
        public String getWeChatDate() {
            return weChatDate;
        }

        public Integer getWeChatPayStatus() {
            return weChatPayStatus;
        }

        public String getWeChatStatus() {
            return weChatStatus;
        }

        public Integer getXwshId() {
            return xwshId;
        }

        /**
         * Setters in this class store the argument unchanged, with no trimming, null check or
         * validation, so passing null clears the field.
         */
        public void setAccount(String account) {
            this.account = account;
        }

        public void setAccountType(Integer accountType) {
            this.accountType = accountType;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public void setAliPayDate(String aliPayDate) {
            this.aliPayDate = aliPayDate;
        }

        public void setAliPayHXTStatus(Integer aliPayHXTStatus) {
            this.aliPayHXTStatus = aliPayHXTStatus;
        }

        public void setAliPayStatus(String aliPayStatus) {
            this.aliPayStatus = aliPayStatus;
        }

        public void setBusinessLicense(String businessLicense) {
            this.businessLicense = businessLicense;
        }

        public void setBusinessName(String businessName) {
            this.businessName = businessName;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public void setCityId(Integer cityId) {
            this.cityId = cityId;
        }

        public void setCounty(String county) {
            this.county = county;
        }

        public void setCountyId(Integer countyId) {
            this.countyId = countyId;
        }

        public void setInit(Integer init) {
            this.init = init;
        }

        public void setInsertDate(String insertDate) {
            this.insertDate = insertDate;
        }

        public void setJyuuid(String jyuuid) {
            this.jyuuid = jyuuid;
        }

        public void setLicenseUrl(String licenseUrl) {
            this.licenseUrl = licenseUrl;
        }

        public void setMerChantId(String merChantId) {
            this.merChantId = merChantId;
        }

        public void setPayTagType(String payTagType) {
            this.payTagType = payTagType;
        }

        public void setProvince(String province) {
            this.province = province;
        }

        public void setProvinceId(Integer provinceId) {
            this.provinceId = provinceId;
        }

        /**
         * The parameter is named qrcodeUrl but it writes the qRCodeUrl field; both spellings refer
         * to the same value.
         */
        public void setQrcodeUrl(String qrcodeUrl) {
            this.qRCodeUrl = qrcodeUrl;
        }

        public void setShowQRCode(Integer showQRCode) {
            this.showQRCode = showQRCode;
        }

        public void setStoreCashierImgUrl(String storeCashierImgUrl) {
            this.storeCashierImgUrl = storeCashierImgUrl;
        }

        public void setStoreHeaderImgUrl(String storeHeaderImgUrl) {
            this.storeHeaderImgUrl = storeHeaderImgUrl;
        }

        public void setStoreIndoorImgUrl(String storeIndoorImgUrl) {
            this.storeIndoorImgUrl = storeIndoorImgUrl;
        }

        public void setTagStatus(String tagStatus) {
            this.tagStatus = tagStatus;
        }

        public void setTaguuid(String taguuid) {
            this.taguuid = taguuid;
        }

        public void setUserShortName(String userShortName) {
            this.userShortName = userShortName;
        }

        public void setWeChatDate(String weChatDate) {
            this.weChatDate = weChatDate;
        }

        public void setWeChatPayStatus(Integer weChatPayStatus) {
            this.weChatPayStatus = weChatPayStatus;
        }

        public void setWeChatStatus(String weChatStatus) {
            this.weChatStatus = weChatStatus;
        }

        public void setXwshId(Integer xwshId) {
            this.xwshId = xwshId;
        }
    }

    /**
     * Holds the same 32 fields as DataBean, declared in a different order. Field order has no
     * effect on the accessors, but a field added to one class must also be added to the other to
     * keep their shapes alike.
     */
    public static class RowsBean {
        public String account;
        public Integer accountType;
        public String payTagType;
        public Integer provinceId;
        public String aliPayDate;
        public String licenseUrl;
        public Integer xwshId;
        public String city;
        public String aliPayStatus;
        public String storeHeaderImgUrl;
        public String businessLicense;
        public String storeIndoorImgUrl;
        /**
         * An Integer here too, so a missing value stays null instead of becoming 0.
         */
        public Integer showQRCode;
        public Integer countyId;
        public Integer aliPayHXTStatus;
        public String jyuuid;
        public String weChatStatus;
        public String county;
        public String weChatDate;
        public Integer init;
        public String province;
        public String taguuid;
        public String merChantId;
        public String storeCashierImgUrl;
        public String businessName;
        public String tagStatus;
        public String insertDate;
        public Integer weChatPayStatus;
        public Integer cityId;
        public String address;
        public String userShortName;
        /**
         * Same qRCodeUrl field with qrcodeUrl-named accessors as in DataBean.
         */
        public String qRCodeUrl;

        /**
         * Getters in RowsBean, like those in DataBean, supply no defaults, so an unset field
         * yields null.
         */
        public String getAccount() {
            return account;
        }

        public Integer getAccountType() {
            return accountType;
        }

        public String getAddress() {
            return address;
        }

        public String getAliPayDate() {
            return aliPayDate;
        }

        public Integer getAliPayHXTStatus() {
            return aliPayHXTStatus;
        }

        public String getAliPayStatus() {
            return aliPayStatus;
        }

        public String getBusinessLicense() {
            return businessLicense;
        }

        public String getBusinessName() {
            return businessName;
        }

        public String getCity() {
            return city;
        }

        public Integer getCityId() {
            return cityId;
        }

        public String getCounty() {
            return county;
        }

        public Integer getCountyId() {
            return countyId;
        }

        public Integer getInit() {
            return init;
        }

        public String getInsertDate() {
            return insertDate;
        }

        public String getJyuuid() {
            return jyuuid;
        }

        public String getLicenseUrl() {
            return licenseUrl;
        }

        public String getMerChantId() {
            return merChantId;
        }

        public String getPayTagType() {
            return payTagType;
        }

        public String getProvince() {
            return province;
        }

        public Integer getProvinceId() {
            return provinceId;
        }

        /**
         * Returns null when no URL was set.
         */
        public String getQrcodeUrl() {
            return qRCodeUrl;
        }

        public Integer getShowQRCode() {
            return showQRCode;
        }

        public String getStoreCashierImgUrl() {
            return storeCashierImgUrl;
        }

        public String getStoreHeaderImgUrl() {
            return storeHeaderImgUrl;
        }

        public String getStoreIndoorImgUrl() {
            return storeIndoorImgUrl;
        }

        public String getTagStatus() {
            return tagStatus;
        }

        public String getTaguuid() {
            return taguuid;
        }

        public String getUserShortName() {
            return userShortName;
        }

        public String getWeChatDate() {
            return weChatDate;
        }

        public Integer getWeChatPayStatus() {
            return weChatPayStatus;
        }

        public String getWeChatStatus() {
            return weChatStatus;
        }

        public Integer getXwshId() {
            return xwshId;
        }

        public void setAccount(String account) {
            this.account = account;
        }

        public void setAccountType(Integer accountType) {
            this.accountType = accountType;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public void setAliPayDate(String aliPayDate) {
            this.aliPayDate = aliPayDate;
        }

        public void setAliPayHXTStatus(Integer aliPayHXTStatus) {
            this.aliPayHXTStatus = aliPayHXTStatus;
        }

        public void setAliPayStatus(String aliPayStatus) {
            this.aliPayStatus = aliPayStatus;
        }

        public void setBusinessLicense(String businessLicense) {
            this.businessLicense = businessLicense;
        }

        public void setBusinessName(String businessName) {
            this.businessName = businessName;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public void setCityId(Integer cityId) {
            this.cityId = cityId;
        }

        public void setCounty(String county) {
            this.county = county;
        }

        public void setCountyId(Integer countyId) {
            this.countyId = countyId;
        }

        public void setInit(Integer init) {
            this.init = init;
        }

        public void setInsertDate(String insertDate) {
            this.insertDate = insertDate;
        }

        public void setJyuuid(String jyuuid) {
            this.jyuuid = jyuuid;
        }

        public void setLicenseUrl(String licenseUrl) {
            this.licenseUrl = licenseUrl;
        }

        public void setMerChantId(String merChantId) {
            this.merChantId = merChantId;
        }

        public void setPayTagType(String payTagType) {
            this.payTagType = payTagType;
        }

        public void setProvince(String province) {
            this.province = province;
        }

        public void setProvinceId(Integer provinceId) {
            this.provinceId = provinceId;
        }

        /**
         * Writes the same field that getQrcodeUrl reads, despite the different capitalisation.
         */
        public void setQrcodeUrl(String qrcodeUrl) {
            this.qRCodeUrl = qrcodeUrl;
        }

        public void setShowQRCode(Integer showQRCode) {
            this.showQRCode = showQRCode;
        }

        public void setStoreCashierImgUrl(String storeCashierImgUrl) {
            this.storeCashierImgUrl = storeCashierImgUrl;
        }

        public void setStoreHeaderImgUrl(String storeHeaderImgUrl) {
            this.storeHeaderImgUrl = storeHeaderImgUrl;
        }

        public void setStoreIndoorImgUrl(String storeIndoorImgUrl) {
            this.storeIndoorImgUrl = storeIndoorImgUrl;
        }

        public void setTagStatus(String tagStatus) {
            this.tagStatus = tagStatus;
        }

        public void setTaguuid(String taguuid) {
            this.taguuid = taguuid;
        }

        public void setUserShortName(String userShortName) {
            this.userShortName = userShortName;
        }

        public void setWeChatDate(String weChatDate) {
            this.weChatDate = weChatDate;
        }

        public void setWeChatPayStatus(Integer weChatPayStatus) {
            this.weChatPayStatus = weChatPayStatus;
        }

        public void setWeChatStatus(String weChatStatus) {
            this.weChatStatus = weChatStatus;
        }

        /**
         * xwshId is an Integer, so null is accepted here and makes getXwshId return null.
         */
        public void setXwshId(Integer xwshId) {
            this.xwshId = xwshId;
        }
    }
}
