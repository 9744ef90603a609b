/*
 * Holds a device-list result with one device record in data and a list of device records in rows.
 * It also exposes the status fields (code, msg, total, innerCode, alertMsg, alertType) inherited
 * from BeanUtils. DataBean and RowsBean carry the same device fields, and each has its own
 * configuration class (CustDataBean, CustDataBeanX) that starts with preset values. Some String
 * accessors turn null into an empty string on both read and write, while the others pass null
 * straight through. Every class declared here implements Serializable, so the whole graph can go
 * through Java serialization if the list assigned to rows is itself serializable.
 */
package com.lorsatix.pay.view.javabean;

import java.io.Serializable;
import java.util.List;

/**
 * Extends BeanUtils for the status fields and adds the two payload fields; data and rows both
 * start as null and stay null until set, so callers check them before use.
 */
public class GetMyDeviceList extends BeanUtils implements Serializable {

    /**
     * Single device record, separate from rows: setting one never changes the other.
     */
    public DataBean data;
    /**
     * Each element is a RowsBean, whose custData is a CustDataBeanX rather than the CustDataBean
     * used by data.
     */
    public List<RowsBean> rows;


    /**
     * Returns the stored DataBean itself, so changes made through the returned reference show up
     * in this result.
     */
    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public List<RowsBean> getRows() {
        return rows;
    }

    /**
     * Keeps the caller's list object rather than a copy, so later edits to that list change what
     * getRows returns; passing null clears the rows.
     */
    public void setRows(List<RowsBean> rows) {
        this.rows = rows;
    }

    /**
     * The status overrides below only read and write the inherited fields, with no checks and no
     * null-to-empty conversion, so msg and alertMsg come back exactly as stored.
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
    public String getMsg() {
        return msg;
    }

    @Override
    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * total is held apart from rows and nothing here keeps it equal to rows.size(); for example,
     * two rows with total 10 is a state this class accepts.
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
     * innerCode is a separate int from code, and neither accessor relates the two.
     */
    @Override
    public int getInnerCode() {
        return innerCode;
    }

    @Override
    public void setInnerCode(int innerCode) {
        this.innerCode = innerCode;
    }

    @Override
    public String getAlertMsg() {
        return alertMsg;
    }

    @Override
    public void setAlertMsg(String alertMsg) {
        this.alertMsg = alertMsg;
    }

    /**
     * alertType is a plain int; no set of allowed values is defined or checked here.
     */
    @Override
    public int getAlertType() {
        return alertType;
    }

    @Override
    public void setAlertType(int alertType) {
        this.alertType = alertType;
    }

    /**
     * One device record with the same fields and accessors as RowsBean; only its configuration
     * type differs, CustDataBean here against CustDataBeanX there.
     */
    public static class DataBean implements Serializable{

        /**
         * sn, model, id, deviceID, iosUID, macAddress, producerName and the key fields are
         * returned as stored and can be null, unlike posPriceAlert and producerNameForShort, whose
         * accessors map null to an empty string.
         */
        public String sn;
        public String model;
        public int type;
        public String id;
        /**
         * Stored and returned as a plain String, with no masking or conversion in its accessors.
         */
        public String signinKey;                       //终端秘钥
        public String signinTime;                      //秘钥下载时间
        public String deviceID;
        public String iosUID;                          //SPP(iOS)设备序列号
        public boolean isDefault;
        /**
         * Both key flags start false and are set independently, so either can be true without the
         * other.
         */
        public boolean isWritedKeyG;                   //设备是否写入工作密钥
        public boolean isWritedKeyZ;                   //设备是否写入终端密钥
        public String macAddress;
        public String producerName;

        /**
         * Numeric type kept beside producerTypeName; the two setters act separately, so nothing
         * keeps the number and the name in agreement.
         */
        public int producerType;
        public String producerTypeName;
        /**
         * Null until set, so the CustDataBean defaults take effect only once an instance has been
         * created and assigned here.
         */
        public CustDataBean custData;
        public int activationCode;                        //激活码
        /**
         * Stored as an int with no unit conversion; posPriceAlert is a separate text field and is
         * not derived from it.
         */
        public int posPrice;                              //硬件价格
        public String posPriceAlert;
        /**
         * Defaults to false; its accessors use the isSelected/setSelected form rather than the
         * isIsX form used for the other booleans.
         */
        public boolean isSelected;
        /**
         * An int rather than a boolean, so setIsInit accepts any value, including ones outside the
         * three listed states.
         */
        public int isInit;                             //认证模式初始化状态：0未初始化、1初始化或激活 ,2初始化或未绑定
        public String producerNameForShort;            //厂家名称简写
        public String getSn() {
            return sn;
        }

        public void setSn(String sn) {
            this.sn = sn;
        }

        public String getModel() {
            return model;
        }

        public void setModel(String model) {
            this.model = model;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getSigninKey() {
            return signinKey;
        }

        public void setSigninKey(String signinKey) {
            this.signinKey = signinKey;
        }

        public String getSigninTime() {
            return signinTime;
        }

        public void setSigninTime(String signinTime) {
            this.signinTime = signinTime;
        }

        public String getDeviceID() {
            return deviceID;
        }

        public void setDeviceID(String deviceID) {
            this.deviceID = deviceID;
        }

        public String getIosUID() {
            return iosUID;
        }

        public void setIosUID(String iosUID) {
            this.iosUID = iosUID;
        }

        /**
         * The doubled prefix comes from the field itself being named isDefault; isIsDefault and
         * setIsDefault read and write that field.
         */
        public boolean isIsDefault() {
            return isDefault;
        }

        public void setIsDefault(boolean isDefault) {
            this.isDefault = isDefault;
        }

        public boolean isIsWritedKeyG() {
            return isWritedKeyG;
        }

        public void setIsWritedKeyG(boolean isWritedKeyG) {
            this.isWritedKeyG = isWritedKeyG;
        }

        public boolean isIsWritedKeyZ() {
            return isWritedKeyZ;
        }

        public void setIsWritedKeyZ(boolean isWritedKeyZ) {
            this.isWritedKeyZ = isWritedKeyZ;
        }

        public String getMacAddress() {
            return macAddress;
        }

        public void setMacAddress(String macAddress) {
            this.macAddress = macAddress;
        }

        public String getProducerName() {
            return producerName;
        }

        public void setProducerName(String producerName) {
            this.producerName = producerName;
        }

        public int getProducerType() {
            return producerType;
        }

        public void setProducerType(int producerType) {
            this.producerType = producerType;
        }

        public String getProducerTypeName() {
            return producerTypeName;
        }

        public void setProducerTypeName(String producerTypeName) {
            this.producerTypeName = producerTypeName;
        }

        public CustDataBean getCustData() {
            return custData;
        }

        public void setCustData(CustDataBean custData) {
            this.custData = custData;
        }

        public int getActivationCode() {
            return activationCode;
        }

        public void setActivationCode(int activationCode) {
            this.activationCode = activationCode;
        }

        public int getPosPrice() {
            return posPrice;
        }

        public void setPosPrice(int posPrice) {
            this.posPrice = posPrice;
        }

        public boolean isSelected() {
            return isSelected;
        }

        /**
         * The parameter name differs from the field, so the bare assignment writes the field
         * without needing this.
         */
        public void setSelected(boolean selected) {
            isSelected = selected;
        }

        public int getIsInit() {
            return isInit;
        }

        public void setIsInit(int inti) {
            isInit = inti;
        }

        /**
         * Returns an empty string whenever the field is null, which still happens when it was
         * never set or the public field was assigned directly; a fresh DataBean yields "" here,
         * not null.
         */
        public String getPosPriceAlert() {
            return (posPriceAlert==null?"":posPriceAlert);
        }

        /**
         * Normalizes null on write as well, so after setPosPriceAlert(null) both the field and the
         * getter give an empty string, while any non-null value is stored unchanged.
         */
        public void setPosPriceAlert(String posPriceAlert) {
            this.posPriceAlert = (posPriceAlert==null?"":posPriceAlert);
        }

        /**
         * Same rule as getPosPriceAlert: a null field reads as an empty string, so display code
         * needs no null check.
         */
        public String getProducerNameForShort() {
            return (producerNameForShort==null ?"":producerNameForShort);
        }

        public void setProducerNameForShort(String producerNameForShort) {
            this.producerNameForShort = (producerNameForShort==null ?"":producerNameForShort);
        }

        /**
         * Per-device configuration whose initializers give a fresh instance timeout 50,
         * updateImportant 0, confirmMoney 4, needEncTrack true and needPin false; these values
         * remain only for fields never set afterwards.
         */
        public static class CustDataBean implements Serializable {
            public int timeout = 50;                   //秒钟
            public int updateImportant = 0;            //固件升级是否必须
            public int confirmMoney = 4;
            public boolean needEncTrack = true;        //是否刷卡加密
            /**
             * Left at the boolean default false here, while CustDataBeanX initializes the same
             * field to true.
             */
            public boolean needPin;                    //是否输入密码
            /**
             * The five flag fields are Strings with no length or format check, so a value of any
             * length is stored, and their getters return an empty string in place of null.
             */
            public String flag0;                       //控制标志位（一个字节）
            public String flag1;                       //控制标志位（一个字节）
            public String flag2;                       //控制标志位（一个字节）
            public String flag3;                       //控制标志位（一个字节）
            public String flag4;                       //控制标志位（一个字节）
            public String displayTitle;                //公司标题
            public String fileUrl;                     //固件升级url
            public String inputType;                   //键盘或其他唯一标示
            public String name;                        //app公司描述
            public String ver;


            public int getTimeout() {
                return timeout;
            }

            public void setTimeout(int timeout) {
                this.timeout = timeout;
            }

            public int getUpdateImportant() {
                return updateImportant;
            }

            public void setUpdateImportant(int updateImportant) {
                this.updateImportant = updateImportant;
            }

            /**
             * Returns the int confirmMoney despite the is prefix, so callers compare a number
             * rather than test a flag; an untouched instance gives 4.
             */
            public int isConfirmMoney() {
                return confirmMoney;
            }

            public void setConfirmMoney(int confirmMoney) {
                this.confirmMoney = confirmMoney;
            }

            public boolean isNeedEncTrack() {
                return needEncTrack;
            }

            public void setNeedEncTrack(boolean needEncTrack) {
                this.needEncTrack = needEncTrack;
            }

            public boolean isNeedPin() {
                return needPin;
            }

            public void setNeedPin(boolean needPin) {
                this.needPin = needPin;
            }

            public String getFlag0() {
                return (flag0==null ?"":flag0);
            }

            /**
             * setFlag0(null) stores an empty string; any other value, including an empty string,
             * is stored as given, and setFlag1 to setFlag4 behave the same way.
             */
            public void setFlag0(String flag0) {
                this.flag0 = (flag0==null ?"":flag0);
            }

            public String getFlag1() {
                return (flag1==null ?"":flag1);
            }

            public void setFlag1(String flag1) {
                this.flag1 = (flag1==null ?"":flag1);
            }

            public String getFlag2() {
                return (flag2==null ?"":flag2);
            }

            public void setFlag2(String flag2) {
                this.flag2 = (flag2==null ?"":flag2);
            }

            public String getFlag3() {
                return (flag3==null ?"":flag3);
            }

            public void setFlag3(String flag3) {
                this.flag3 = (flag3==null ?"":flag3);
            }

            public String getFlag4() {
                return (flag4==null ?"":flag4);
            }

            public void setFlag4(String flag4) {
                this.flag4 = (flag4==null ?"":flag4);
            }

            public String getDisplayTitle() {
                return (displayTitle==null ?"":displayTitle);
            }

            public void setDisplayTitle(String displayTitle) {
                this.displayTitle = (displayTitle==null ?"":displayTitle);
            }

            /**
             * A null or never-set URL reads as an empty string, so callers should check for
             * emptiness rather than null before using it.
             */
            public String getFileUrl() {
                return (fileUrl==null?"":fileUrl);
            }

            public void setFileUrl(String fileUrl) {
                this.fileUrl = (fileUrl==null?"":fileUrl);
            }

            public String getInputType() {
                return (inputType==null?"":inputType);
            }

            public void setInputType(String inputType) {
                this.inputType = (inputType==null?"":inputType);
            }

            public String getName() {
                return (name==null?"":name);
            }

            public void setName(String name) {
                this.name = (name==null?"":name);
            }

            public String getVer() {
                return (ver==null?"":ver);
            }

            public void setVer(String ver) {
                this.ver = (ver==null?"":ver);
            }
        }
    }

    /**
     * Type of each element of rows; field for field it matches DataBean, but custData is a
     * CustDataBeanX, so code that fills one type has to be repeated for the other.
     */
    public static class RowsBean implements Serializable {

        public String sn;
        public String model;
        public int type;
        public String id;
        public String signinKey;                       //终端秘钥
        public String signinTime;                      //秘钥下载时间
        public String deviceID;
        public String iosUID;                          //SPP(iOS)设备序列号
        public boolean isDefault;
        public boolean isWritedKeyG;                   //设备是否写入工作密钥
        public boolean isWritedKeyZ;                   //设备是否写入终端密钥
        public String macAddress;
        public String producerName;
        public int producerType;
        public String producerTypeName;
        /**
         * Typed with the nested CustDataBeanX, so a CustDataBean taken from a DataBean cannot be
         * assigned here without copying its fields across.
         */
        public RowsBean.CustDataBeanX custData;
        public int activationCode;                        //激活码
        public int posPrice;                              //硬件价格
        public boolean isSelected;                         //是否选中
        public int isInit;                             //认证模式初始化状态：0未初始化、1初始化或激活 ,2初始化或未绑定
        public String posPriceAlert;
        public String producerNameForShort;            //厂家名称简写
        public String getSn() {
            return sn;
        }

        public void setSn(String sn) {
            this.sn = sn;
        }

        public String getModel() {
            return model;
        }

        public void setModel(String model) {
            this.model = model;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getSigninKey() {
            return signinKey;
        }

        public void setSigninKey(String signinKey) {
            this.signinKey = signinKey;
        }

        public String getSigninTime() {
            return signinTime;
        }

        public void setSigninTime(String signinTime) {
            this.signinTime = signinTime;
        }

        public String getDeviceID() {
            return deviceID;
        }

        public void setDeviceID(String deviceID) {
            this.deviceID = deviceID;
        }

        public String getIosUID() {
            return iosUID;
        }

        public void setIosUID(String iosUID) {
            this.iosUID = iosUID;
        }

        public boolean isIsDefault() {
            return isDefault;
        }

        public void setIsDefault(boolean isDefault) {
            this.isDefault = isDefault;
        }

        public boolean isIsWritedKeyG() {
            return isWritedKeyG;
        }

        public void setIsWritedKeyG(boolean isWritedKeyG) {
            this.isWritedKeyG = isWritedKeyG;
        }

        public boolean isIsWritedKeyZ() {
            return isWritedKeyZ;
        }

        public void setIsWritedKeyZ(boolean isWritedKeyZ) {
            this.isWritedKeyZ = isWritedKeyZ;
        }

        public String getMacAddress() {
            return macAddress;
        }

        public void setMacAddress(String macAddress) {
            this.macAddress = macAddress;
        }

        public String getProducerName() {
            return producerName;
        }

        public void setProducerName(String producerName) {
            this.producerName = producerName;
        }

        public int getProducerType() {
            return producerType;
        }

        public void setProducerType(int producerType) {
            this.producerType = producerType;
        }

        public String getProducerTypeName() {
            return producerTypeName;
        }

        public void setProducerTypeName(String producerTypeName) {
            this.producerTypeName = producerTypeName;
        }

        public RowsBean.CustDataBeanX getCustData() {
            return custData;
        }

        public void setCustData(RowsBean.CustDataBeanX custData) {
            this.custData = custData;
        }

        public int getActivationCode() {
            return activationCode;
        }

        public void setActivationCode(int activationCode) {
            this.activationCode = activationCode;
        }

        public int getPosPrice() {
            return posPrice;
        }

        public void setPosPrice(int posPrice) {
            this.posPrice = posPrice;
        }

        /**
         * Same isSelected/setSelected naming as in DataBean; the value starts false.
         */
        public boolean isSelected() {
            return isSelected;
        }

        public void setSelected(boolean selected) {
            isSelected = selected;
        }

        public int getIsInit() {
            return isInit;
        }

        public void setIsInit(int inti) {
            isInit = inti;
        }

        /**
         * Mirrors DataBean: a null field reads as an empty string.
         */
        public String getPosPriceAlert() {
            return (posPriceAlert==null?"":posPriceAlert);
        }

        public void setPosPriceAlert(String posPriceAlert) {
            this.posPriceAlert = (posPriceAlert==null?"":posPriceAlert);
        }

        public String getProducerNameForShort() {
            return (producerNameForShort==null ?"":producerNameForShort);
        }

        /**
         * Null is stored as an empty string, so the field and the getter agree after this call.
         */
        public void setProducerNameForShort(String producerNameForShort) {
            this.producerNameForShort = (producerNameForShort==null ?"":producerNameForShort);
        }

        /**
         * Same fields and accessors as CustDataBean; the one difference in starting state is
         * needPin, which is true here, so a fresh CustDataBeanX reports true where a fresh
         * CustDataBean reports false.
         */
        public static class CustDataBeanX implements Serializable {
            public int timeout = 50;                   //秒钟
            public int updateImportant = 0;            //固件升级是否必须
            public int confirmMoney = 4;
            public boolean needEncTrack = true;        //是否刷卡加密
            public boolean needPin = true;             //是否输入密码
            public String flag0;                       //控制标志位（一个字节）
            public String flag1;                       //控制标志位（一个字节）
            public String flag2;                       //控制标志位（一个字节）
            public String flag3;                       //控制标志位（一个字节）
            public String flag4;                       //控制标志位（一个字节）
            public String displayTitle;                //公司标题
            public String fileUrl;                     //固件升级url
            public String inputType;                   //键盘或其他唯一标示
            public String name;                        //app公司描述
            public String ver;



            public int getTimeout() {
                return timeout;
            }

            public void setTimeout(int timeout) {
                this.timeout = timeout;
            }

            public int getUpdateImportant() {
                return updateImportant;
            }

            public void setUpdateImportant(int updateImportant) {
                this.updateImportant = updateImportant;
            }

            /**
             * As in CustDataBean, an int is returned, and setConfirmMoney stores any value without
             * a range check, so negative numbers pass through.
             */
            public int isConfirmMoney() {
                return confirmMoney;
            }

            public void setConfirmMoney(int confirmMoney) {
                this.confirmMoney = confirmMoney;
            }

            public boolean isNeedEncTrack() {
                return needEncTrack;
            }

            public void setNeedEncTrack(boolean needEncTrack) {
                this.needEncTrack = needEncTrack;
            }

            public boolean isNeedPin() {
                return needPin;
            }

            public void setNeedPin(boolean needPin) {
                this.needPin = needPin;
            }

            public String getFlag0() {
                return (flag0==null ?"":flag0);
            }

            public void setFlag0(String flag0) {
                this.flag0 = (flag0==null ?"":flag0);
            }

            public String getFlag1() {
                return (flag1==null ?"":flag1);
            }

            public void setFlag1(String flag1) {
                this.flag1 = (flag1==null ?"":flag1);
            }

            public String getFlag2() {
                return (flag2==null ?"":flag2);
            }

            public void setFlag2(String flag2) {
                this.flag2 = (flag2==null ?"":flag2);
            }

            public String getFlag3() {
                return (flag3==null ?"":flag3);
            }

            public void setFlag3(String flag3) {
                this.flag3 = (flag3==null ?"":flag3);
            }

            public String getFlag4() {
                return (flag4==null ?"":flag4);
            }

            public void setFlag4(String flag4) {
                this.flag4 = (flag4==null ?"":flag4);
            }

            public String getDisplayTitle() {
                return (displayTitle==null ?"":displayTitle);
            }

            public void setDisplayTitle(String displayTitle) {
                this.displayTitle = (displayTitle==null ?"":displayTitle);
            }

            public String getFileUrl() {
                return (fileUrl==null ?"":fileUrl);
            }

            public void setFileUrl(String fileUrl) {
                this.fileUrl = (fileUrl==null ?"":fileUrl);
            }

            public String getInputType() {
                return (inputType==null ?"":inputType);
            }

            public void setInputType(String inputType) {
                this.inputType = (inputType==null ?"":inputType);
            }

            public String getName() {
                return (name==null ?"":name);
            }

            public void setName(String name) {
                this.name = (name==null ?"":name);
            }

            public String getVer() {
                return (ver==null ?"":ver);
            }

            /**
             * Like every String setter in this class, maps null to an empty string and stores any
             * other value, including whitespace, unchanged.
             */
            public void setVer(String ver) {
                this.ver = (ver==null ?"":ver);
            }
        }
    }
}
