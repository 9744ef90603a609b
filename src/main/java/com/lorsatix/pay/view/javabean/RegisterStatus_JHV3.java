/*
 * Holds plain data with no logic: one DataBean under data, a list of RowsBean under rows, and the
 * status fields total, alertMsg, alertType, code, innerCode and msg from BeanUtils, exposed
 * through overridden accessors that return or store them unchanged. The outer class and both
 * nested types implement Serializable, so Java serialization writes an instance together with its
 * data bean and every row in the list. DataBean has thirty-eight fields. RowsBean has the same
 * fields minus mPOSBindingType. All fields are public and unchecked: Strings default to null, ints
 * to 0, and no field is checked against another.
 */
package com.lorsatix.pay.view.javabean;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so the JVM derives one from the class's structure. Adding or
 * removing a field or method changes that value, and bytes written before the change then fail to
 * read back with InvalidClassException. The fields declared in BeanUtils are written only if
 * BeanUtils is itself Serializable.
 */
public class RegisterStatus_JHV3 extends BeanUtils implements Serializable {

    /**
     * Written along with the outer object when serialized; a null data is written as null and
     * comes back as null.
     */
    public DataBean data;
    /**
     * List is not itself Serializable, so the list object actually stored here must be a
     * serializable implementation at runtime, or writing this object throws
     * NotSerializableException. It is stored and returned by reference, not copied.
     */
    public List<RowsBean> rows;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Returns the stored total; nothing here ties it to rows.size(), so the two can disagree.
     */
    @Override
    public int getTotal() {
        return total;
    }

    @Override
    public void setTotal(int total) {
        this.total = total;
    }

    public List<RowsBean> getRows() {
        return rows;
    }

    public void setRows(List<RowsBean> rows) {
        this.rows = rows;
    }

    @Override
    public String getAlertMsg() {
        return alertMsg;
    }

    @Override
    public void setAlertMsg(String alertMsg) {
        this.alertMsg = alertMsg;
    }

    @Override
    public int getAlertType() {
        return alertType;
    }

    @Override
    public void setAlertType(int alertType) {
        this.alertType = alertType;
    }

    @Override
    public int getCode() {
        return code;
    }

    @Override
    public void setCode(int code) {
        this.code = code;
    }

    @Override
    public int getInnerCode() {
        return innerCode;
    }

    @Override
    public void setInnerCode(int innerCode) {
        this.innerCode = innerCode;
    }

    /**
     * Returns msg exactly as stored; a null msg comes back null, with no default text substituted.
     */
    @Override
    public String getMsg() {
        return msg;
    }

    @Override
    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * Static nested and Serializable on its own, so it can be serialized without an outer
     * instance. It carries every RowsBean field plus mPOSBindingType.
     */
    public static class DataBean implements Serializable{

        /**
         * Account, bank, address and identity values are plain Strings with no format check; an
         * empty or malformed accountCode or idCode is stored as given.
         */
        public String accountCode;
        public String accountName;
        public String address;
        public String bankAllName;
        /**
         * Region data is kept as separate id and name pairs for bank, province, city and county,
         * and nothing keeps a pair consistent: cityId 5 with a cityName that belongs to another id
         * is accepted, and an unset id reads as 0.
         */
        public int bankCityId;
        public String bankCityName;
        public String bankName;
        public int bankProvinceId;
        public String bankProvinceName;
        public int cardType;
        public int cityId;
        public String cityName;
        public String contactLine;
        public int countyId;
        public String countyName;
        public String customerPhone;
        public String desc;
        public String idCode;
        /**
         * An int flag paired with a separate message String; neither setter touches the other, so
         * the flag can be nonzero while the message is null.
         */
        public int isNeedUploadIdCard;
        public String isNeedUploadIdCardMsg;
        public int jhv3PayPwdType;
        public int jhv3ewm;
        public int jhv3sys;
        public String loginCityName;
        /**
         * maxMoney and minMoney are independent ints; minMoney 500 with maxMoney 100 is stored
         * without complaint.
         */
        public int maxMoney;
        public String merchantName;
        public int minMoney;
        public String orderId;
        public String principal;
        public int provinceId;
        public String provinceName;
        /**
         * The field is qRCodeUrl, but under the JavaBeans naming rule getQRCodeUrl exposes a
         * property named QRCodeUrl, because a name whose first two letters are capitals keeps its
         * case. A mapper that goes by accessors and one that goes by fields use different keys for
         * this value.
         */
        public String qRCodeUrl;
        public String rangeDesc;
        public int sysMergePayOut;
        public String titelFee;
        public String titelFeeBZ;
        public int userMergePayOut;
        /**
         * Declared only here, not in RowsBean, so this value cannot be copied field for field into
         * a row, and code that handles both types must treat it separately.
         */
        public int mPOSBindingType;

        /**
         * The lowercase m after get makes the JavaBeans property name mPOSBindingType, which
         * matches the field, unlike the qRCodeUrl and QRCodeUrl split.
         */
        public int getmPOSBindingType() {
            return mPOSBindingType;
        }

        public void setmPOSBindingType(int mPOSBindingType) {
            this.mPOSBindingType = mPOSBindingType;
        }

        public String getAccountCode() {
            return accountCode;
        }

        public void setAccountCode(String accountCode) {
            this.accountCode = accountCode;
        }

        public String getAccountName() {
            return accountName;
        }

        public void setAccountName(String accountName) {
            this.accountName = accountName;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getBankAllName() {
            return bankAllName;
        }

        public void setBankAllName(String bankAllName) {
            this.bankAllName = bankAllName;
        }

        /**
         * Returns 0 when never set, which cannot be told apart from an explicit id of 0.
         */
        public int getBankCityId() {
            return bankCityId;
        }

        public void setBankCityId(int bankCityId) {
            this.bankCityId = bankCityId;
        }

        public String getBankCityName() {
            return bankCityName;
        }

        public void setBankCityName(String bankCityName) {
            this.bankCityName = bankCityName;
        }

        public String getBankName() {
            return bankName;
        }

        public void setBankName(String bankName) {
            this.bankName = bankName;
        }

        public int getBankProvinceId() {
            return bankProvinceId;
        }

        public void setBankProvinceId(int bankProvinceId) {
            this.bankProvinceId = bankProvinceId;
        }

        public String getBankProvinceName() {
            return bankProvinceName;
        }

        public void setBankProvinceName(String bankProvinceName) {
            this.bankProvinceName = bankProvinceName;
        }

        public int getCardType() {
            return cardType;
        }

        public void setCardType(int cardType) {
            this.cardType = cardType;
        }

        public int getCityId() {
            return cityId;
        }

        public void setCityId(int cityId) {
            this.cityId = cityId;
        }

        public String getCityName() {
            return cityName;
        }

        public void setCityName(String cityName) {
            this.cityName = cityName;
        }

        public String getContactLine() {
            return contactLine;
        }

        public void setContactLine(String contactLine) {
            this.contactLine = contactLine;
        }

        public int getCountyId() {
            return countyId;
        }

        public void setCountyId(int countyId) {
            this.countyId = countyId;
        }

        public String getCountyName() {
            return countyName;
        }

        public void setCountyName(String countyName) {
            this.countyName = countyName;
        }

        public String getCustomerPhone() {
            return customerPhone;
        }

        public void setCustomerPhone(String customerPhone) {
            this.customerPhone = customerPhone;
        }

        public String getDesc() {
            return desc;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public String getIdCode() {
            return idCode;
        }

        public void setIdCode(String idCode) {
            this.idCode = idCode;
        }

        /**
         * Returned as an int; any test of it against a particular value is left to the caller.
         */
        public int getIsNeedUploadIdCard() {
            return isNeedUploadIdCard;
        }

        public void setIsNeedUploadIdCard(int isNeedUploadIdCard) {
            this.isNeedUploadIdCard = isNeedUploadIdCard;
        }

        public String getIsNeedUploadIdCardMsg() {
            return isNeedUploadIdCardMsg;
        }

        public void setIsNeedUploadIdCardMsg(String isNeedUploadIdCardMsg) {
            this.isNeedUploadIdCardMsg = isNeedUploadIdCardMsg;
        }

        public int getJhv3PayPwdType() {
            return jhv3PayPwdType;
        }

        public void setJhv3PayPwdType(int jhv3PayPwdType) {
            this.jhv3PayPwdType = jhv3PayPwdType;
        }

        public int getJhv3ewm() {
            return jhv3ewm;
        }

        public void setJhv3ewm(int jhv3ewm) {
            this.jhv3ewm = jhv3ewm;
        }

        public int getJhv3sys() {
            return jhv3sys;
        }

        public void setJhv3sys(int jhv3sys) {
            this.jhv3sys = jhv3sys;
        }

        public String getLoginCityName() {
            return loginCityName;
        }

        public void setLoginCityName(String loginCityName) {
            this.loginCityName = loginCityName;
        }

        public int getMaxMoney() {
            return maxMoney;
        }

        public void setMaxMoney(int maxMoney) {
            this.maxMoney = maxMoney;
        }

        /**
         * merchantName is separate from accountName and principal; nothing here copies or compares
         * them.
         */
        public String getMerchantName() {
            return merchantName;
        }

        public void setMerchantName(String merchantName) {
            this.merchantName = merchantName;
        }

        public int getMinMoney() {
            return minMoney;
        }

        public void setMinMoney(int minMoney) {
            this.minMoney = minMoney;
        }

        public String getOrderId() {
            return orderId;
        }

        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }

        public String getPrincipal() {
            return principal;
        }

        public void setPrincipal(String principal) {
            this.principal = principal;
        }

        public int getProvinceId() {
            return provinceId;
        }

        public void setProvinceId(int provinceId) {
            this.provinceId = provinceId;
        }

        public String getProvinceName() {
            return provinceName;
        }

        public void setProvinceName(String provinceName) {
            this.provinceName = provinceName;
        }

        /**
         * Returns the qRCodeUrl field; see the field note on the property name a bean mapper
         * derives from this getter.
         */
        public String getQRCodeUrl() {
            return qRCodeUrl;
        }

        public void setQRCodeUrl(String qRCodeUrl) {
            this.qRCodeUrl = qRCodeUrl;
        }

        public String getRangeDesc() {
            return rangeDesc;
        }

        public void setRangeDesc(String rangeDesc) {
            this.rangeDesc = rangeDesc;
        }

        public int getSysMergePayOut() {
            return sysMergePayOut;
        }

        public void setSysMergePayOut(int sysMergePayOut) {
            this.sysMergePayOut = sysMergePayOut;
        }

        public String getTitelFee() {
            return titelFee;
        }

        public void setTitelFee(String titelFee) {
            this.titelFee = titelFee;
        }

        public String getTitelFeeBZ() {
            return titelFeeBZ;
        }

        public void setTitelFeeBZ(String titelFeeBZ) {
            this.titelFeeBZ = titelFeeBZ;
        }

        public int getUserMergePayOut() {
            return userMergePayOut;
        }

        /**
         * Like every setter in these beans, it stores the argument without a range check, so
         * negative values pass through.
         */
        public void setUserMergePayOut(int userMergePayOut) {
            this.userMergePayOut = userMergePayOut;
        }
    }

    /**
     * One entry of the rows list. It has no mPOSBindingType, so a serialized row never carries
     * that value. It is Serializable on its own, which is what lets a list of rows be written when
     * the list implementation allows it.
     */
    public static class RowsBean implements Serializable {

        /**
         * Field for field the same as DataBean apart from mPOSBindingType; a field added to one
         * type must be added to the other by hand to keep them aligned.
         */
        public String accountCode;
        public String accountName;
        public String address;
        public String bankAllName;
        public int bankCityId;
        public String bankCityName;
        public String bankName;
        public int bankProvinceId;
        public String bankProvinceName;
        public int cardType;
        public int cityId;
        public String cityName;
        public String contactLine;
        public int countyId;
        public String countyName;
        public String customerPhone;
        public String desc;
        public String idCode;
        /**
         * As in DataBean, the flag and isNeedUploadIdCardMsg are set independently and can
         * disagree.
         */
        public int isNeedUploadIdCard;
        public String isNeedUploadIdCardMsg;
        public int jhv3PayPwdType;
        public int jhv3ewm;
        public int jhv3sys;
        public String loginCityName;
        public int maxMoney;
        public String merchantName;
        public int minMoney;
        public String orderId;
        public String principal;
        public int provinceId;
        public String provinceName;
        public String qRCodeUrl;
        public String rangeDesc;
        public int sysMergePayOut;
        public String titelFee;
        public String titelFeeBZ;
        public int userMergePayOut;

        public String getAccountCode() {
            return accountCode;
        }

        public void setAccountCode(String accountCode) {
            this.accountCode = accountCode;
        }

        public String getAccountName() {
            return accountName;
        }

        public void setAccountName(String accountName) {
            this.accountName = accountName;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getBankAllName() {
            return bankAllName;
        }

        public void setBankAllName(String bankAllName) {
            this.bankAllName = bankAllName;
        }

        /**
         * Reads 0 when never set, as every int id in this type does.
         */
        public int getBankCityId() {
            return bankCityId;
        }

        public void setBankCityId(int bankCityId) {
            this.bankCityId = bankCityId;
        }

        public String getBankCityName() {
            return bankCityName;
        }

        public void setBankCityName(String bankCityName) {
            this.bankCityName = bankCityName;
        }

        public String getBankName() {
            return bankName;
        }

        public void setBankName(String bankName) {
            this.bankName = bankName;
        }

        public int getBankProvinceId() {
            return bankProvinceId;
        }

        public void setBankProvinceId(int bankProvinceId) {
            this.bankProvinceId = bankProvinceId;
        }

        public String getBankProvinceName() {
            return bankProvinceName;
        }

        public void setBankProvinceName(String bankProvinceName) {
            this.bankProvinceName = bankProvinceName;
        }

        public int getCardType() {
            return cardType;
        }

        public void setCardType(int cardType) {
            this.cardType = cardType;
        }

        public int getCityId() {
            return cityId;
        }

        public void setCityId(int cityId) {
            this.cityId = cityId;
        }

        public String getCityName() {
            return cityName;
        }

        public void setCityName(String cityName) {
            this.cityName = cityName;
        }

        public String getContactLine() {
            return contactLine;
        }

        public void setContactLine(String contactLine) {
            this.contactLine = contactLine;
        }

        public int getCountyId() {
            return countyId;
        }

        public void setCountyId(int countyId) {
            this.countyId = countyId;
        }

        public String getCountyName() {
            return countyName;
        }

        public void setCountyName(String countyName) {
            this.countyName = countyName;
        }

        public String getCustomerPhone() {
            return customerPhone;
        }

        public void setCustomerPhone(String customerPhone) {
            this.customerPhone = customerPhone;
        }

        public String getDesc() {
            return desc;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public String getIdCode() {
            return idCode;
        }

        public void setIdCode(String idCode) {
            this.idCode = idCode;
        }

        /**
         * Returned unchanged as an int; the caller decides which values count as needing an
         * upload.
         */
        public int getIsNeedUploadIdCard() {
            return isNeedUploadIdCard;
        }

        public void setIsNeedUploadIdCard(int isNeedUploadIdCard) {
            this.isNeedUploadIdCard = isNeedUploadIdCard;
        }

        public String getIsNeedUploadIdCardMsg() {
            return isNeedUploadIdCardMsg;
        }

        public void setIsNeedUploadIdCardMsg(String isNeedUploadIdCardMsg) {
            this.isNeedUploadIdCardMsg = isNeedUploadIdCardMsg;
        }

        public int getJhv3PayPwdType() {
            return jhv3PayPwdType;
        }

        public void setJhv3PayPwdType(int jhv3PayPwdType) {
            this.jhv3PayPwdType = jhv3PayPwdType;
        }

        public int getJhv3ewm() {
            return jhv3ewm;
        }

        public void setJhv3ewm(int jhv3ewm) {
            this.jhv3ewm = jhv3ewm;
        }

        public int getJhv3sys() {
            return jhv3sys;
        }

        public void setJhv3sys(int jhv3sys) {
            this.jhv3sys = jhv3sys;
        }

        public String getLoginCityName() {
            return loginCityName;
        }

        public void setLoginCityName(String loginCityName) {
            this.loginCityName = loginCityName;
        }

        public int getMaxMoney() {
            return maxMoney;
        }

        public void setMaxMoney(int maxMoney) {
            this.maxMoney = maxMoney;
        }

        public String getMerchantName() {
            return merchantName;
        }

        public void setMerchantName(String merchantName) {
            this.merchantName = merchantName;
        }

        public int getMinMoney() {
            return minMoney;
        }

        public void setMinMoney(int minMoney) {
            this.minMoney = minMoney;
        }

        public String getOrderId() {
            return orderId;
        }

        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }

        public String getPrincipal() {
            return principal;
        }

        public void setPrincipal(String principal) {
            this.principal = principal;
        }

        public int getProvinceId() {
            return provinceId;
        }

        public void setProvinceId(int provinceId) {
            this.provinceId = provinceId;
        }

        public String getProvinceName() {
            return provinceName;
        }

        public void setProvinceName(String provinceName) {
            this.provinceName = provinceName;
        }

        /**
         * Same naming split as DataBean.getQRCodeUrl: the bean property is QRCodeUrl while the
         * field is qRCodeUrl.
         */
        public String getQRCodeUrl() {
            return qRCodeUrl;
        }

        public void setQRCodeUrl(String qRCodeUrl) {
            this.qRCodeUrl = qRCodeUrl;
        }

        public String getRangeDesc() {
            return rangeDesc;
        }

        public void setRangeDesc(String rangeDesc) {
            this.rangeDesc = rangeDesc;
        }

        public int getSysMergePayOut() {
            return sysMergePayOut;
        }

        public void setSysMergePayOut(int sysMergePayOut) {
            this.sysMergePayOut = sysMergePayOut;
        }

        public String getTitelFee() {
            return titelFee;
        }

        public void setTitelFee(String titelFee) {
            this.titelFee = titelFee;
        }

        public String getTitelFeeBZ() {
            return titelFeeBZ;
        }

        public void setTitelFeeBZ(String titelFeeBZ) {
            this.titelFeeBZ = titelFeeBZ;
        }

        public int getUserMergePayOut() {
            return userMergePayOut;
        }

        /**
         * The last accessor of the row type; like its neighbours, it stores the value unchanged,
         * with no link to sysMergePayOut.
         */
        public void setUserMergePayOut(int userMergePayOut) {
            this.userMergePayOut = userMergePayOut;
        }
    }
}
