/*
 * Holds a user-information response as plain data. The status fields inherited from BeanUtils
 * (code, innerCode, msg, alertMsg, alertType, total) sit beside one DataBean in data and a list of
 * RowsBean in rows. DataBean and RowsBean carry largely the same account fields. Both use the one
 * InviteInfoBean type for invitation data, while each has its own two-string nested type for
 * zsData. Every field declared here is public, so callers may skip the accessors; those accessors
 * add no logic beyond mapping null to an empty string for a chosen set of String properties, on
 * read and on write.
 */
package com.lorsatix.pay.view.javabean;

import java.util.List;

/**
 * Declares only data and rows itself. Each override below is a direct read or write of the
 * inherited field of the same name, with no checks, so the values hold exactly what was last
 * written.
 */
public class GetUserInfo extends BeanUtils {

    /**
     * Holds the single user record. It stays null until set or assigned, and getData hands back
     * this same object, not a copy, so edits made through the returned DataBean change this bean.
     */
    public DataBean data;
    /**
     * The list is stored and returned by reference, with no copy and no null check. Callers must
     * handle null, and any change to the returned list is seen here. Element order is whatever the
     * setter or the writer of the field supplied.
     */
    public List<RowsBean> rows;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public List<RowsBean> getRows() {
        return rows;
    }

    public void setRows(List<RowsBean> rows) {
        this.rows = rows;
    }

    /**
     * This group of overrides touches only fields inherited from BeanUtils, so those fields must
     * be visible to this subclass. Renaming or hiding one there breaks the matching getter and
     * setter here.
     */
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

    /**
     * Code and innerCode are separate ints. Nothing here derives one from the other, so each holds
     * only what was written to it.
     */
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

    @Override
    public String getMsg() {
        return msg;
    }

    @Override
    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * Total is not computed from rows. A bean whose rows list has 3 entries can still report any
     * total, since this getter just returns the stored int.
     */
    @Override
    public int getTotal() {
        return total;
    }

    @Override
    public void setTotal(int total) {
        this.total = total;
    }

    /**
     * Account record for the single user in data. The accessors for loginPwd, accessToken,
     * auditContent, the three ...LastTime fields, uid, deviceToken, lastLoginCity, gesturePwd,
     * openId, userName and unionid map null to an empty string. The other Strings (idcardNum,
     * name, mobile, logoUrl, regSource, uploadUrl, nickname, userlevelName) pass null through
     * unchanged.
     */
    public static class DataBean {

        public int bankcardStatus;
        public int idcardStatus;
        public String idcardNum;
        public String name;
        public String mobile;
        public String loginPwd;
        /**
         * The field keeps its capital P, so anything that matches fields by name sees
         * PayPwdStatus, while the accessors are getPayPwdStatus and setPayPwdStatus.
         */
        public int PayPwdStatus;
        public int inPayPwd;
        /**
         * Nested holder of two Strings, null until set. Its type differs from RowsBean's
         * ZsDataBeanX, so an object cannot move between the two records without copying its
         * fields.
         */
        public ZsDataBean zsData;
        public String logoUrl;
        public int debug;
        public int userType;
        public String accessToken;
        public int auditStatus;
        public String auditContent;
        public String regSource;
        /**
         * The explicit 0 equals the int default, so a new DataBean reports 0 here until a value is
         * written.
         */
        public int lastScanMethod = 0;
        /**
         * Read through isIsAdmin and written through setIsAdmin. The field is also public, so a
         * direct assignment and the setter reach the same value.
         */
        public boolean isAdmin;
        public int fingerPrintUnlockOpened;
        public int fingerPrintPaymentOpened;
        public String faceLivenessLastTime;
        public int faceLivenessCount;
        public String baiduIdentityAuthenticLastTime;
        public int baiduIdentityAuthenticCount;
        public String baiduBankCardLastTime;
        public int baiduBankCardCount;
        public int loginType;
        public String uid;
        public int tagBindType;
        public String deviceToken;
        public String uploadUrl;
        public String lastLoginCity;
        public int couponCount;
        public int noLongerNotify;
        public String nickname;
        public boolean isWeChatLogin;
        public String gesturePwd;
        public int gesturePwdOpened;
        public boolean autoQuickPayCardOrder;
        public int activePay;
        public int submitStatus;
        public String openId;
        public String userlevelName;
        public String userName;
        public String unionid;


        /**
         * These accessors come before the quota fields they use. Java allows this because instance
         * methods may refer to fields declared later in the class body.
         */
        public int getQuota_settlement() {
            return quota_settlement;
        }

        public void setQuota_settlement(int quota_settlement) {
            this.quota_settlement = quota_settlement;
        }

        public int getNext_quota_settlement() {
            return next_quota_settlement;
        }

        public void setNext_quota_settlement(int next_quota_settlement) {
            this.next_quota_settlement = next_quota_settlement;
        }

        /**
         * Both quota values start at 0 explicitly, which matches the int default. A reader
         * therefore cannot tell a stored 0 from a value never written.
         */
        public int quota_settlement = 0;
        public int next_quota_settlement = 0;

        public int bankCreditCardStatus;

        public int getBankCreditCardStatus() {
            return bankCreditCardStatus;
        }

        public void setBankCreditCardStatus(int bankCreditCardStatus) {
            this.bankCreditCardStatus = bankCreditCardStatus;
        }

        /**
         * RowsBean.inviteData uses this same InviteInfoBean type, so a change to that class
         * changes both kinds of record.
         */
        public InviteInfoBean inviteData;

        public InviteInfoBean getInviteData() {
            return inviteData;
        }

        public void setInviteData(InviteInfoBean inviteData) {
            this.inviteData = inviteData;
        }

        /**
         * Status values are plain ints with no range check. Any int written here is returned
         * unchanged, and their meaning is set by whoever fills them.
         */
        public int getBankcardStatus() {
            return bankcardStatus;
        }

        public void setBankcardStatus(int bankcardStatus) {
            this.bankcardStatus = bankcardStatus;
        }

        public int getIdcardStatus() {
            return idcardStatus;
        }

        public void setIdcardStatus(int idcardStatus) {
            this.idcardStatus = idcardStatus;
        }

        public String getIdcardNum() {
            return idcardNum;
        }

        public void setIdcardNum(String idcardNum) {
            this.idcardNum = idcardNum;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        /**
         * Callers never see null here: when the field is null the getter returns an empty string.
         * It repeats the setter's check because the public field can be assigned directly. For
         * example, bean.loginPwd = null followed by getLoginPwd() still yields an empty string.
         */
        public String getLoginPwd() {
            return loginPwd == null ? "" : loginPwd;
        }

        public void setLoginPwd(String loginPwd) {

            // Stores an empty string in place of null, so setLoginPwd(null) leaves the field empty
            // rather than null. Any later direct read of the field then sees the empty string.
            this.loginPwd = loginPwd == null ? "" : loginPwd;
        }

        public int getPayPwdStatus() {
            return PayPwdStatus;
        }

        public void setPayPwdStatus(int PayPwdStatus) {
            this.PayPwdStatus = PayPwdStatus;
        }

        public int getInPayPwd() {
            return inPayPwd;
        }

        public void setInPayPwd(int inPayPwd) {
            this.inPayPwd = inPayPwd;
        }

        public ZsDataBean getZsData() {
            return zsData;
        }

        public void setZsData(ZsDataBean zsData) {
            this.zsData = zsData;
        }

        public String getLogoUrl() {
            return logoUrl;
        }

        public void setLogoUrl(String logoUrl) {
            this.logoUrl = logoUrl;
        }

        public int getDebug() {
            return debug;
        }

        public void setDebug(int debug) {
            this.debug = debug;
        }

        public int getUserType() {
            return userType;
        }

        public void setUserType(int userType) {
            this.userType = userType;
        }

        /**
         * Same null-to-empty rule as loginPwd. A caller cannot tell a null field from one set to
         * an empty string, since both return the same result.
         */
        public String getAccessToken() {
            return accessToken == null ? "" : accessToken;
        }

        public void setAccessToken(String accessToken) {
            this.accessToken = accessToken == null ? "" : accessToken;
        }

        public int getAuditStatus() {
            return auditStatus;
        }

        public void setAuditStatus(int auditStatus) {
            this.auditStatus = auditStatus;
        }

        /**
         * Null maps to an empty string on both paths, so display code can use the result without a
         * null check.
         */
        public String getAuditContent() {
            return auditContent == null ? "" : auditContent;
        }

        public void setAuditContent(String auditContent) {
            this.auditContent = auditContent == null ? "" : auditContent;
        }

        public String getRegSource() {
            return regSource;
        }

        public void setRegSource(String regSource) {
            this.regSource = regSource;
        }

        public int getLastScanMethod() {
            return lastScanMethod;
        }

        public void setLastScanMethod(int lastScanMethod) {
            this.lastScanMethod = lastScanMethod;
        }

        /**
         * Boolean getter named isIsAdmin, with an extra prefix on a field that already starts with
         * is. Code that looks accessors up by name must use this spelling.
         */
        public boolean isIsAdmin() {
            return isAdmin;
        }

        public void setIsAdmin(boolean isAdmin) {
            this.isAdmin = isAdmin;
        }

        public int getFingerPrintUnlockOpened() {
            return fingerPrintUnlockOpened;
        }

        public void setFingerPrintUnlockOpened(int fingerPrintUnlockOpened) {
            this.fingerPrintUnlockOpened = fingerPrintUnlockOpened;
        }

        public int getFingerPrintPaymentOpened() {
            return fingerPrintPaymentOpened;
        }

        public void setFingerPrintPaymentOpened(int fingerPrintPaymentOpened) {
            this.fingerPrintPaymentOpened = fingerPrintPaymentOpened;
        }

        /**
         * The time is kept as a String with no parsing or format check, and null reads as an empty
         * string. Code that parses it must treat the empty result as absent.
         */
        public String getFaceLivenessLastTime() {
            return faceLivenessLastTime == null ? "" : faceLivenessLastTime;
        }

        public void setFaceLivenessLastTime(String faceLivenessLastTime) {
            this.faceLivenessLastTime = faceLivenessLastTime == null ? "" : faceLivenessLastTime;
        }

        /**
         * Counts are plain ints with no bound and no increment logic here. Whoever updates them
         * writes the full new value, and a negative number is stored as given.
         */
        public int getFaceLivenessCount() {
            return faceLivenessCount;
        }

        public void setFaceLivenessCount(int faceLivenessCount) {
            this.faceLivenessCount = faceLivenessCount;
        }

        /**
         * Same null-to-empty rule as faceLivenessLastTime. The paired count field below is
         * independent, so the two are not kept in step by this class.
         */
        public String getBaiduIdentityAuthenticLastTime() {
            return baiduIdentityAuthenticLastTime == null ? "" : baiduIdentityAuthenticLastTime;
        }

        public void setBaiduIdentityAuthenticLastTime(String baiduIdentityAuthenticLastTime) {
            this.baiduIdentityAuthenticLastTime = baiduIdentityAuthenticLastTime == null ? "" : baiduIdentityAuthenticLastTime;
        }

        public int getBaiduIdentityAuthenticCount() {
            return baiduIdentityAuthenticCount;
        }

        public void setBaiduIdentityAuthenticCount(int baiduIdentityAuthenticCount) {
            this.baiduIdentityAuthenticCount = baiduIdentityAuthenticCount;
        }

        public String getBaiduBankCardLastTime() {
            return baiduBankCardLastTime == null ? "" : baiduBankCardLastTime;
        }

        public void setBaiduBankCardLastTime(String baiduBankCardLastTime) {
            this.baiduBankCardLastTime = baiduBankCardLastTime == null ? "" : baiduBankCardLastTime;
        }

        public int getBaiduBankCardCount() {
            return baiduBankCardCount;
        }

        public void setBaiduBankCardCount(int baiduBankCardCount) {
            this.baiduBankCardCount = baiduBankCardCount;
        }

        public int getLoginType() {
            return loginType;
        }

        public void setLoginType(int loginType) {
            this.loginType = loginType;
        }

        /**
         * Uid reads as an empty string when null, on read and on write, matching accessToken and
         * deviceToken.
         */
        public String getUid() {
            return uid == null ? "" : uid;
        }

        public void setUid(String uid) {
            this.uid = uid == null ? "" : uid;
        }

        public int getTagBindType() {
            return tagBindType;
        }

        public void setTagBindType(int tagBindType) {
            this.tagBindType = tagBindType;
        }

        public String getDeviceToken() {
            return deviceToken == null ? "" : deviceToken;
        }

        public void setDeviceToken(String deviceToken) {
            this.deviceToken = deviceToken == null ? "" : deviceToken;
        }

        /**
         * Unlike deviceToken just above, uploadUrl has no null mapping, so this getter can return
         * null.
         */
        public String getUploadUrl() {
            return uploadUrl;
        }

        public void setUploadUrl(String uploadUrl) {
            this.uploadUrl = uploadUrl;
        }

        /**
         * Null maps to an empty string here as well, so a missing city and a blank one look the
         * same to callers.
         */
        public String getLastLoginCity() {
            return lastLoginCity == null ? "" : lastLoginCity;
        }

        public void setLastLoginCity(String lastLoginCity) {
            this.lastLoginCity = lastLoginCity == null ? "" : lastLoginCity;
        }

        public int getCouponCount() {
            return couponCount;
        }

        public void setCouponCount(int couponCount) {
            this.couponCount = couponCount;
        }

        public int getNoLongerNotify() {
            return noLongerNotify;
        }

        public void setNoLongerNotify(int noLongerNotify) {
            this.noLongerNotify = noLongerNotify;
        }

        /**
         * Nickname can come back null, while getUserName further down never does. Treat the two
         * name fields differently when checking for absence.
         */
        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        /**
         * Boolean getter named with a doubled is prefix, like isIsAdmin. The field itself is
         * public and can be read directly.
         */
        public boolean isIsWeChatLogin() {
            return isWeChatLogin;
        }

        public void setIsWeChatLogin(boolean isWeChatLogin) {
            this.isWeChatLogin = isWeChatLogin;
        }

        /**
         * Same null-to-empty rule as loginPwd, applied on both read and write.
         */
        public String getGesturePwd() {
            return gesturePwd == null ? "" : gesturePwd;
        }

        public void setGesturePwd(String gesturePwd) {
            this.gesturePwd = gesturePwd == null ? "" : gesturePwd;
        }

        public int getGesturePwdOpened() {
            return gesturePwdOpened;
        }

        public void setGesturePwdOpened(int gesturePwdOpened) {
            this.gesturePwdOpened = gesturePwdOpened;
        }

        public boolean isAutoQuickPayCardOrder() {
            return autoQuickPayCardOrder;
        }

        public void setAutoQuickPayCardOrder(boolean autoQuickPayCardOrder) {
            this.autoQuickPayCardOrder = autoQuickPayCardOrder;
        }

        public int getActivePay() {
            return activePay;
        }

        public void setActivePay(int activePay) {
            this.activePay = activePay;
        }

        public int getSubmitStatus() {
            return submitStatus;
        }

        public void setSubmitStatus(int submitStatus) {
            this.submitStatus = submitStatus;
        }

        /**
         * OpenId follows the null-to-empty rule, so setOpenId(null) then getOpenId() gives an
         * empty string.
         */
        public String getOpenId() {
            return openId == null ? "" : openId;
        }

        public void setOpenId(String openId) {
            this.openId = openId == null ? "" : openId;
        }

        /**
         * UserlevelName has no null mapping and may return null.
         */
        public String getUserlevelName() {
            return userlevelName;
        }

        public void setUserlevelName(String userlevelName) {
            this.userlevelName = userlevelName;
        }

        /**
         * UserName is normalized on both paths. ZsDataBean.userName below is not, so the two
         * userName fields behave differently on null.
         */
        public String getUserName() {
            return userName == null ? "" : userName;
        }

        public void setUserName(String userName) {
            this.userName = userName == null ? "" : userName;
        }

        /**
         * Present only on DataBean. RowsBean has no unionid field, nor the two quota fields.
         */
        public String getUnionid() {
            return unionid == null ? "" : unionid;
        }

        public void setUnionid(String unionid) {
            this.unionid = unionid == null ? "" : unionid;
        }

        /**
         * Two Strings with plain accessors and no null mapping, unlike loginPwd and userName on
         * the outer class. Both read as null until set.
         */
        public static class ZsDataBean {

            public String pwd;
            public String userName;

            public String getPwd() {
                return pwd;
            }

            public void setPwd(String pwd) {
                this.pwd = pwd;
            }

            public String getUserName() {
                return userName;
            }

            public void setUserName(String userName) {
                this.userName = userName;
            }
        }

        //邀请函
        public static class InviteInfoBean {
            /**
             * Both lists are stored and returned by reference, without copying. Nothing here links
             * userAppBGIMG entries to userMsg entries by index or length, so the two may differ in
             * size.
             */
            public List<String> userAppBGIMG;

            public List<String> userMsg;

            public List<String> getUserAppBGIMG() {
                return userAppBGIMG;
            }

            public void setUserAppBGIMG(List<String> userAppBGIMG) {
                this.userAppBGIMG = userAppBGIMG;
            }

            /**
             * Returns the stored list itself, which may be null if never set.
             */
            public List<String> getUserMsg() {
                return userMsg;
            }

            public void setUserMsg(List<String> userMsg) {
                this.userMsg = userMsg;
            }
        }
    }

    /**
     * Per-row record in rows. It has the same field set and null-to-empty rules as DataBean,
     * except that it lacks quota_settlement, next_quota_settlement and unionid, and its zsData
     * uses ZsDataBeanX. The two types are unrelated, so a RowsBean cannot be assigned to data
     * without copying field by field.
     */
    public static class RowsBean {

        public int bankcardStatus;
        public int idcardStatus;
        public String idcardNum;
        public String name;
        public String mobile;
        public String loginPwd;
        public int PayPwdStatus;
        public int inPayPwd;
        public ZsDataBeanX zsData;
        public String logoUrl;
        public int debug;
        public int userType;
        public String accessToken;
        public int auditStatus;
        public String auditContent;
        public String regSource;
        public boolean isAdmin;
        public int fingerPrintUnlockOpened;
        public int fingerPrintPaymentOpened;
        public String faceLivenessLastTime;
        public int faceLivenessCount;
        public String baiduIdentityAuthenticLastTime;
        public int baiduIdentityAuthenticCount;
        public String baiduBankCardLastTime;
        public int baiduBankCardCount;
        public int loginType;
        public String uid;
        public int tagBindType;
        public String deviceToken;
        public String uploadUrl;
        public String lastLoginCity;
        public int couponCount;
        public int noLongerNotify;
        public String nickname;
        public boolean isWeChatLogin;
        public String gesturePwd;
        public int gesturePwdOpened;
        public boolean autoQuickPayCardOrder;
        public int activePay;
        public int submitStatus;
        public String openId;
        public String userlevelName;
        public String userName;
        public int bankCreditCardStatus;

        /**
         * Typed through DataBean, so invitation data uses one shared class across both kinds of
         * record.
         */
        public DataBean.InviteInfoBean inviteData;

        public DataBean.InviteInfoBean getInviteData() {
            return inviteData;
        }

        public void setInviteData(DataBean.InviteInfoBean inviteData) {
            this.inviteData = inviteData;
        }

        public int getBankCreditCardStatus() {
            return bankCreditCardStatus;
        }

        public void setBankCreditCardStatus(int bankCreditCardStatus) {
            this.bankCreditCardStatus = bankCreditCardStatus;
        }

        /**
         * Status ints here take any value with no check, as in DataBean.
         */
        public int getBankcardStatus() {
            return bankcardStatus;
        }

        public void setBankcardStatus(int bankcardStatus) {
            this.bankcardStatus = bankcardStatus;
        }

        public int getIdcardStatus() {
            return idcardStatus;
        }

        public void setIdcardStatus(int idcardStatus) {
            this.idcardStatus = idcardStatus;
        }

        public String getIdcardNum() {
            return idcardNum;
        }

        public void setIdcardNum(String idcardNum) {
            this.idcardNum = idcardNum;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        /**
         * Same rule as DataBean: a null field reads as an empty string, even when it was assigned
         * directly.
         */
        public String getLoginPwd() {
            return loginPwd == null ? "" : loginPwd;
        }

        public void setLoginPwd(String loginPwd) {

            this.loginPwd = loginPwd == null ? "" : loginPwd;
        }

        public int getPayPwdStatus() {
            return PayPwdStatus;
        }

        public void setPayPwdStatus(int PayPwdStatus) {
            this.PayPwdStatus = PayPwdStatus;
        }

        public int getInPayPwd() {
            return inPayPwd;
        }

        public void setInPayPwd(int inPayPwd) {
            this.inPayPwd = inPayPwd;
        }

        /**
         * Returns the nested holder itself, so changes to its pwd or userName are visible through
         * this row.
         */
        public ZsDataBeanX getZsData() {
            return zsData;
        }

        public void setZsData(ZsDataBeanX zsData) {
            this.zsData = zsData;
        }

        public String getLogoUrl() {
            return logoUrl;
        }

        public void setLogoUrl(String logoUrl) {
            this.logoUrl = logoUrl;
        }

        public int getDebug() {
            return debug;
        }

        public void setDebug(int debug) {
            this.debug = debug;
        }

        public int getUserType() {
            return userType;
        }

        public void setUserType(int userType) {
            this.userType = userType;
        }

        /**
         * Null-to-empty on read and write, mirroring DataBean.getAccessToken.
         */
        public String getAccessToken() {
            return accessToken == null ? "" : accessToken;
        }

        public void setAccessToken(String accessToken) {
            this.accessToken = accessToken == null ? "" : accessToken;
        }

        public int getAuditStatus() {
            return auditStatus;
        }

        public void setAuditStatus(int auditStatus) {
            this.auditStatus = auditStatus;
        }

        public String getAuditContent() {
            return auditContent == null ? "" : auditContent;
        }

        public void setAuditContent(String auditContent) {
            this.auditContent = auditContent == null ? "" : auditContent;
        }

        public String getRegSource() {
            return regSource;
        }

        public void setRegSource(String regSource) {
            this.regSource = regSource;
        }

        /**
         * Declared midway among the methods, which has no effect on behaviour. The explicit 0
         * matches the int default.
         */
        public int lastScanMethod = 0;

        public int getLastScanMethod() {
            return lastScanMethod;
        }

        public void setLastScanMethod(int lastScanMethod) {
            this.lastScanMethod = lastScanMethod;
        }

        public boolean isIsAdmin() {
            return isAdmin;
        }

        public void setIsAdmin(boolean isAdmin) {
            this.isAdmin = isAdmin;
        }

        public int getFingerPrintUnlockOpened() {
            return fingerPrintUnlockOpened;
        }

        public void setFingerPrintUnlockOpened(int fingerPrintUnlockOpened) {
            this.fingerPrintUnlockOpened = fingerPrintUnlockOpened;
        }

        public int getFingerPrintPaymentOpened() {
            return fingerPrintPaymentOpened;
        }

        public void setFingerPrintPaymentOpened(int fingerPrintPaymentOpened) {
            this.fingerPrintPaymentOpened = fingerPrintPaymentOpened;
        }

        /**
         * The time is kept as a String, unparsed, with null read as an empty string.
         */
        public String getFaceLivenessLastTime() {
            return faceLivenessLastTime == null ? "" : faceLivenessLastTime;
        }

        public void setFaceLivenessLastTime(String faceLivenessLastTime) {
            this.faceLivenessLastTime = faceLivenessLastTime == null ? "" : faceLivenessLastTime;
        }

        public int getFaceLivenessCount() {
            return faceLivenessCount;
        }

        public void setFaceLivenessCount(int faceLivenessCount) {
            this.faceLivenessCount = faceLivenessCount;
        }

        public String getBaiduIdentityAuthenticLastTime() {
            return baiduIdentityAuthenticLastTime == null ? "" : baiduIdentityAuthenticLastTime;
        }

        public void setBaiduIdentityAuthenticLastTime(String baiduIdentityAuthenticLastTime) {
            this.baiduIdentityAuthenticLastTime = baiduIdentityAuthenticLastTime == null ? "" : baiduIdentityAuthenticLastTime;
        }

        public int getBaiduIdentityAuthenticCount() {
            return baiduIdentityAuthenticCount;
        }

        public void setBaiduIdentityAuthenticCount(int baiduIdentityAuthenticCount) {
            this.baiduIdentityAuthenticCount = baiduIdentityAuthenticCount;
        }

        public String getBaiduBankCardLastTime() {
            return baiduBankCardLastTime == null ? "" : baiduBankCardLastTime;
        }

        public void setBaiduBankCardLastTime(String baiduBankCardLastTime) {
            this.baiduBankCardLastTime = baiduBankCardLastTime == null ? "" : baiduBankCardLastTime;
        }

        public int getBaiduBankCardCount() {
            return baiduBankCardCount;
        }

        public void setBaiduBankCardCount(int baiduBankCardCount) {
            this.baiduBankCardCount = baiduBankCardCount;
        }

        public int getLoginType() {
            return loginType;
        }

        public void setLoginType(int loginType) {
            this.loginType = loginType;
        }

        /**
         * Same uid rule as DataBean, so rows and data report a missing uid the same way.
         */
        public String getUid() {
            return uid == null ? "" : uid;
        }

        public void setUid(String uid) {
            this.uid = uid == null ? "" : uid;
        }

        public int getTagBindType() {
            return tagBindType;
        }

        public void setTagBindType(int tagBindType) {
            this.tagBindType = tagBindType;
        }

        public String getDeviceToken() {
            return deviceToken == null ? "" : deviceToken;
        }

        public void setDeviceToken(String deviceToken) {
            this.deviceToken = deviceToken == null ? "" : deviceToken;
        }

        /**
         * UploadUrl is not normalized and may be null, as in DataBean.
         */
        public String getUploadUrl() {
            return uploadUrl;
        }

        public void setUploadUrl(String uploadUrl) {
            this.uploadUrl = uploadUrl;
        }

        public String getLastLoginCity() {
            return lastLoginCity == null ? "" : lastLoginCity;
        }

        public void setLastLoginCity(String lastLoginCity) {
            this.lastLoginCity = lastLoginCity == null ? "" : lastLoginCity;
        }

        public int getCouponCount() {
            return couponCount;
        }

        public void setCouponCount(int couponCount) {
            this.couponCount = couponCount;
        }

        public int getNoLongerNotify() {
            return noLongerNotify;
        }

        public void setNoLongerNotify(int noLongerNotify) {
            this.noLongerNotify = noLongerNotify;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public boolean isIsWeChatLogin() {
            return isWeChatLogin;
        }

        public void setIsWeChatLogin(boolean isWeChatLogin) {
            this.isWeChatLogin = isWeChatLogin;
        }

        /**
         * Null-to-empty applies to gesturePwd in rows as in data.
         */
        public String getGesturePwd() {
            return gesturePwd == null ? "" : gesturePwd;
        }

        public void setGesturePwd(String gesturePwd) {
            this.gesturePwd = gesturePwd == null ? "" : gesturePwd;
        }

        public int getGesturePwdOpened() {
            return gesturePwdOpened;
        }

        public void setGesturePwdOpened(int gesturePwdOpened) {
            this.gesturePwdOpened = gesturePwdOpened;
        }

        public boolean isAutoQuickPayCardOrder() {
            return autoQuickPayCardOrder;
        }

        public void setAutoQuickPayCardOrder(boolean autoQuickPayCardOrder) {
            this.autoQuickPayCardOrder = autoQuickPayCardOrder;
        }

        public int getActivePay() {
            return activePay;
        }

        public void setActivePay(int activePay) {
            this.activePay = activePay;
        }

        public int getSubmitStatus() {
            return submitStatus;
        }

        public void setSubmitStatus(int submitStatus) {
            this.submitStatus = submitStatus;
        }

        public String getOpenId() {
            return openId == null ? "" : openId;
        }

        public void setOpenId(String openId) {
            this.openId = openId == null ? "" : openId;
        }

        public String getUserlevelName() {
            return userlevelName;
        }

        public void setUserlevelName(String userlevelName) {
            this.userlevelName = userlevelName;
        }

        /**
         * Never returns null here, unlike ZsDataBeanX.getUserName below.
         */
        public String getUserName() {
            return userName == null ? "" : userName;
        }

        public void setUserName(String userName) {
            this.userName = userName == null ? "" : userName;
        }

        /**
         * Matches ZsDataBean field for field but is a separate type. Changes to one are not seen
         * by the other, so keep the two in step when the payload changes.
         */
        public static class ZsDataBeanX {

            public String pwd;
            public String userName;

            public String getPwd() {
                return pwd;
            }

            public void setPwd(String pwd) {
                this.pwd = pwd;
            }

            public String getUserName() {
                return userName;
            }

            /**
             * Plain store with no null mapping, so this userName can be null while the enclosing
             * RowsBean.getUserName cannot.
             */
            public void setUserName(String userName) {
                this.userName = userName;
            }
        }
    }
}
