/*
 * Carries one response for a binding step. Its DataBean holds merchant and terminal ids, several
 * key strings, a price value with its alert text, a success flag and a nested CustDataBean of
 * settings. A list of RowsBean entries mirrors it field for field, using CustDataBeanX as the
 * nested type. The outer class and every nested bean implement Serializable, and status values sit
 * in fields inherited from BeanUtils. The outer and middle beans store whatever they are given,
 * nulls included; only the innermost settings beans turn missing strings into "" and start with
 * preset defaults.
 */
package com.lorsatix.pay.view.javabean;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared here, so the JVM derives one from the class structure. Adding,
 * removing or retyping a field changes the value used when instances are serialized and read back.
 */
public class PosBinding extends BeanUtils implements Serializable {

    public DataBean data;
    /**
     * rows is assigned the caller's list by reference. Its element type RowsBean is Serializable,
     * but whether the list itself serializes depends on the List implementation passed in.
     */
    public List<RowsBean> rows;

    @Override
    public String getAlertMsg() {
        return alertMsg;
    }

    @Override
    public int getAlertType() {
        return alertType;
    }

    @Override
    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    @Override
    public int getInnerCode() {
        return innerCode;
    }

    @Override
    public String getMsg() {
        return msg;
    }

    public List<RowsBean> getRows() {
        return rows;
    }

    @Override
    public int getTotal() {
        return total;
    }

    @Override
    public void setAlertMsg(String alertMsg) {
        this.alertMsg = alertMsg;
    }

    @Override
    public void setAlertType(int alertType) {
        this.alertType = alertType;
    }

    @Override
    public void setCode(int code) {
        this.code = code;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    @Override
    public void setInnerCode(int innerCode) {
        this.innerCode = innerCode;
    }

    @Override
    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setRows(List<RowsBean> rows) {
        this.rows = rows;
    }

    @Override
    public void setTotal(int total) {
        this.total = total;
    }

    /**
     * Every field is public, and every accessor returns or assigns it unchanged with no null
     * check, so a missing custData or key reads back as null.
     */
    public static class DataBean implements Serializable {
        public CustDataBean custData;
        /**
         * These three fields begin with "get", so their accessors double the prefix (getGetTAK,
         * setGetTAK). The property name a bean tool derives from getGetTAK is getTAK, the same as
         * the field.
         */
        public String getTAK;
        public String getTDK;
        public String getTPK;
        public String key;
        public String merchantId;
        /**
         * posPrice is an int and reads 0 when never set. posPriceAlert is a separate string field,
         * and nothing here ties the two together.
         */
        public int posPrice;
        public String posPriceAlert;
        /**
         * poskey, key and the three signinkey fields are independent strings with no checks; each
         * is copied in and out exactly as given.
         */
        public String poskey;
        public String signinkey1;
        public String signinkey2;
        public String signinkey3;
        /**
         * success is read through isSuccess rather than getSuccess, the bean convention for a
         * primitive boolean, and it defaults to false.
         */
        public boolean success;
        /**
         * terminalId and merchantId are plain strings and read null when unset, unlike the strings
         * inside CustDataBean.
         */
        public String terminalId;

        public CustDataBean getCustData() {
            return custData;
        }

        public String getGetTAK() {
            return getTAK;
        }

        public String getGetTDK() {
            return getTDK;
        }

        public String getGetTPK() {
            return getTPK;
        }

        public String getKey() {
            return key;
        }

        public String getMerchantId() {
            return merchantId;
        }

        public int getPosPrice() {
            return posPrice;
        }

        public String getPosPriceAlert() {
            return posPriceAlert;
        }

        public String getPoskey() {
            return poskey;
        }

        public String getSigninkey1() {
            return signinkey1;
        }

        public String getSigninkey2() {
            return signinkey2;
        }

        public String getSigninkey3() {
            return signinkey3;
        }

        public String getTerminalId() {
            return terminalId;
        }

        public boolean isSuccess() {
            return success;
        }

        public void setCustData(CustDataBean custData) {
            this.custData = custData;
        }

        public void setGetTAK(String getTAK) {
            this.getTAK = getTAK;
        }

        public void setGetTDK(String getTDK) {
            this.getTDK = getTDK;
        }

        public void setGetTPK(String getTPK) {
            this.getTPK = getTPK;
        }

        public void setKey(String key) {
            this.key = key;
        }

        public void setMerchantId(String merchantId) {
            this.merchantId = merchantId;
        }

        public void setPosPrice(int posPrice) {
            this.posPrice = posPrice;
        }

        public void setPosPriceAlert(String posPriceAlert) {
            this.posPriceAlert = posPriceAlert;
        }

        public void setPoskey(String poskey) {
            this.poskey = poskey;
        }

        public void setSigninkey1(String signinkey1) {
            this.signinkey1 = signinkey1;
        }

        public void setSigninkey2(String signinkey2) {
            this.signinkey2 = signinkey2;
        }

        public void setSigninkey3(String signinkey3) {
            this.signinkey3 = signinkey3;
        }

        public void setSuccess(boolean success) {
            this.success = success;
        }

        public void setTerminalId(String terminalId) {
            this.terminalId = terminalId;
        }

        /**
         * Unlike the beans around it, its string getters and setters both turn null into "". A
         * getter result is therefore never null, even when a field was never set or was assigned
         * null directly through the public field.
         */
        public static class CustDataBean implements Serializable {
            /**
             * Field initialisers give a new instance confirmMoney 4, needEncTrack true, needPin
             * true, timeout 50 and updateImportant 0. Only a setter call or a direct field write
             * replaces them, so new CustDataBean().getTimeout() returns 50.
             */
            public int confirmMoney = 4;
            public String displayTitle;
            public String fileUrl;
            public String flag0;
            public String flag1;
            public String flag2;
            public String flag3;
            public String flag4;
            public String inputType;
            public String name;
            public boolean needEncTrack = true;
            public boolean needPin = true;
            public int timeout = 50;
            public int updateImportant = 0;
            /**
             * ver has no initialiser, so the field holds null until it is set, yet getVer returns
             * "" in that state; for a fresh instance, getVer().isEmpty() is true.
             */
            public String ver;

            public String getDisplayTitle() {
                // The null check is needed in the getter as well as the setter because the public
                // field can be written directly or left unset; in both cases this returns "".
                return displayTitle == null ? "" : displayTitle;
            }

            public String getFileUrl() {
                return fileUrl == null ? "" : fileUrl;
            }

            public String getFlag0() {
                return flag0== null ? "" : flag0;
            }

            public String getFlag1() {
                return flag1== null ? "" : flag1;
            }

            public String getFlag2() {
                return flag2== null ? "" : flag2;
            }

            public String getFlag3() {
                return flag3== null ? "" : flag3;
            }

            public String getFlag4() {
                return flag4== null ? "" : flag4;
            }

            public String getInputType() {
                return inputType== null ? "" : inputType;
            }

            public String getName() {
                return name== null ? "" : name;
            }

            /**
             * timeout and updateImportant are plain ints returned as stored, with no range check,
             * so zero or negative values pass through unchanged.
             */
            public int getTimeout() {
                return timeout;
            }

            public int getUpdateImportant() {
                return updateImportant;
            }

            public String getVer() {
                return ver == null ? "" : ver;
            }

            public int isConfirmMoney() {
                return confirmMoney;
            }

            public boolean isNeedEncTrack() {
                return needEncTrack;
            }

            public boolean isNeedPin() {
                return needPin;
            }

            public void setConfirmMoney(int confirmMoney) {
                this.confirmMoney = confirmMoney;
            }

            public void setDisplayTitle(String displayTitle) {
                this.displayTitle = displayTitle == null ? "" : displayTitle;
            }

            public void setFileUrl(String fileUrl) {
                this.fileUrl = fileUrl == null ? "" : fileUrl;
            }

            /**
             * flag0 through flag4 are five independent string slots handled the same way: each
             * setter maps null to "" and stores any other value as given, whitespace included.
             */
            public void setFlag0(String flag0) {
                this.flag0 = flag0 == null ? "" : flag0;
            }

            public void setFlag1(String flag1) {
                this.flag1 = flag1 == null ? "" : flag1;
            }

            public void setFlag2(String flag2) {
                this.flag2 = flag2 == null ? "" : flag2;
            }

            public void setFlag3(String flag3) {
                this.flag3 = flag3 == null ? "" : flag3;
            }

            public void setFlag4(String flag4) {
                this.flag4 = flag4 == null ? "" : flag4;
            }

            public void setInputType(String inputType) {
                // inputType and name follow the same rule, so setName(null) leaves name equal to
                // "" rather than null.
                this.inputType = inputType == null ? "" : inputType;
            }

            public void setName(String name) {
                this.name = name == null ? "" : name;
            }

            /**
             * needEncTrack and needPin start as true, so passing false to these setters, or
             * writing the field directly, is the only way to turn either one off.
             */
            public void setNeedEncTrack(boolean needEncTrack) {
                this.needEncTrack = needEncTrack;
            }

            public void setNeedPin(boolean needPin) {
                this.needPin = needPin;
            }

            public void setTimeout(int timeout) {
                this.timeout = timeout;
            }

            public void setUpdateImportant(int updateImportant) {
                this.updateImportant = updateImportant;
            }

            public void setVer(String ver) {
                this.ver = ver == null ? "" : ver;
            }
        }
    }

    /**
     * Has the same fields and accessor behaviour as DataBean, but its custData is a CustDataBeanX,
     * which is a separate class. A DataBean's CustDataBean therefore cannot be assigned here and
     * has to be copied field by field.
     */
    public static class RowsBean implements Serializable {
        public CustDataBeanX custData;
        public String getTAK;
        public String getTDK;
        public String getTPK;
        public String key;
        public String merchantId;
        public int posPrice;
        public String posPriceAlert;
        public String poskey;
        public String signinkey1;
        public String signinkey2;
        public String signinkey3;
        public boolean success;
        public String terminalId;

        /**
         * Returns the CustDataBeanX as stored, which may be null; only the fields inside it get
         * empty-string defaults.
         */
        public CustDataBeanX getCustData() {
            return custData;
        }

        public String getGetTAK() {
            return getTAK;
        }

        public String getGetTDK() {
            return getTDK;
        }

        public String getGetTPK() {
            return getTPK;
        }

        public String getKey() {
            return key;
        }

        public String getMerchantId() {
            return merchantId;
        }

        public int getPosPrice() {
            return posPrice;
        }

        public String getPosPriceAlert() {
            return posPriceAlert;
        }

        public String getPoskey() {
            return poskey;
        }

        public String getSigninkey1() {
            return signinkey1;
        }

        public String getSigninkey2() {
            return signinkey2;
        }

        public String getSigninkey3() {
            return signinkey3;
        }

        public String getTerminalId() {
            return terminalId;
        }

        public boolean isSuccess() {
            return success;
        }

        public void setCustData(CustDataBeanX custData) {
            this.custData = custData;
        }

        public void setGetTAK(String getTAK) {
            this.getTAK = getTAK;
        }

        public void setGetTDK(String getTDK) {
            this.getTDK = getTDK;
        }

        public void setGetTPK(String getTPK) {
            this.getTPK = getTPK;
        }

        public void setKey(String key) {
            this.key = key;
        }

        public void setMerchantId(String merchantId) {
            this.merchantId = merchantId;
        }

        public void setPosPrice(int posPrice) {
            this.posPrice = posPrice;
        }

        public void setPosPriceAlert(String posPriceAlert) {
            this.posPriceAlert = posPriceAlert;
        }

        public void setPoskey(String poskey) {
            this.poskey = poskey;
        }

        public void setSigninkey1(String signinkey1) {
            this.signinkey1 = signinkey1;
        }

        public void setSigninkey2(String signinkey2) {
            this.signinkey2 = signinkey2;
        }

        public void setSigninkey3(String signinkey3) {
            this.signinkey3 = signinkey3;
        }

        public void setSuccess(boolean success) {
            this.success = success;
        }

        public void setTerminalId(String terminalId) {
            this.terminalId = terminalId;
        }

        /**
         * Mirrors CustDataBean exactly, with the same defaults (confirmMoney 4, needEncTrack and
         * needPin true, timeout 50, updateImportant 0) and the same null-to-"" mapping on every
         * string getter and setter. A change to one class has to be repeated in the other for data
         * and rows to behave alike.
         */
        public static class CustDataBeanX implements Serializable {
            public int confirmMoney = 4;
            public String displayTitle;
            public String fileUrl;
            public String flag0;
            public String flag1;
            public String flag2;
            public String flag3;
            public String flag4;
            public String inputType;
            public String name;
            public boolean needEncTrack = true;
            public boolean needPin = true;
            public int timeout = 50;
            public int updateImportant = 0;
            public String ver;

            public String getDisplayTitle() {
                // Returns "" for an unset title; a title set to "Pay" through setDisplayTitle
                // comes back as "Pay" unchanged.
                return displayTitle == null ? "" : displayTitle;
            }

            public String getFileUrl() {
                return fileUrl == null ? "" : fileUrl;
            }

            public String getFlag0() {
                return flag0== null ? "" : flag0;
            }

            public String getFlag1() {
                return flag1== null ? "" : flag1;
            }

            public String getFlag2() {
                return flag2== null ? "" : flag2;
            }

            public String getFlag3() {
                return flag3== null ? "" : flag3;
            }

            public String getFlag4() {
                return flag4== null ? "" : flag4;
            }

            public String getInputType() {
                return inputType== null ? "" : inputType;
            }

            public String getName() {
                return name== null ? "" : name;
            }

            /**
             * Returns 50 for a fresh instance, matching the CustDataBean default.
             */
            public int getTimeout() {
                return timeout;
            }

            public int getUpdateImportant() {
                return updateImportant;
            }

            public String getVer() {
                return ver == null ? "" : ver;
            }

            public int isConfirmMoney() {
                return confirmMoney;
            }

            public boolean isNeedEncTrack() {
                return needEncTrack;
            }

            public boolean isNeedPin() {
                return needPin;
            }

            public void setConfirmMoney(int confirmMoney) {
                this.confirmMoney = confirmMoney;
            }

            public void setDisplayTitle(String displayTitle) {
                this.displayTitle = displayTitle == null ? "" : displayTitle;
            }

            public void setFileUrl(String fileUrl) {
                this.fileUrl = fileUrl == null ? "" : fileUrl;
            }

            public void setFlag0(String flag0) {
                this.flag0 = flag0 == null ? "" : flag0;
            }

            public void setFlag1(String flag1) {
                this.flag1 = flag1 == null ? "" : flag1;
            }

            public void setFlag2(String flag2) {
                this.flag2 = flag2 == null ? "" : flag2;
            }

            public void setFlag3(String flag3) {
                this.flag3 = flag3 == null ? "" : flag3;
            }

            public void setFlag4(String flag4) {
                this.flag4 = flag4 == null ? "" : flag4;
            }

            public void setInputType(String inputType) {
                this.inputType = inputType == null ? "" : inputType;
            }

            public void setName(String name) {
                this.name = name == null ? "" : name;
            }

            /**
             * Passing false switches off a setting that starts as true; nothing else in the class
             * changes it.
             */
            public void setNeedEncTrack(boolean needEncTrack) {
                this.needEncTrack = needEncTrack;
            }

            public void setNeedPin(boolean needPin) {
                this.needPin = needPin;
            }

            public void setTimeout(int timeout) {
                this.timeout = timeout;
            }

            public void setUpdateImportant(int updateImportant) {
                this.updateImportant = updateImportant;
            }

            public void setVer(String ver) {
                // Like the other strings here, ver is stored as "" when null is passed, so
                // setVer(null) followed by getVer() gives "".
                this.ver = ver == null ? "" : ver;
            }
        }
    }
}
