/*
 * Holds a status result made of one DataBean record and a list of RowsBean records, each a set of
 * int flags. It also re-declares getTotal and setTotal, whose bodies only read and write the
 * inherited total field. Every record field is a primitive int, so a record never holds null and
 * an unset flag reads as 0. No method depends on another having run first.
 */
package com.lorsatix.pay.view.javabean;

import java.util.List;

/**
 * Overrides only getTotal and setTotal among inherited methods.
 */
public class GetUserStatus extends BeanUtils {

    /**
     * Null until set; when present, its int fields are 0 unless assigned.
     */
    public DataBean data;
    /**
     * Null until set; the list reference is stored and returned as is.
     */
    public List<RowsBean> rows;

    public DataBean getData() {
        return data;
    }

    public List<RowsBean> getRows() {
        return rows;
    }

    /**
     * Returns the inherited total field, which is 0 when it was never set.
     */
    @Override
    public int getTotal() {
        return total;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setRows(List<RowsBean> rows) {
        this.rows = rows;
    }

    /**
     * Stores any int, including a negative one; it is not checked against the size of rows.
     */
    @Override
    public void setTotal(int total) {
        this.total = total;
    }

    /**
     * Nine int flags, each with a getter and setter. A primitive int cannot be null, so a stored 0
     * cannot be told apart from a flag that was never set.
     */
    public static class DataBean {
        /**
         * The meaning of each numeric code is not defined in this class; it stores whatever int it
         * is given.
         */
        public int auditStatus;
        public int businessState;
        public int idcardStatus;
        public int status;
        public int bankCreditCardStatus;
        public int bankcardStatus;
        public int userType;
        public int isHoldIDCard;   //是否为持证人
        public int isNeedUploadHoldIDCard;   //是否需要补充上传持证人信息

        public int getAuditStatus() {
            return auditStatus;
        }

        public int getBankCreditCardStatus() {
            return bankCreditCardStatus;
        }

        public int getBankcardStatus() {
            return bankcardStatus;
        }

        public int getBusinessState() {
            return businessState;
        }

        public int getIdcardStatus() {
            return idcardStatus;
        }

        public int getIsHoldIDCard() {
            return isHoldIDCard;
        }

        public int getIsNeedUploadHoldIDCard() {
            return isNeedUploadHoldIDCard;
        }

        public int getStatus() {
            return status;
        }

        public int getUserType() {
            return userType;
        }

        public void setAuditStatus(int auditStatus) {
            this.auditStatus = auditStatus;
        }

        public void setBankCreditCardStatus(int bankCreditCardStatus) {
            this.bankCreditCardStatus = bankCreditCardStatus;
        }

        public void setBankcardStatus(int bankcardStatus) {
            this.bankcardStatus = bankcardStatus;
        }

        public void setBusinessState(int businessState) {
            this.businessState = businessState;
        }

        public void setIdcardStatus(int idcardStatus) {
            this.idcardStatus = idcardStatus;
        }

        public void setIsHoldIDCard(int isHoldIDCard) {
            this.isHoldIDCard = isHoldIDCard;
        }

        public void setIsNeedUploadHoldIDCard(int isNeedUploadHoldIDCard) {
            this.isNeedUploadHoldIDCard = isNeedUploadHoldIDCard;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setUserType(int userType) {
            this.userType = userType;
        }
    }

    /**
     * Same nine int fields as DataBean, but its accessors cover only seven of them.
     */
    public static class RowsBean {
        public int auditStatus;
        public int businessState;
        public int idcardStatus;
        public int status;
        public int bankCreditCardStatus;
        public int bankcardStatus;
        public int userType; //用户类型
        /**
         * This field and the next have no getter or setter in RowsBean, so code must use the
         * public fields directly, and tools that work only through bean accessors will skip them.
         */
        public int isHoldIDCard;   //是否为持证人
        public int isNeedUploadHoldIDCard;   //是否需要补充上传持证人信息

        public int getAuditStatus() {
            return auditStatus;
        }

        public int getBankCreditCardStatus() {
            return bankCreditCardStatus;
        }

        public int getBankcardStatus() {
            return bankcardStatus;
        }

        public int getBusinessState() {
            return businessState;
        }

        public int getIdcardStatus() {
            return idcardStatus;
        }

        public int getStatus() {
            return status;
        }

        /**
         * Returns 0 when userType was never set, since it is a primitive int.
         */
        public int getUserType() {
            return userType;
        }

        public void setAuditStatus(int auditStatus) {
            this.auditStatus = auditStatus;
        }

        public void setBankCreditCardStatus(int bankCreditCardStatus) {
            this.bankCreditCardStatus = bankCreditCardStatus;
        }

        public void setBankcardStatus(int bankcardStatus) {
            this.bankcardStatus = bankcardStatus;
        }

        public void setBusinessState(int businessState) {
            this.businessState = businessState;
        }

        public void setIdcardStatus(int idcardStatus) {
            this.idcardStatus = idcardStatus;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setUserType(int userType) {
            this.userType = userType;
        }
    }
}
