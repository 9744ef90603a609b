/*
 * Holds an identity card front-side result with seven string fields, Name, FamilyName, IdCardNum,
 * Sex, Address, Birthday and ErrorMsg, once in DataBean and again in each RowsBean of the rows
 * list. The inherited code, inner code, message, alert and total values are exposed by overrides
 * that go straight to the BeanUtils fields. Data moves in only through setters or public fields
 * and out through getters, with no conversion or validation between.
 */
package com.lorsatix.pay.view.javabean;

import java.util.List;

public class GetIdCardFrontInfo extends BeanUtils {

    /**
     * data : {"Name":"名字","FamilyName":"民族","IdCardNum":"身份证号码","Sex":"性别","Address":"住址","Birthday":"出生日期","ErrorMsg":""}
     * rows : [{"Name":"名字","FamilyName":"民族","IdCardNum":"身份证号码","Sex":"性别","Address":"住址","Birthday":"出生日期","ErrorMsg":""}]
     */

    public DataBean data;
    /**
     * rows keeps the exact list passed to setRows; adding to that list later also changes what
     * getRows returns.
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

    /**
     * Hands back the stored DataBean itself, so its setters edit this reply in place.
     */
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

    /**
     * Stores the count as given; nothing here keeps total equal to the size of rows.
     */
    @Override
    public void setTotal(int total) {
        this.total = total;
    }

    /**
     * Capitalised fields follow the sample keys one to one; keep them spelled as they are when
     * editing.
     */
    public static class DataBean {
        /**
         * Name : 名字
         * FamilyName : 民族
         * IdCardNum : 身份证号码
         * Sex : 性别
         * Address : 住址
         * Birthday : 出生日期
         * ErrorMsg :
         */

        public String Name;
        public String FamilyName;
        public String IdCardNum;
        /**
         * Sex is free text, not an enum, so any comparison must match the exact string that was
         * set.
         */
        public String Sex;
        /**
         * Address may hold text of any length; no trimming or length check happens on set.
         */
        public String Address;
        public String Birthday;
        /**
         * ErrorMsg is independent of the other six fields; an empty or null value here proves
         * nothing about whether they were filled.
         */
        public String ErrorMsg;

        public String getName() {
            return Name;
        }

        public String getFamilyName() {
            return FamilyName;
        }

        public String getIdCardNum() {
            return IdCardNum;
        }

        public String getSex() {
            return Sex;
        }

        public String getAddress() {
            return Address;
        }

        public String getBirthday() {
            return Birthday;
        }

        public String getErrorMsg() {
            return ErrorMsg;
        }

        /**
         * Setters shadow the field with a same-named parameter, so this. is what makes the
         * assignment reach the field.
         */
        public void setName(String Name) {
            this.Name = Name;
        }

        public void setFamilyName(String FamilyName) {
            this.FamilyName = FamilyName;
        }

        public void setIdCardNum(String IdCardNum) {
            this.IdCardNum = IdCardNum;
        }

        public void setSex(String Sex) {
            this.Sex = Sex;
        }

        public void setAddress(String Address) {
            this.Address = Address;
        }

        public void setBirthday(String Birthday) {
            this.Birthday = Birthday;
        }

        public void setErrorMsg(String ErrorMsg) {
            this.ErrorMsg = ErrorMsg;
        }
    }

    /**
     * A separate copy of DataBean's layout used only as the rows element type; converting between
     * the two means copying each of the seven fields.
     */
    public static class RowsBean {
        /**
         * Name : 名字
         * FamilyName : 民族
         * IdCardNum : 身份证号码
         * Sex : 性别
         * Address : 住址
         * Birthday : 出生日期
         * ErrorMsg :
         */

        public String Name;
        public String FamilyName;
        public String IdCardNum;
        public String Sex;
        public String Address;
        public String Birthday;
        public String ErrorMsg;

        public String getName() {
            return Name;
        }

        public String getFamilyName() {
            return FamilyName;
        }

        public String getIdCardNum() {
            return IdCardNum;
        }

        public String getSex() {
            return Sex;
        }

        public String getAddress() {
            return Address;
        }

        public String getBirthday() {
            return Birthday;
        }

        public String getErrorMsg() {
            return ErrorMsg;
        }

        public void setName(String Name) {
            this.Name = Name;
        }

        public void setFamilyName(String FamilyName) {
            this.FamilyName = FamilyName;
        }

        public void setIdCardNum(String IdCardNum) {
            this.IdCardNum = IdCardNum;
        }

        public void setSex(String Sex) {
            this.Sex = Sex;
        }

        public void setAddress(String Address) {
            this.Address = Address;
        }

        public void setBirthday(String Birthday) {
            this.Birthday = Birthday;
        }

        public void setErrorMsg(String ErrorMsg) {
            this.ErrorMsg = ErrorMsg;
        }
    }
}
