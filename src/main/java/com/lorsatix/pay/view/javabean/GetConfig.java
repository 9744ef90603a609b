/*
 * Holds a tree of app settings as plain data. GetConfig adds a single DataBean and a list of
 * RowsBean to the status fields it inherits from BeanUtils. Each of those two classes nests its
 * own beans for Android and iOS settings, Baidu keys, a system note, and menu entries for the
 * cashier, other, home and user pages. Every field is public and also has a getter and setter, so
 * both paths reach the same storage. The only logic is in five string accessors per settings class
 * that turn null into an empty string. No call order is required, and unset fields keep Java
 * defaults.
 */
package com.lorsatix.pay.view.javabean;

import java.io.Serializable;
import java.util.List;

/**
 * Both payload members mirror each other. DataBean and RowsBean declare the same 52 fields in the
 * same order, and 51 of them have identical names. Each refers to its own set of nested classes
 * (RowsBean's end in X), so an object from one tree can never be assigned into the other, and
 * copying means moving values field by field. GetConfig and every nested class implement
 * Serializable without declaring serialVersionUID, so the JVM derives each one from its class
 * shape. Adding, removing or retyping a field changes that value, and instances serialized before
 * the change can no longer be read.
 */
public class GetConfig extends BeanUtils implements Serializable{

    /**
     * The public no-argument constructor first runs BeanUtils' no-argument constructor, so the
     * inherited status fields start with whatever values that class gives them, while data and
     * rows start null.
     */
    public GetConfig()
    {
        super();
    }

    /**
     * Single settings object. It stays null until setData runs or the field is assigned directly,
     * so code reaching into its nested beans must check it first.
     */
    public DataBean data;
    /**
     * Per-row settings built from the X-suffixed types. The list is kept by reference: getRows
     * returns this very instance, so adding or removing entries through it changes this bean. A
     * list later passed to setRows replaces it wholesale rather than merging.
     */
    public List<RowsBean> rows;

    /**
     * The twelve status accessors below override BeanUtils methods and act on fields declared
     * there, because GetConfig itself declares none of alertMsg, alertType, code, innerCode, msg
     * or total. A call made through a BeanUtils reference therefore lands in these bodies, and
     * each simply reads or writes the inherited field.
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
     * code and innerCode are two independent ints. Setting one leaves the other as it was, and
     * each reads 0 unless BeanUtils or a caller gives it another value.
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
     * total is stored exactly as given and is not derived from rows. A bean whose rows list holds
     * 3 entries still reports a total of 0 until setTotal(3) is called, so callers that need the
     * two to agree must set both.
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
     * Stores the reference as given, null included, with no copy and no check. A later change made
     * to that DataBean through another reference therefore shows up here too.
     */
    public void setData(DataBean value) {
        this.data = value;
    }

    public DataBean getData() {
        return this.data;
    }

    /**
     * Returns the stored list, or null when none was set. Unlike the Baidu key getters further
     * down, there is no empty fallback, so a caller iterating rows must handle null.
     */
    public List<RowsBean> getRows() {
        return rows;
    }

    public void setRows(List<RowsBean> rows) {
        this.rows = rows;
    }

    /**
     * One row of settings. Its 52 fields line up with DataBean's one for one by position, but the
     * content of its nested types differs. AndroidSettingBeanX has two fewer ints than
     * AndroidSettingBean, IosSettingBeanX has one more than IosSettingBean, and OtherBeanX and
     * UserPageBeanX have no urlType. Most accessors are plain assignments; the five Baidu key and
     * activity-list accessors convert null to an empty string.
     */
    public static class RowsBean implements Serializable{

        /**
         * Holds an AndroidSettingBeanX, which has no compressImage or compressZSKJMIN, so values
         * held under those names in DataBean's Android settings have nowhere to go in a row.
         */
        public AndroidSettingBeanX androidSetting;
        /**
         * Holds an IosSettingBeanX, which carries compressZSKJMIN on top of the five fields of
         * DataBean's IosSettingBean.
         */
        public IosSettingBeanX iosSetting;
        public String about;
        public String desc;
        public String userReg;
        public String userPrivacy;
        public String wxAppid;
        public String wxSecret;
        /**
         * faceDetectActivity and faceDetectActivityMaxCount are bare ints with Java's default of
         * 0. No code here relates one to the other or bounds either.
         */
        public int faceDetectActivity;
        public int faceDetectActivityMaxCount;
        public String copyRight;
        public String serviceTel;
        /**
         * Named baiduinfoX here but baiduInfo in DataBean, so its JavaBeans property, taken from
         * getBaiduinfoX, is baiduinfoX. Anything matching properties by name across the two
         * classes will not pair these fields.
         */
        public baiduInfoBeanX baiduinfoX;
        public ZsDataBeanX zsData;
        public String pubNotice;
        public int userBusinessInfoType;
        /**
         * These three face-detect strings, like the two OCR keys below, go through accessors that
         * replace null with an empty string. Reading the public field directly bypasses that and
         * can still see null on a fresh object.
         */
        public String baiduFaceDetectApiKey;
        public String baiduFaceDetectSecretKey;
        public String baiduFaceDetectActivityList;
        public String userPrivacyMsg1;
        public String userPrivacyMsg2;
        /**
         * minPayMoney and maxPayMoney are plain ints. No unit or ordering is enforced here, and
         * both default to 0.
         */
        public int minPayMoney;
        public int maxPayMoney;
        public String openHost;
        /**
         * userRegisterIsOpen is an int, not a boolean, so it can hold values such as 0, 1 or 2,
         * and the code here gives none of them a special meaning.
         */
        public int userRegisterIsOpen;
        public int payVer;
        public int bankCardMaxCount;
        public int idCardMaxCount;
        public int idCardInfoType;
        /**
         * These three flags are booleans and default to false. Their getters use the is prefix, so
         * under JavaBeans naming the properties are userIsNeedHandIdentityCard, needWelcomeCode
         * and autoBalance.
         */
        public boolean userIsNeedHandIdentityCard;
        public boolean needWelcomeCode;
        public boolean autoBalance;
        public int idCardOcrType;
        public int bankCardOcrType;
        public String baiduOCRApiKey;
        public String baiduOCRSecretKey;
        public String ymtFaceDetectActivityList;
        public String pcVer;
        public String umIOSAppKey;
        public String umIOSAppMasterSecret;
        public String umAndroidAppKey;
        public String umAndroidAppMasterSecret;
        public String umAndroidMessageSecret;
        public int ylkjSplitMoney;
        /**
         * The menu collections (cashier, other, homePage and userPage) hold entries sharing the
         * core fields logo, funtionID, status, url, content, icoUrl, idCardAuthType and custData.
         * In this row tree only the cashier and home page entry types also carry urlType.
         */
        public List<CashierBeanX> cashier;
        public List<OtherBeanX> other;
        public HomePageBeanX homePage;
        public List<UserPageBeanX> userPage;
        public String logoPic;
        public String jfContent;
        public SysNoteSettingBeanX sysNoteSetting;
        /**
         * loginPic is a list of plain strings kept by reference and null until set.
         */
        public List<String> loginPic;


        /**
         * System note settings for a row: eight fields with setters grouped before getters. Each
         * accessor is a straight assignment or read, with no defaults beyond Java's.
         */
        public static class SysNoteSettingBeanX implements Serializable
        {
            public boolean show;
            public String noteTitle;
            public String noteContent;
            public int noteLevel;
            public int noteToAgent;
            public String insertDate;
            /**
             * Because the accessors are named get_id and set_id, the JavaBeans property name is
             * _id, underscore included.
             */
            public String _id;
            /**
             * noteTimeOut is an int with no unit defined here, and it starts at 0 when unset.
             */
            public int noteTimeOut;

            public void setShow(boolean show) {
                this.show = show;
            }

            public void setNoteTitle(String noteTitle) {
                this.noteTitle = noteTitle;
            }

            public void setNoteContent(String noteContent) {
                this.noteContent = noteContent;
            }

            public void setNoteLevel(int noteLevel) {
                this.noteLevel = noteLevel;
            }

            public void setNoteToAgent(int noteToAgent) {
                this.noteToAgent = noteToAgent;
            }

            public void setInsertDate(String insertDate) {
                this.insertDate = insertDate;
            }

            public void set_id(String _id) {
                this._id = _id;
            }

            public void setNoteTimeOut(int noteTimeOut) {
                this.noteTimeOut = noteTimeOut;
            }

            /**
             * A boolean getter with the is prefix, so the property name is show. A fresh note
             * reads false until setShow(true) is called.
             */
            public boolean isShow() {
                return show;
            }

            public String getNoteTitle() {
                return noteTitle;
            }

            public String getNoteContent() {
                return noteContent;
            }

            public int getNoteLevel() {
                return noteLevel;
            }

            public int getNoteToAgent() {
                return noteToAgent;
            }

            public String getInsertDate() {
                return insertDate;
            }

            public String get_id() {
                return _id;
            }

            public int getNoteTimeOut() {
                return noteTimeOut;
            }
        }


        /**
         * Like every accessor in this class, these return and store references rather than copies,
         * so two rows given the same AndroidSettingBeanX instance share later edits to it.
         */
        public AndroidSettingBeanX getAndroidSetting() {
            return androidSetting;
        }

        public void setAndroidSetting(AndroidSettingBeanX androidSetting) {
            this.androidSetting = androidSetting;
        }

        public IosSettingBeanX getIosSetting() {
            return iosSetting;
        }

        public void setIosSetting(IosSettingBeanX iosSetting) {
            this.iosSetting = iosSetting;
        }

        public String getAbout() {
            return about;
        }

        public void setAbout(String about) {
            this.about = about;
        }

        public String getDesc() {
            return desc;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public String getUserReg() {
            return userReg;
        }

        public void setUserReg(String userReg) {
            this.userReg = userReg;
        }

        public String getUserPrivacy() {
            return userPrivacy;
        }

        public void setUserPrivacy(String userPrivacy) {
            this.userPrivacy = userPrivacy;
        }

        public String getWxAppid() {
            return wxAppid;
        }

        public void setWxAppid(String wxAppid) {
            this.wxAppid = wxAppid;
        }

        public String getWxSecret() {
            return wxSecret;
        }

        public void setWxSecret(String wxSecret) {
            this.wxSecret = wxSecret;
        }

        public int getFaceDetectActivity() {
            return faceDetectActivity;
        }

        public void setFaceDetectActivity(int faceDetectActivity) {
            this.faceDetectActivity = faceDetectActivity;
        }

        public int getFaceDetectActivityMaxCount() {
            return faceDetectActivityMaxCount;
        }

        public void setFaceDetectActivityMaxCount(int faceDetectActivityMaxCount) {
            this.faceDetectActivityMaxCount = faceDetectActivityMaxCount;
        }

        public String getCopyRight() {
            return copyRight;
        }

        public void setCopyRight(String copyRight) {
            this.copyRight = copyRight;
        }

        public String getServiceTel() {
            return serviceTel;
        }

        public void setServiceTel(String serviceTel) {
            this.serviceTel = serviceTel;
        }

        /**
         * No null handling here. Unlike the five flat Baidu strings, this returns null when no
         * baiduInfoBeanX was set, so a caller reaching for its apiKey must check first.
         */
        public baiduInfoBeanX getBaiduinfoX() {
            return baiduinfoX;
        }

        public void setBaiduinfoX(baiduInfoBeanX baiduinfoX) {
            this.baiduinfoX = baiduinfoX;
        }

        public ZsDataBeanX getZsData() {
            return zsData;
        }

        public void setZsData(ZsDataBeanX zsData) {
            this.zsData = zsData;
        }

        public String getPubNotice() {
            return pubNotice;
        }

        public void setPubNotice(String pubNotice) {
            this.pubNotice = pubNotice;
        }

        public int getUserBusinessInfoType() {
            return userBusinessInfoType;
        }

        public void setUserBusinessInfoType(int userBusinessInfoType) {
            this.userBusinessInfoType = userBusinessInfoType;
        }

        /**
         * Computes its result on every call by checking the field: null yields "", and anything
         * else is returned as stored. For a fresh row the field is null, so this returns "" while
         * reading the public field directly still gives null. The two paths can disagree until a
         * setter call or a non-null direct assignment lands in the field.
         */
        public String getBaiduFaceDetectApiKey() {
            if(baiduFaceDetectApiKey==null)
            {
                return  "";
            }
            else{
                return baiduFaceDetectApiKey;
            }
        }

        /**
         * Normalizes on the way in: setBaiduFaceDetectApiKey(null) stores "", and
         * setBaiduFaceDetectApiKey("k") stores "k". After any call to this setter the field is
         * non-null, so later direct reads see the same value as the getter.
         */
        public void setBaiduFaceDetectApiKey(String baiduFaceDetectApiKey) {
            if(baiduFaceDetectApiKey==null)
            {
                this.baiduFaceDetectApiKey ="";
            }
            else{
                this.baiduFaceDetectApiKey = baiduFaceDetectApiKey;
            }

        }

        /**
         * Same null-to-empty rule as the API key getter, applied to the face-detect secret.
         * Nothing is cached, so if null is later assigned straight into the field, it is again
         * reported as "".
         */
        public String getBaiduFaceDetectSecretKey() {
            if(baiduFaceDetectSecretKey==null)
            {
                return  "";
            }
            else{
                return baiduFaceDetectSecretKey;
            }
        }

        /**
         * Stores "" in place of null and keeps any other string untouched, whitespace included. It
         * does not trim or validate.
         */
        public void setBaiduFaceDetectSecretKey(String baiduFaceDetectSecretKey) {
            if(baiduFaceDetectSecretKey==null)
            {
                this.baiduFaceDetectSecretKey ="";
            }
            else{
                this.baiduFaceDetectSecretKey = baiduFaceDetectSecretKey;
            }
        }

        /**
         * Returns the activity list as one string, or "" when unset. Nothing here splits it into
         * items, so callers that parse it must cope with the empty case.
         */
        public String getBaiduFaceDetectActivityList() {
            if(baiduFaceDetectActivityList==null)
            {
                return  "";
            }
            else{
                return baiduFaceDetectActivityList;
            }
        }

        /**
         * Replaces null with "", and an empty string passed in is stored as is. After either call
         * the getter returns "", and the two cases can't be told apart.
         */
        public void setBaiduFaceDetectActivityList(String baiduFaceDetectActivityList) {
            if(baiduFaceDetectActivityList==null)
            {
                this.baiduFaceDetectActivityList ="";
            }
            else{
                this.baiduFaceDetectActivityList = baiduFaceDetectActivityList;
            }
        }

        /**
         * The privacy message accessors have no null guard, so unlike the Baidu strings they
         * return null when nothing was set.
         */
        public String getUserPrivacyMsg1() {
            return userPrivacyMsg1;
        }

        public void setUserPrivacyMsg1(String userPrivacyMsg1) {
            this.userPrivacyMsg1 = userPrivacyMsg1;
        }

        public String getUserPrivacyMsg2() {
            return userPrivacyMsg2;
        }

        public void setUserPrivacyMsg2(String userPrivacyMsg2) {
            this.userPrivacyMsg2 = userPrivacyMsg2;
        }

        public int getMinPayMoney() {
            return minPayMoney;
        }

        public void setMinPayMoney(int minPayMoney) {
            this.minPayMoney = minPayMoney;
        }

        public int getMaxPayMoney() {
            return maxPayMoney;
        }

        /**
         * Stores any int, negatives included, with no check against minPayMoney. After
         * setMinPayMoney(100) and setMaxPayMoney(50), both values stay exactly as given, so any
         * range check belongs to the caller.
         */
        public void setMaxPayMoney(int maxPayMoney) {
            this.maxPayMoney = maxPayMoney;
        }

        public String getOpenHost() {
            return openHost;
        }

        public void setOpenHost(String openHost) {
            this.openHost = openHost;
        }

        public int getUserRegisterIsOpen() {
            return userRegisterIsOpen;
        }

        public void setUserRegisterIsOpen(int userRegisterIsOpen) {
            this.userRegisterIsOpen = userRegisterIsOpen;
        }

        /**
         * payVer is an int, while pcVer further down is a String, so the two version fields can't
         * be compared here without the caller converting one of them.
         */
        public int getPayVer() {
            return payVer;
        }

        public void setPayVer(int payVer) {
            this.payVer = payVer;
        }

        /**
         * bankCardMaxCount and idCardMaxCount are plain ints. The default of 0 is stored like any
         * other value, and nothing here counts cards against them.
         */
        public int getBankCardMaxCount() {
            return bankCardMaxCount;
        }

        public void setBankCardMaxCount(int bankCardMaxCount) {
            this.bankCardMaxCount = bankCardMaxCount;
        }

        public int getIdCardMaxCount() {
            return idCardMaxCount;
        }

        public void setIdCardMaxCount(int idCardMaxCount) {
            this.idCardMaxCount = idCardMaxCount;
        }

        public int getIdCardInfoType() {
            return idCardInfoType;
        }

        public void setIdCardInfoType(int idCardInfoType) {
            this.idCardInfoType = idCardInfoType;
        }

        public boolean isUserIsNeedHandIdentityCard() {
            return userIsNeedHandIdentityCard;
        }

        public void setUserIsNeedHandIdentityCard(boolean userIsNeedHandIdentityCard) {
            this.userIsNeedHandIdentityCard = userIsNeedHandIdentityCard;
        }

        public boolean isNeedWelcomeCode() {
            return needWelcomeCode;
        }

        public void setNeedWelcomeCode(boolean needWelcomeCode) {
            this.needWelcomeCode = needWelcomeCode;
        }

        public boolean isAutoBalance() {
            return autoBalance;
        }

        public void setAutoBalance(boolean autoBalance) {
            this.autoBalance = autoBalance;
        }

        /**
         * idCardOcrType and bankCardOcrType are ints whose values carry no meaning in this class,
         * and both start at 0.
         */
        public int getIdCardOcrType() {
            return idCardOcrType;
        }

        public void setIdCardOcrType(int idCardOcrType) {
            this.idCardOcrType = idCardOcrType;
        }

        public int getBankCardOcrType() {
            return bankCardOcrType;
        }

        public void setBankCardOcrType(int bankCardOcrType) {
            this.bankCardOcrType = bankCardOcrType;
        }

        /**
         * OCR key getter with the same null-to-empty rule. Callers can use the result without a
         * null check, for example calling length() on it, even when nothing was set.
         */
        public String getBaiduOCRApiKey() {
            if(baiduOCRApiKey==null)
            {
                return  "";
            }else
            {
                return baiduOCRApiKey;
            }
        }

        /**
         * Setter twin of the getter above: null is stored as "", so the field and the getter agree
         * after the call.
         */
        public void setBaiduOCRApiKey(String baiduOCRApiKey) {
            if(baiduOCRApiKey==null)
            {
                this.baiduOCRApiKey ="";
            }else
            {
                this.baiduOCRApiKey = baiduOCRApiKey;
            }
        }

        /**
         * Returns the OCR secret, or "" when the field is null. The check runs on each call rather
         * than once at set time, so it also covers values written straight into the public field.
         */
        public String getBaiduOCRSecretKey() {
            if(baiduOCRSecretKey==null)
            {
                return "";
            }else{
                return baiduOCRSecretKey;
            }
        }

        /**
         * Null becomes "", and any other value, even one made only of spaces, is kept unchanged.
         */
        public void setBaiduOCRSecretKey(String baiduOCRSecretKey) {
            if(baiduOCRSecretKey==null)
            {
                this.baiduOCRSecretKey="";
            }else
            {
                this.baiduOCRSecretKey = baiduOCRSecretKey;
            }
        }

        /**
         * Unlike baiduFaceDetectActivityList, this activity list has no null guard, so its getter
         * can return null on a fresh row.
         */
        public String getYmtFaceDetectActivityList() {
            return ymtFaceDetectActivityList;
        }

        public void setYmtFaceDetectActivityList(String ymtFaceDetectActivityList) {
            this.ymtFaceDetectActivityList = ymtFaceDetectActivityList;
        }

        /**
         * pcVer is held as text, so no numeric ordering is applied to it here.
         */
        public String getPcVer() {
            return pcVer;
        }

        public void setPcVer(String pcVer) {
            this.pcVer = pcVer;
        }

        /**
         * The accessors for the five um-prefixed fields are plain pass-throughs with no null
         * handling, each returning null until set.
         */
        public String getUmIOSAppKey() {
            return umIOSAppKey;
        }

        public void setUmIOSAppKey(String umIOSAppKey) {
            this.umIOSAppKey = umIOSAppKey;
        }

        public String getUmIOSAppMasterSecret() {
            return umIOSAppMasterSecret;
        }

        public void setUmIOSAppMasterSecret(String umIOSAppMasterSecret) {
            this.umIOSAppMasterSecret = umIOSAppMasterSecret;
        }

        public String getUmAndroidAppKey() {
            return umAndroidAppKey;
        }

        public void setUmAndroidAppKey(String umAndroidAppKey) {
            this.umAndroidAppKey = umAndroidAppKey;
        }

        public String getUmAndroidAppMasterSecret() {
            return umAndroidAppMasterSecret;
        }

        public void setUmAndroidAppMasterSecret(String umAndroidAppMasterSecret) {
            this.umAndroidAppMasterSecret = umAndroidAppMasterSecret;
        }

        public String getUmAndroidMessageSecret() {
            return umAndroidMessageSecret;
        }

        public void setUmAndroidMessageSecret(String umAndroidMessageSecret) {
            this.umAndroidMessageSecret = umAndroidMessageSecret;
        }

        /**
         * ylkjSplitMoney is an int stored as given, defaulting to 0.
         */
        public int getYlkjSplitMoney() {
            return ylkjSplitMoney;
        }

        public void setYlkjSplitMoney(int ylkjSplitMoney) {
            this.ylkjSplitMoney = ylkjSplitMoney;
        }


        /**
         * Returns the cashier list by reference, or null. There is no defensive copy, so sorting
         * or filtering the result in place changes this row.
         */
        public List<CashierBeanX> getCashier() {
            return cashier;
        }

        public void setCashier(List<CashierBeanX> cashier) {
            this.cashier = cashier;
        }

        /**
         * The other entries are OtherBeanX objects, which have no urlType field. Code reading
         * urlType across every menu type can't treat this list the same way as the cashier one.
         */
        public List<OtherBeanX> getOther() {
            return other;
        }

        public void setOther(List<OtherBeanX> other) {
            this.other = other;
        }

        /**
         * homePage splits its entries into headPage and bodyPage lists inside HomePageBeanX. This
         * accessor hands back the wrapper, which may be null.
         */
        public HomePageBeanX getHomePage() {
            return homePage;
        }

        public void setHomePage(HomePageBeanX homePage) {
            this.homePage = homePage;
        }

        /**
         * userPage entries are UserPageBeanX objects, which add an int value field and have no
         * urlType.
         */
        public List<UserPageBeanX> getUserPage() {
            return userPage;
        }

        public void setUserPage(List<UserPageBeanX> userPage) {
            this.userPage = userPage;
        }

        public String getLogoPic() {
            return logoPic;
        }

        public void setLogoPic(String logoPic) {
            this.logoPic = logoPic;
        }

        /**
         * Login pictures as a list of strings, returned by reference and null until set.
         */
        public List<String> getLoginPic() {
            return loginPic;
        }

        public void setLoginPic(List<String> loginPic) {
            this.loginPic = loginPic;
        }

        public String getJfContent() {
            return jfContent;
        }

        public void setJfContent(String jfContent) {
            this.jfContent = jfContent;
        }

        /**
         * Returns the row's note settings, or null. The note's show flag can only be read after
         * checking this for null.
         */
        public SysNoteSettingBeanX getSysNoteSetting() {
            return sysNoteSetting;
        }

        public void setSysNoteSetting(SysNoteSettingBeanX sysNoteSetting) {
            this.sysNoteSetting = sysNoteSetting;
        }

        /**
         * Android settings for a row: ten fields, all with plain accessors. It has no
         * compressImage or compressZSKJMIN, both of which AndroidSettingBean in DataBean carries.
         */
        public static class AndroidSettingBeanX implements Serializable{
            /**
             * androidVer is an int and androidVersionName a String, and nothing here keeps the two
             * in step.
             */
            public int androidVer;
            public String androidVersionName;
            public String androidUpdateUrl;
            public String androidUpdateContent;
            /**
             * androidImportantUpdate is an int, not a boolean, and defaults to 0.
             */
            public int androidImportantUpdate;
            /**
             * The compress fields are ints with no range check. The iOS bean has its own
             * compressCard, compressPic and compressZSKJ, so Android and iOS values are set
             * independently.
             */
            public int compressCard;
            public int compressPic;
            public int compressZSKJ;
            /**
             * userMinAndroidVer and userShowAndroidVer are independent ints; no rule that one is
             * at most the other is enforced here.
             */
            public int userMinAndroidVer;
            public int userShowAndroidVer;

            public int getAndroidVer() {
                return androidVer;
            }

            public void setAndroidVer(int androidVer) {
                this.androidVer = androidVer;
            }

            public String getAndroidVersionName() {
                return androidVersionName;
            }

            public void setAndroidVersionName(String androidVersionName) {
                this.androidVersionName = androidVersionName;
            }

            public String getAndroidUpdateUrl() {
                return androidUpdateUrl;
            }

            public void setAndroidUpdateUrl(String androidUpdateUrl) {
                this.androidUpdateUrl = androidUpdateUrl;
            }

            public String getAndroidUpdateContent() {
                return androidUpdateContent;
            }

            public void setAndroidUpdateContent(String androidUpdateContent) {
                this.androidUpdateContent = androidUpdateContent;
            }

            public int getAndroidImportantUpdate() {
                return androidImportantUpdate;
            }

            public void setAndroidImportantUpdate(int androidImportantUpdate) {
                this.androidImportantUpdate = androidImportantUpdate;
            }

            public int getCompressCard() {
                return compressCard;
            }

            public void setCompressCard(int compressCard) {
                this.compressCard = compressCard;
            }

            public int getCompressPic() {
                return compressPic;
            }

            public void setCompressPic(int compressPic) {
                this.compressPic = compressPic;
            }

            public int getCompressZSKJ() {
                return compressZSKJ;
            }

            public void setCompressZSKJ(int compressZSKJ) {
                this.compressZSKJ = compressZSKJ;
            }

            public int getUserMinAndroidVer() {
                return userMinAndroidVer;
            }

            public void setUserMinAndroidVer(int userMinAndroidVer) {
                this.userMinAndroidVer = userMinAndroidVer;
            }

            public int getUserShowAndroidVer() {
                return userShowAndroidVer;
            }

            public void setUserShowAndroidVer(int userShowAndroidVer) {
                this.userShowAndroidVer = userShowAndroidVer;
            }
        }

        /**
         * iOS settings for a row: six fields including compressZSKJMIN, one more than DataBean's
         * IosSettingBean.
         */
        public static class IosSettingBeanX implements Serializable{
            /**
             * appStoreURL is a plain string stored without parsing or validation, and ver is an
             * int that defaults to 0.
             */
            public String appStoreURL;
            public int ver;
            public int compressCard;
            public int compressPic;
            public int compressZSKJ;
            public int compressZSKJMIN;

            public String getAppStoreURL() {
                return appStoreURL;
            }

            public void setAppStoreURL(String appStoreURL) {
                this.appStoreURL = appStoreURL;
            }

            public int getVer() {
                return ver;
            }

            public void setVer(int ver) {
                this.ver = ver;
            }

            public int getCompressCard() {
                return compressCard;
            }

            public void setCompressCard(int compressCard) {
                this.compressCard = compressCard;
            }

            public int getCompressPic() {
                return compressPic;
            }

            public void setCompressPic(int compressPic) {
                this.compressPic = compressPic;
            }

            public int getCompressZSKJ() {
                return compressZSKJ;
            }

            public void setCompressZSKJ(int compressZSKJ) {
                this.compressZSKJ = compressZSKJ;
            }

            public int getCompressZSKJMIN() {
                return compressZSKJMIN;
            }

            public void setCompressZSKJMIN(int compressZSKJMIN) {
                this.compressZSKJMIN = compressZSKJMIN;
            }
        }

        /**
         * Eight Baidu-related strings with plain accessors. Unlike the five flat Baidu fields of
         * RowsBean, none of these convert null, so each returns null until set. The class name
         * starts with a lowercase letter, which Java allows.
         */
        public static class baiduInfoBeanX implements Serializable{
            public String apiKey;
            public String secretKey;
            public String iosPushApiKey;
            public String iosPushSecretKey;
            public String androidPushApiKey;
            public String androidPushSecretKey;
            public String agentApiKey;
            public String agentSecretKey;

            public String getApiKey() {
                return apiKey;
            }

            public void setApiKey(String apiKey) {
                this.apiKey = apiKey;
            }

            public String getSecretKey() {
                return secretKey;
            }

            public void setSecretKey(String secretKey) {
                this.secretKey = secretKey;
            }

            public String getIosPushApiKey() {
                return iosPushApiKey;
            }

            public void setIosPushApiKey(String iosPushApiKey) {
                this.iosPushApiKey = iosPushApiKey;
            }

            public String getIosPushSecretKey() {
                return iosPushSecretKey;
            }

            public void setIosPushSecretKey(String iosPushSecretKey) {
                this.iosPushSecretKey = iosPushSecretKey;
            }

            public String getAndroidPushApiKey() {
                return androidPushApiKey;
            }

            public void setAndroidPushApiKey(String androidPushApiKey) {
                this.androidPushApiKey = androidPushApiKey;
            }

            public String getAndroidPushSecretKey() {
                return androidPushSecretKey;
            }

            public void setAndroidPushSecretKey(String androidPushSecretKey) {
                this.androidPushSecretKey = androidPushSecretKey;
            }

            public String getAgentApiKey() {
                return agentApiKey;
            }

            public void setAgentApiKey(String agentApiKey) {
                this.agentApiKey = agentApiKey;
            }

            public String getAgentSecretKey() {
                return agentSecretKey;
            }

            public void setAgentSecretKey(String agentSecretKey) {
                this.agentSecretKey = agentSecretKey;
            }
        }

        /**
         * Two strings, userName and pwd, with plain accessors and no null handling; both are null
         * until set.
         */
        public static class ZsDataBeanX implements Serializable{
            public String userName;
            public String pwd;

            public String getUserName() {
                return userName;
            }

            public void setUserName(String userName) {
                this.userName = userName;
            }

            public String getPwd() {
                return pwd;
            }

            public void setPwd(String pwd) {
                this.pwd = pwd;
            }
        }

        /**
         * One cashier menu entry: nine fields with plain accessors. funtionID is an int used as
         * spelled, and status is a boolean read through isStatus, which gives the property name
         * status.
         */
        public static class CashierBeanX implements Serializable{
            public String logo;
            public int funtionID;
            public boolean status;
            public String url;
            public String content;
            public String icoUrl;
            public int idCardAuthType;
            public String custData;
            /**
             * urlType is an int defaulting to 0. In the row tree this type and the home page entry
             * types have it, while OtherBeanX and UserPageBeanX do not.
             */
            public int urlType;

            public String getLogo() {
                return logo;
            }

            public void setLogo(String logo) {
                this.logo = logo;
            }

            public int getFuntionID() {
                return funtionID;
            }

            public void setFuntionID(int funtionID) {
                this.funtionID = funtionID;
            }

            public boolean isStatus() {
                return status;
            }

            public void setStatus(boolean status) {
                this.status = status;
            }

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public String getIcoUrl() {
                return icoUrl;
            }

            public void setIcoUrl(String icoUrl) {
                this.icoUrl = icoUrl;
            }

            public int getIdCardAuthType() {
                return idCardAuthType;
            }

            public void setIdCardAuthType(int idCardAuthType) {
                this.idCardAuthType = idCardAuthType;
            }

            public String getCustData() {
                return custData;
            }

            public void setCustData(String custData) {
                this.custData = custData;
            }

            public int getUrlType() {
                return urlType;
            }

            public void setUrlType(int urlType) {
                this.urlType = urlType;
            }
        }

        /**
         * Entry in the other list: the eight core menu fields of CashierBeanX without urlType, so
         * neither type can stand in for the other.
         */
        public static class OtherBeanX implements Serializable{
            public String logo;
            public int funtionID;
            public boolean status;
            public String url;
            public String content;
            public String icoUrl;
            public int idCardAuthType;
            public String custData;

            public String getLogo() {
                return logo;
            }

            public void setLogo(String logo) {
                this.logo = logo;
            }

            public int getFuntionID() {
                return funtionID;
            }

            public void setFuntionID(int funtionID) {
                this.funtionID = funtionID;
            }

            public boolean isStatus() {
                return status;
            }

            public void setStatus(boolean status) {
                this.status = status;
            }

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public String getIcoUrl() {
                return icoUrl;
            }

            public void setIcoUrl(String icoUrl) {
                this.icoUrl = icoUrl;
            }

            public int getIdCardAuthType() {
                return idCardAuthType;
            }

            public void setIdCardAuthType(int idCardAuthType) {
                this.idCardAuthType = idCardAuthType;
            }

            public String getCustData() {
                return custData;
            }

            public void setCustData(String custData) {
                this.custData = custData;
            }
        }

        /**
         * Wrapper for the home page entries, split into a head list and a body list. Each list is
         * null until set and is returned by reference.
         */
        public static class HomePageBeanX implements Serializable{
            public List<HeadPageBeanX> headPage;
            public List<BodyPageBeanX> bodyPage;

            public List<HeadPageBeanX> getHeadPage() {
                return headPage;
            }

            public void setHeadPage(List<HeadPageBeanX> headPage) {
                this.headPage = headPage;
            }

            public List<BodyPageBeanX> getBodyPage() {
                return bodyPage;
            }

            public void setBodyPage(List<BodyPageBeanX> bodyPage) {
                this.bodyPage = bodyPage;
            }

            /**
             * Head entry of the home page: the same nine fields as CashierBeanX, urlType included,
             * but declared as a separate class, so instances of the two are not interchangeable.
             */
            public static class HeadPageBeanX implements Serializable{
                public String logo;
                public int funtionID;
                public boolean status;
                public String url;
                public String content;
                public String icoUrl;
                public int idCardAuthType;
                public String custData;
                public int urlType;

                public String getLogo() {
                    return logo;
                }

                public void setLogo(String logo) {
                    this.logo = logo;
                }

                public int getFuntionID() {
                    return funtionID;
                }

                public void setFuntionID(int funtionID) {
                    this.funtionID = funtionID;
                }

                public boolean isStatus() {
                    return status;
                }

                public void setStatus(boolean status) {
                    this.status = status;
                }

                public String getUrl() {
                    return url;
                }

                public void setUrl(String url) {
                    this.url = url;
                }

                public String getContent() {
                    return content;
                }

                public void setContent(String content) {
                    this.content = content;
                }

                public String getIcoUrl() {
                    return icoUrl;
                }

                public void setIcoUrl(String icoUrl) {
                    this.icoUrl = icoUrl;
                }

                public int getIdCardAuthType() {
                    return idCardAuthType;
                }

                public void setIdCardAuthType(int idCardAuthType) {
                    this.idCardAuthType = idCardAuthType;
                }

                public String getCustData() {
                    return custData;
                }

                public void setCustData(String custData) {
                    this.custData = custData;
                }

                public int getUrlType() {
                    return urlType;
                }

                public void setUrlType(int urlType) {
                    this.urlType = urlType;
                }
            }

            /**
             * Body entry of the home page, field for field identical to HeadPageBeanX yet a
             * distinct type. Moving an entry between headPage and bodyPage requires building a new
             * object.
             */
            public static class BodyPageBeanX implements Serializable{
                public String logo;
                public int funtionID;
                public boolean status;
                public String url;
                public String content;
                public String icoUrl;
                public int idCardAuthType;
                public String custData;
                public int urlType;

                public String getLogo() {
                    return logo;
                }

                public void setLogo(String logo) {
                    this.logo = logo;
                }

                public int getFuntionID() {
                    return funtionID;
                }

                public void setFuntionID(int funtionID) {
                    this.funtionID = funtionID;
                }

                public boolean isStatus() {
                    return status;
                }

                public void setStatus(boolean status) {
                    this.status = status;
                }

                public String getUrl() {
                    return url;
                }

                public void setUrl(String url) {
                    this.url = url;
                }

                public String getContent() {
                    return content;
                }

                public void setContent(String content) {
                    this.content = content;
                }

                public String getIcoUrl() {
                    return icoUrl;
                }

                public void setIcoUrl(String icoUrl) {
                    this.icoUrl = icoUrl;
                }

                public int getIdCardAuthType() {
                    return idCardAuthType;
                }

                public void setIdCardAuthType(int idCardAuthType) {
                    this.idCardAuthType = idCardAuthType;
                }

                public String getCustData() {
                    return custData;
                }

                public void setCustData(String custData) {
                    this.custData = custData;
                }

                public int getUrlType() {
                    return urlType;
                }

                public void setUrlType(int urlType) {
                    this.urlType = urlType;
                }
            }
        }

        /**
         * User page entry: nine fields. It adds value to the core menu fields and has no urlType,
         * unlike its DataBean counterpart UserPageBean.
         */
        public static class UserPageBeanX implements Serializable {
            public String logo;
            /**
             * value is an int with Java's default of 0 and no range check. The meaning of any
             * given number is not set here.
             */
            public int value;
            public int funtionID;
            public boolean status;
            public String url;
            public String content;
            public String icoUrl;
            public int idCardAuthType;
            public String custData;

            public String getLogo() {
                return logo;
            }

            public void setLogo(String logo) {
                this.logo = logo;
            }

            public int getValue() {
                return value;
            }

            public void setValue(int value) {
                this.value = value;
            }

            public int getFuntionID() {
                return funtionID;
            }

            public void setFuntionID(int funtionID) {
                this.funtionID = funtionID;
            }

            public boolean isStatus() {
                return status;
            }

            public void setStatus(boolean status) {
                this.status = status;
            }

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public String getIcoUrl() {
                return icoUrl;
            }

            public void setIcoUrl(String icoUrl) {
                this.icoUrl = icoUrl;
            }

            public int getIdCardAuthType() {
                return idCardAuthType;
            }

            public void setIdCardAuthType(int idCardAuthType) {
                this.idCardAuthType = idCardAuthType;
            }

            public String getCustData() {
                return custData;
            }

            public void setCustData(String custData) {
                this.custData = custData;
            }
        }
    }

    /**
     * The single-object form of the settings, referenced by GetConfig.data. It lines up field for
     * field with RowsBean but names the Baidu group baiduInfo and uses the non-X nested classes,
     * whose field sets differ as noted on each. Accessor behaviour matches RowsBean, including the
     * five null-to-empty Baidu string accessors.
     */
    public static class DataBean implements Serializable{

        /**
         * Holds an AndroidSettingBean, which has twelve fields: the ten of AndroidSettingBeanX
         * plus compressImage and compressZSKJMIN.
         */
        public AndroidSettingBean androidSetting;
        /**
         * Holds an IosSettingBean, which has five fields and no compressZSKJMIN, unlike
         * IosSettingBeanX.
         */
        public IosSettingBean iosSetting;
        public String about;
        public String desc;
        public String userReg;
        public String userPrivacy;
        public String wxAppid;
        public String wxSecret;
        public int faceDetectActivity;
        public int faceDetectActivityMaxCount;
        public String copyRight;
        public String serviceTel;
        public baiduInfoBean baiduInfo;
        public ZsDataBean zsData;
        public String pubNotice;
        public int userBusinessInfoType;
        /**
         * As in RowsBean, these three strings and the two OCR keys are guarded against null only
         * by their accessors. Code writing the public field directly can still leave null, which
         * the getters then report as "".
         */
        public String baiduFaceDetectApiKey;
        public String baiduFaceDetectSecretKey;
        public String baiduFaceDetectActivityList;
        public String userPrivacyMsg1;
        public String userPrivacyMsg2;
        /**
         * minPayMoney and maxPayMoney default to 0 and are stored without bounds or unit.
         */
        public int minPayMoney;
        public int maxPayMoney;
        public String openHost;
        public int userRegisterIsOpen;
        public int payVer;
        public int bankCardMaxCount;
        public int idCardMaxCount;
        public int idCardInfoType;
        public boolean userIsNeedHandIdentityCard;
        public boolean needWelcomeCode;
        public boolean autoBalance;
        public int idCardOcrType;
        public int bankCardOcrType;
        public String baiduOCRApiKey;
        public String baiduOCRSecretKey;
        public String ymtFaceDetectActivityList;
        public String pcVer;
        public String umIOSAppKey;
        public String umIOSAppMasterSecret;
        public String umAndroidAppKey;
        public String umAndroidAppMasterSecret;
        public String umAndroidMessageSecret;
        public int ylkjSplitMoney;
        /**
         * Menu collections for this object. Here every entry type, OtherBean and UserPageBean
         * included, carries urlType.
         */
        public List<CashierBean> cashier;
        public List<OtherBean> other;
        public HomePageBean homePage;
        public List<UserPageBean> userPage;
        public String logoPic;
        public String jfContent;
        public SysNoteSettingBean sysNoteSetting;
        public List<String> loginPic;


        /**
         * Note settings for the DataBean tree: the same eight fields and plain accessors as
         * SysNoteSettingBeanX, but a distinct type.
         */
        public static class SysNoteSettingBean implements Serializable
        {
            public boolean show;
            public String noteTitle;
            public String noteContent;
            public int noteLevel;
            public int noteToAgent;
            public String insertDate;
            /**
             * The property _id comes from get_id and set_id, and the field starts null.
             */
            public String _id;
            /**
             * noteTimeOut and noteLevel are ints defaulting to 0, and noteToAgent is an int too.
             */
            public int noteTimeOut;

            public void setShow(boolean show) {
                this.show = show;
            }

            public void setNoteTitle(String noteTitle) {
                this.noteTitle = noteTitle;
            }

            public void setNoteContent(String noteContent) {
                this.noteContent = noteContent;
            }

            public void setNoteLevel(int noteLevel) {
                this.noteLevel = noteLevel;
            }

            public void setNoteToAgent(int noteToAgent) {
                this.noteToAgent = noteToAgent;
            }

            public void setInsertDate(String insertDate) {
                this.insertDate = insertDate;
            }

            public void set_id(String _id) {
                this._id = _id;
            }

            public void setNoteTimeOut(int noteTimeOut) {
                this.noteTimeOut = noteTimeOut;
            }

            /**
             * The property is show because of the is prefix, and it reads false until set.
             */
            public boolean isShow() {
                return show;
            }

            public String getNoteTitle() {
                return noteTitle;
            }

            public String getNoteContent() {
                return noteContent;
            }

            public int getNoteLevel() {
                return noteLevel;
            }

            public int getNoteToAgent() {
                return noteToAgent;
            }

            public String getInsertDate() {
                return insertDate;
            }

            public String get_id() {
                return _id;
            }

            public int getNoteTimeOut() {
                return noteTimeOut;
            }
        }


        public AndroidSettingBean getAndroidSetting() {
            return androidSetting;
        }

        public void setAndroidSetting(AndroidSettingBean androidSetting) {
            this.androidSetting = androidSetting;
        }

        public IosSettingBean getIosSetting() {
            return iosSetting;
        }

        public void setIosSetting(IosSettingBean iosSetting) {
            this.iosSetting = iosSetting;
        }

        public String getAbout() {
            return about;
        }

        public void setAbout(String about) {
            this.about = about;
        }

        public String getDesc() {
            return desc;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public String getUserReg() {
            return userReg;
        }

        public void setUserReg(String userReg) {
            this.userReg = userReg;
        }

        public String getUserPrivacy() {
            return userPrivacy;
        }

        public void setUserPrivacy(String userPrivacy) {
            this.userPrivacy = userPrivacy;
        }

        public String getWxAppid() {
            return wxAppid;
        }

        public void setWxAppid(String wxAppid) {
            this.wxAppid = wxAppid;
        }

        public String getWxSecret() {
            return wxSecret;
        }

        public void setWxSecret(String wxSecret) {
            this.wxSecret = wxSecret;
        }

        public int getFaceDetectActivity() {
            return faceDetectActivity;
        }

        public void setFaceDetectActivity(int faceDetectActivity) {
            this.faceDetectActivity = faceDetectActivity;
        }

        public int getFaceDetectActivityMaxCount() {
            return faceDetectActivityMaxCount;
        }

        public void setFaceDetectActivityMaxCount(int faceDetectActivityMaxCount) {
            this.faceDetectActivityMaxCount = faceDetectActivityMaxCount;
        }

        public String getCopyRight() {
            return copyRight;
        }

        public void setCopyRight(String copyRight) {
            this.copyRight = copyRight;
        }

        public String getServiceTel() {
            return serviceTel;
        }

        public void setServiceTel(String serviceTel) {
            this.serviceTel = serviceTel;
        }

        /**
         * Returns the baiduInfoBean or null, without the empty-string fallback the flat Baidu
         * strings get.
         */
        public baiduInfoBean getBaiduInfo() {
            return baiduInfo;
        }

        public void setBaiduInfo(baiduInfoBean baiduInfo) {
            this.baiduInfo = baiduInfo;
        }

        public ZsDataBean getZsData() {
            return zsData;
        }

        public void setZsData(ZsDataBean zsData) {
            this.zsData = zsData;
        }

        public String getPubNotice() {
            return pubNotice;
        }

        public void setPubNotice(String pubNotice) {
            this.pubNotice = pubNotice;
        }

        public int getUserBusinessInfoType() {
            return userBusinessInfoType;
        }

        public void setUserBusinessInfoType(int userBusinessInfoType) {
            this.userBusinessInfoType = userBusinessInfoType;
        }

        /**
         * Checks the field on every call, and a null field yields "". For a DataBean with nothing
         * set, the result is "" while data.baiduFaceDetectApiKey read directly is null.
         */
        public String getBaiduFaceDetectApiKey() {
            if(baiduFaceDetectApiKey==null)
            {
                return  "";
            }
            else{
                return baiduFaceDetectApiKey;
            }
        }

        /**
         * Null in, "" stored; "abc" in, "abc" stored. The conversion happens here as well as in
         * the getter, so the field itself is non-null after this call.
         */
        public void setBaiduFaceDetectApiKey(String baiduFaceDetectApiKey) {
            if(baiduFaceDetectApiKey==null)
            {
                this.baiduFaceDetectApiKey ="";
            }
            else{
                this.baiduFaceDetectApiKey = baiduFaceDetectApiKey;
            }

        }

        /**
         * Face-detect secret getter with the same null-to-empty rule, so the result can be used
         * without a null check.
         */
        public String getBaiduFaceDetectSecretKey() {
            if(baiduFaceDetectSecretKey==null)
            {
                return  "";
            }
            else{
                return baiduFaceDetectSecretKey;
            }
        }

        /**
         * Only null is rewritten, to "", and strings are not trimmed.
         */
        public void setBaiduFaceDetectSecretKey(String baiduFaceDetectSecretKey) {
            if(baiduFaceDetectSecretKey==null)
            {
                this.baiduFaceDetectSecretKey ="";
            }
            else{
                this.baiduFaceDetectSecretKey = baiduFaceDetectSecretKey;
            }
        }

        /**
         * Returns the activity list whole as one string, or "" when unset. Splitting it, if
         * needed, is up to the caller.
         */
        public String getBaiduFaceDetectActivityList() {
            if(baiduFaceDetectActivityList==null)
            {
                return  "";
            }
            else{
                return baiduFaceDetectActivityList;
            }
        }

        /**
         * Passing null or "" leaves the field holding "", so the getter can't tell which one was
         * passed.
         */
        public void setBaiduFaceDetectActivityList(String baiduFaceDetectActivityList) {
            if(baiduFaceDetectActivityList==null)
            {
                this.baiduFaceDetectActivityList ="";
            }
            else{
                this.baiduFaceDetectActivityList = baiduFaceDetectActivityList;
            }
        }

        public String getUserPrivacyMsg1() {
            return userPrivacyMsg1;
        }

        public void setUserPrivacyMsg1(String userPrivacyMsg1) {
            this.userPrivacyMsg1 = userPrivacyMsg1;
        }

        public String getUserPrivacyMsg2() {
            return userPrivacyMsg2;
        }

        public void setUserPrivacyMsg2(String userPrivacyMsg2) {
            this.userPrivacyMsg2 = userPrivacyMsg2;
        }

        public int getMinPayMoney() {
            return minPayMoney;
        }

        public void setMinPayMoney(int minPayMoney) {
            this.minPayMoney = minPayMoney;
        }

        public int getMaxPayMoney() {
            return maxPayMoney;
        }

        /**
         * Accepts any int, including values below minPayMoney or below zero. This DataBean value
         * and each RowsBean value are separate fields, so setting one does not change the others.
         */
        public void setMaxPayMoney(int maxPayMoney) {
            this.maxPayMoney = maxPayMoney;
        }

        public String getOpenHost() {
            return openHost;
        }

        public void setOpenHost(String openHost) {
            this.openHost = openHost;
        }

        public int getUserRegisterIsOpen() {
            return userRegisterIsOpen;
        }

        public void setUserRegisterIsOpen(int userRegisterIsOpen) {
            this.userRegisterIsOpen = userRegisterIsOpen;
        }

        public int getPayVer() {
            return payVer;
        }

        public void setPayVer(int payVer) {
            this.payVer = payVer;
        }

        public int getBankCardMaxCount() {
            return bankCardMaxCount;
        }

        public void setBankCardMaxCount(int bankCardMaxCount) {
            this.bankCardMaxCount = bankCardMaxCount;
        }

        public int getIdCardMaxCount() {
            return idCardMaxCount;
        }

        public void setIdCardMaxCount(int idCardMaxCount) {
            this.idCardMaxCount = idCardMaxCount;
        }

        public int getIdCardInfoType() {
            return idCardInfoType;
        }

        public void setIdCardInfoType(int idCardInfoType) {
            this.idCardInfoType = idCardInfoType;
        }

        public boolean isUserIsNeedHandIdentityCard() {
            return userIsNeedHandIdentityCard;
        }

        public void setUserIsNeedHandIdentityCard(boolean userIsNeedHandIdentityCard) {
            this.userIsNeedHandIdentityCard = userIsNeedHandIdentityCard;
        }

        public boolean isNeedWelcomeCode() {
            return needWelcomeCode;
        }

        public void setNeedWelcomeCode(boolean needWelcomeCode) {
            this.needWelcomeCode = needWelcomeCode;
        }

        public boolean isAutoBalance() {
            return autoBalance;
        }

        public void setAutoBalance(boolean autoBalance) {
            this.autoBalance = autoBalance;
        }

        public int getIdCardOcrType() {
            return idCardOcrType;
        }

        public void setIdCardOcrType(int idCardOcrType) {
            this.idCardOcrType = idCardOcrType;
        }

        public int getBankCardOcrType() {
            return bankCardOcrType;
        }

        public void setBankCardOcrType(int bankCardOcrType) {
            this.bankCardOcrType = bankCardOcrType;
        }

        /**
         * OCR API key with null-to-empty reading, applied at each call so it also covers values
         * written straight into the field.
         */
        public String getBaiduOCRApiKey() {
            if(baiduOCRApiKey==null)
            {
                return  "";
            }else
            {
                return baiduOCRApiKey;
            }
        }

        /**
         * Writes "" for null, and any other string, empty or not, goes in unchanged.
         */
        public void setBaiduOCRApiKey(String baiduOCRApiKey) {
            if(baiduOCRApiKey==null)
            {
                this.baiduOCRApiKey ="";
            }else
            {
                this.baiduOCRApiKey = baiduOCRApiKey;
            }
        }

        /**
         * Returns "" rather than null for an unset OCR secret.
         */
        public String getBaiduOCRSecretKey() {
            if(baiduOCRSecretKey==null)
            {
                return "";
            }else{
                return baiduOCRSecretKey;
            }
        }

        /**
         * Null is rewritten to "" before storing, which keeps the field non-null after this setter
         * runs.
         */
        public void setBaiduOCRSecretKey(String baiduOCRSecretKey) {
            if(baiduOCRSecretKey==null)
            {
                this.baiduOCRSecretKey="";
            }else
            {
                this.baiduOCRSecretKey = baiduOCRSecretKey;
            }
        }

        /**
         * This activity list has no null guard, unlike the face-detect one above, so a fresh
         * DataBean returns null here.
         */
        public String getYmtFaceDetectActivityList() {
            return ymtFaceDetectActivityList;
        }

        public void setYmtFaceDetectActivityList(String ymtFaceDetectActivityList) {
            this.ymtFaceDetectActivityList = ymtFaceDetectActivityList;
        }

        public String getPcVer() {
            return pcVer;
        }

        public void setPcVer(String pcVer) {
            this.pcVer = pcVer;
        }

        public String getUmIOSAppKey() {
            return umIOSAppKey;
        }

        public void setUmIOSAppKey(String umIOSAppKey) {
            this.umIOSAppKey = umIOSAppKey;
        }

        public String getUmIOSAppMasterSecret() {
            return umIOSAppMasterSecret;
        }

        public void setUmIOSAppMasterSecret(String umIOSAppMasterSecret) {
            this.umIOSAppMasterSecret = umIOSAppMasterSecret;
        }

        public String getUmAndroidAppKey() {
            return umAndroidAppKey;
        }

        public void setUmAndroidAppKey(String umAndroidAppKey) {
            this.umAndroidAppKey = umAndroidAppKey;
        }

        public String getUmAndroidAppMasterSecret() {
            return umAndroidAppMasterSecret;
        }

        public void setUmAndroidAppMasterSecret(String umAndroidAppMasterSecret) {
            this.umAndroidAppMasterSecret = umAndroidAppMasterSecret;
        }

        public String getUmAndroidMessageSecret() {
            return umAndroidMessageSecret;
        }

        public void setUmAndroidMessageSecret(String umAndroidMessageSecret) {
            this.umAndroidMessageSecret = umAndroidMessageSecret;
        }

        public int getYlkjSplitMoney() {
            return ylkjSplitMoney;
        }

        public void setYlkjSplitMoney(int ylkjSplitMoney) {
            this.ylkjSplitMoney = ylkjSplitMoney;
        }


        /**
         * Cashier entries are CashierBean objects. The list is returned by reference and may be
         * null.
         */
        public List<CashierBean> getCashier() {
            return cashier;
        }

        public void setCashier(List<CashierBean> cashier) {
            this.cashier = cashier;
        }

        public List<OtherBean> getOther() {
            return other;
        }

        public void setOther(List<OtherBean> other) {
            this.other = other;
        }

        public HomePageBean getHomePage() {
            return homePage;
        }

        public void setHomePage(HomePageBean homePage) {
            this.homePage = homePage;
        }

        public List<UserPageBean> getUserPage() {
            return userPage;
        }

        public void setUserPage(List<UserPageBean> userPage) {
            this.userPage = userPage;
        }

        public String getLogoPic() {
            return logoPic;
        }

        public void setLogoPic(String logoPic) {
            this.logoPic = logoPic;
        }

        public List<String> getLoginPic() {
            return loginPic;
        }

        public void setLoginPic(List<String> loginPic) {
            this.loginPic = loginPic;
        }

        public String getJfContent() {
            return jfContent;
        }

        public void setJfContent(String jfContent) {
            this.jfContent = jfContent;
        }

        public SysNoteSettingBean getSysNoteSetting() {
            return sysNoteSetting;
        }

        public void setSysNoteSetting(SysNoteSettingBean sysNoteSetting) {
            this.sysNoteSetting = sysNoteSetting;
        }

        /**
         * Android settings for the DataBean tree: twelve int and string fields with plain
         * accessors, two more than AndroidSettingBeanX.
         */
        public static class AndroidSettingBean implements Serializable{
            public int androidVer;
            public String androidVersionName;
            public String androidUpdateUrl;
            public String androidUpdateContent;
            public int androidImportantUpdate;
            public int compressCard;
            /**
             * compressImage exists only in this class, not in AndroidSettingBeanX or either iOS
             * bean, and defaults to 0.
             */
            public int compressImage;
            public int compressPic;
            public int compressZSKJ;
            /**
             * compressZSKJMIN appears here and in IosSettingBeanX, but not in AndroidSettingBeanX
             * or IosSettingBean.
             */
            public int compressZSKJMIN;
            public int userMinAndroidVer;
            public int userShowAndroidVer;

            public int getAndroidVer() {
                return androidVer;
            }

            public void setAndroidVer(int androidVer) {
                this.androidVer = androidVer;
            }

            public String getAndroidVersionName() {
                return androidVersionName;
            }

            public void setAndroidVersionName(String androidVersionName) {
                this.androidVersionName = androidVersionName;
            }

            public String getAndroidUpdateUrl() {
                return androidUpdateUrl;
            }

            public void setAndroidUpdateUrl(String androidUpdateUrl) {
                this.androidUpdateUrl = androidUpdateUrl;
            }

            public String getAndroidUpdateContent() {
                return androidUpdateContent;
            }

            public void setAndroidUpdateContent(String androidUpdateContent) {
                this.androidUpdateContent = androidUpdateContent;
            }

            public int getAndroidImportantUpdate() {
                return androidImportantUpdate;
            }

            public void setAndroidImportantUpdate(int androidImportantUpdate) {
                this.androidImportantUpdate = androidImportantUpdate;
            }

            public int getCompressCard() {
                return compressCard;
            }

            public void setCompressCard(int compressCard) {
                this.compressCard = compressCard;
            }

            public int getCompressImage() {
                return compressImage;
            }

            public void setCompressImage(int compressImage) {
                this.compressImage = compressImage;
            }

            public int getCompressPic() {
                return compressPic;
            }

            public void setCompressPic(int compressPic) {
                this.compressPic = compressPic;
            }

            public int getCompressZSKJ() {
                return compressZSKJ;
            }

            public void setCompressZSKJ(int compressZSKJ) {
                this.compressZSKJ = compressZSKJ;
            }

            public int getCompressZSKJMIN() {
                return compressZSKJMIN;
            }

            public void setCompressZSKJMIN(int compressZSKJMIN) {
                this.compressZSKJMIN = compressZSKJMIN;
            }

            public int getUserMinAndroidVer() {
                return userMinAndroidVer;
            }

            public void setUserMinAndroidVer(int userMinAndroidVer) {
                this.userMinAndroidVer = userMinAndroidVer;
            }

            public int getUserShowAndroidVer() {
                return userShowAndroidVer;
            }

            public void setUserShowAndroidVer(int userShowAndroidVer) {
                this.userShowAndroidVer = userShowAndroidVer;
            }
        }

        /**
         * iOS settings for the DataBean tree: five fields with plain accessors, without the
         * compressZSKJMIN that IosSettingBeanX holds.
         */
        public static class IosSettingBean implements Serializable{
            public String appStoreURL;
            public int ver;
            public int compressCard;
            public int compressPic;
            public int compressZSKJ;

            public String getAppStoreURL() {
                return appStoreURL;
            }

            public void setAppStoreURL(String appStoreURL) {
                this.appStoreURL = appStoreURL;
            }

            public int getVer() {
                return ver;
            }

            public void setVer(int ver) {
                this.ver = ver;
            }

            public int getCompressCard() {
                return compressCard;
            }

            public void setCompressCard(int compressCard) {
                this.compressCard = compressCard;
            }

            public int getCompressPic() {
                return compressPic;
            }

            public void setCompressPic(int compressPic) {
                this.compressPic = compressPic;
            }

            public int getCompressZSKJ() {
                return compressZSKJ;
            }

            public void setCompressZSKJ(int compressZSKJ) {
                this.compressZSKJ = compressZSKJ;
            }
        }

        /**
         * The same eight strings as baiduInfoBeanX, with plain accessors and no null conversion.
         * It is a distinct class, so values must be copied field by field between the trees.
         */
        public static class baiduInfoBean implements Serializable{
            public String apiKey;
            public String secretKey;
            public String iosPushApiKey;
            public String iosPushSecretKey;
            public String androidPushApiKey;
            public String androidPushSecretKey;
            public String agentApiKey;
            public String agentSecretKey;

            public String getApiKey() {
                return apiKey;
            }

            public void setApiKey(String apiKey) {
                this.apiKey = apiKey;
            }

            public String getSecretKey() {
                return secretKey;
            }

            public void setSecretKey(String secretKey) {
                this.secretKey = secretKey;
            }

            public String getIosPushApiKey() {
                return iosPushApiKey;
            }

            public void setIosPushApiKey(String iosPushApiKey) {
                this.iosPushApiKey = iosPushApiKey;
            }

            public String getIosPushSecretKey() {
                return iosPushSecretKey;
            }

            public void setIosPushSecretKey(String iosPushSecretKey) {
                this.iosPushSecretKey = iosPushSecretKey;
            }

            public String getAndroidPushApiKey() {
                return androidPushApiKey;
            }

            public void setAndroidPushApiKey(String androidPushApiKey) {
                this.androidPushApiKey = androidPushApiKey;
            }

            public String getAndroidPushSecretKey() {
                return androidPushSecretKey;
            }

            public void setAndroidPushSecretKey(String androidPushSecretKey) {
                this.androidPushSecretKey = androidPushSecretKey;
            }

            public String getAgentApiKey() {
                return agentApiKey;
            }

            public void setAgentApiKey(String agentApiKey) {
                this.agentApiKey = agentApiKey;
            }

            public String getAgentSecretKey() {
                return agentSecretKey;
            }

            public void setAgentSecretKey(String agentSecretKey) {
                this.agentSecretKey = agentSecretKey;
            }
        }

        /**
         * userName and pwd as plain strings, null until set, with no null handling in the
         * accessors.
         */
        public static class ZsDataBean implements Serializable{
            public String userName;
            public String pwd;

            public String getUserName() {
                return userName;
            }

            public void setUserName(String userName) {
                this.userName = userName;
            }

            public String getPwd() {
                return pwd;
            }

            public void setPwd(String pwd) {
                this.pwd = pwd;
            }
        }

        /**
         * Cashier entry for DataBean: the nine fields of CashierBeanX in the same order, urlType
         * included.
         */
        public static class CashierBean implements Serializable{
            public String logo;
            public int funtionID;
            public boolean status;
            public String url;
            public String content;
            public String icoUrl;
            public int idCardAuthType;
            public String custData;
            public int urlType;

            public String getLogo() {
                return logo;
            }

            public void setLogo(String logo) {
                this.logo = logo;
            }

            public int getFuntionID() {
                return funtionID;
            }

            public void setFuntionID(int funtionID) {
                this.funtionID = funtionID;
            }

            public boolean isStatus() {
                return status;
            }

            public void setStatus(boolean status) {
                this.status = status;
            }

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public String getIcoUrl() {
                return icoUrl;
            }

            public void setIcoUrl(String icoUrl) {
                this.icoUrl = icoUrl;
            }

            public int getIdCardAuthType() {
                return idCardAuthType;
            }

            public void setIdCardAuthType(int idCardAuthType) {
                this.idCardAuthType = idCardAuthType;
            }

            public String getCustData() {
                return custData;
            }

            public void setCustData(String custData) {
                this.custData = custData;
            }

            public int getUrlType() {
                return urlType;
            }

            public void setUrlType(int urlType) {
                this.urlType = urlType;
            }
        }

        /**
         * Other-list entry for DataBean. Unlike OtherBeanX it carries urlType, giving nine fields.
         */
        public static class OtherBean implements Serializable{
            public String logo;
            public int funtionID;
            public boolean status;
            public String url;
            public String content;
            public String icoUrl;
            public int idCardAuthType;
            public String custData;
            /**
             * urlType defaults to 0 when unset. OtherBeanX has no such field, so this value is
             * dropped if an entry is copied into the row tree.
             */
            public int urlType;

            public String getLogo() {
                return logo;
            }

            public void setLogo(String logo) {
                this.logo = logo;
            }

            public int getFuntionID() {
                return funtionID;
            }

            public void setFuntionID(int funtionID) {
                this.funtionID = funtionID;
            }

            public boolean isStatus() {
                return status;
            }

            public void setStatus(boolean status) {
                this.status = status;
            }

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public String getIcoUrl() {
                return icoUrl;
            }

            public void setIcoUrl(String icoUrl) {
                this.icoUrl = icoUrl;
            }

            public int getIdCardAuthType() {
                return idCardAuthType;
            }

            public void setIdCardAuthType(int idCardAuthType) {
                this.idCardAuthType = idCardAuthType;
            }

            public String getCustData() {
                return custData;
            }

            public void setCustData(String custData) {
                this.custData = custData;
            }

            public int getUrlType() {
                return urlType;
            }

            public void setUrlType(int urlType) {
                this.urlType = urlType;
            }
        }

        /**
         * Home page wrapper for DataBean, with head and body lists of distinct types; both lists
         * are null until set.
         */
        public static class HomePageBean implements Serializable{
            public List<HeadPageBean> headPage;
            public List<BodyPageBean> bodyPage;

            public List<HeadPageBean> getHeadPage() {
                return headPage;
            }

            public void setHeadPage(List<HeadPageBean> headPage) {
                this.headPage = headPage;
            }

            public List<BodyPageBean> getBodyPage() {
                return bodyPage;
            }

            public void setBodyPage(List<BodyPageBean> bodyPage) {
                this.bodyPage = bodyPage;
            }

            /**
             * Head entry with the nine menu fields, urlType included, with status read through
             * isStatus.
             */
            public static class HeadPageBean implements Serializable{
                public String logo;
                public int funtionID;
                public boolean status;
                public String url;
                public String content;
                public String icoUrl;
                public int idCardAuthType;
                public String custData;
                public int urlType;

                public String getLogo() {
                    return logo;
                }

                public void setLogo(String logo) {
                    this.logo = logo;
                }

                public int getFuntionID() {
                    return funtionID;
                }

                public void setFuntionID(int funtionID) {
                    this.funtionID = funtionID;
                }

                public boolean isStatus() {
                    return status;
                }

                public void setStatus(boolean status) {
                    this.status = status;
                }

                public String getUrl() {
                    return url;
                }

                public void setUrl(String url) {
                    this.url = url;
                }

                public String getContent() {
                    return content;
                }

                public void setContent(String content) {
                    this.content = content;
                }

                public String getIcoUrl() {
                    return icoUrl;
                }

                public void setIcoUrl(String icoUrl) {
                    this.icoUrl = icoUrl;
                }

                public int getIdCardAuthType() {
                    return idCardAuthType;
                }

                public void setIdCardAuthType(int idCardAuthType) {
                    this.idCardAuthType = idCardAuthType;
                }

                public String getCustData() {
                    return custData;
                }

                public void setCustData(String custData) {
                    this.custData = custData;
                }

                public int getUrlType() {
                    return urlType;
                }

                public void setUrlType(int urlType) {
                    this.urlType = urlType;
                }
            }

            /**
             * Body entry with the same fields as HeadPageBean, but a separate type.
             */
            public static class BodyPageBean implements Serializable{
                public String logo;
                public int funtionID;
                public boolean status;
                public String url;
                public String content;
                public String icoUrl;
                public int idCardAuthType;
                public String custData;
                public int urlType;

                public String getLogo() {
                    return logo;
                }

                public void setLogo(String logo) {
                    this.logo = logo;
                }

                public int getFuntionID() {
                    return funtionID;
                }

                public void setFuntionID(int funtionID) {
                    this.funtionID = funtionID;
                }

                public boolean isStatus() {
                    return status;
                }

                public void setStatus(boolean status) {
                    this.status = status;
                }

                public String getUrl() {
                    return url;
                }

                public void setUrl(String url) {
                    this.url = url;
                }

                public String getContent() {
                    return content;
                }

                public void setContent(String content) {
                    this.content = content;
                }

                public String getIcoUrl() {
                    return icoUrl;
                }

                public void setIcoUrl(String icoUrl) {
                    this.icoUrl = icoUrl;
                }

                public int getIdCardAuthType() {
                    return idCardAuthType;
                }

                public void setIdCardAuthType(int idCardAuthType) {
                    this.idCardAuthType = idCardAuthType;
                }

                public String getCustData() {
                    return custData;
                }

                public void setCustData(String custData) {
                    this.custData = custData;
                }

                public int getUrlType() {
                    return urlType;
                }

                public void setUrlType(int urlType) {
                    this.urlType = urlType;
                }
            }
        }

        /**
         * User page entry for DataBean: ten fields, the nine of UserPageBeanX plus urlType.
         */
        public static class UserPageBean implements Serializable {
            public String logo;
            public int value;
            public int funtionID;
            public boolean status;
            public String url;
            public String content;
            public String icoUrl;
            public int idCardAuthType;
            public String custData;
            /**
             * urlType here has no counterpart in UserPageBeanX, and like every int in this file it
             * reads 0 until set.
             */
            public int urlType;

            public String getLogo() {
                return logo;
            }

            public void setLogo(String logo) {
                this.logo = logo;
            }

            public int getValue() {
                return value;
            }

            public void setValue(int value) {
                this.value = value;
            }

            public int getFuntionID() {
                return funtionID;
            }

            public void setFuntionID(int funtionID) {
                this.funtionID = funtionID;
            }

            public boolean isStatus() {
                return status;
            }

            public void setStatus(boolean status) {
                this.status = status;
            }

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public String getIcoUrl() {
                return icoUrl;
            }

            public void setIcoUrl(String icoUrl) {
                this.icoUrl = icoUrl;
            }

            public int getIdCardAuthType() {
                return idCardAuthType;
            }

            public void setIdCardAuthType(int idCardAuthType) {
                this.idCardAuthType = idCardAuthType;
            }

            public String getCustData() {
                return custData;
            }

            public void setCustData(String custData) {
                this.custData = custData;
            }

            public int getUrlType() {
                return urlType;
            }

            public void setUrlType(int urlType) {
                this.urlType = urlType;
            }
        }
    }
}
