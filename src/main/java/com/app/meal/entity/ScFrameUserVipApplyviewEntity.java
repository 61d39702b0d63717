/*
 * Holds the details of one VIP application in the nested DataBean: nine Strings with plain getters
 * and setters, all null until set. Unlike the other nested beans it implements Serializable, so a
 * DataBean can be written by Java serialization, for example into an Android Intent or Bundle
 * extra.
 */
package com.app.meal.entity;

import java.io.Serializable;

public class ScFrameUserVipApplyviewEntity {

    /**
     * Declares no serialVersionUID, so Java computes one from the class shape; adding or removing
     * a field changes it, and bytes written before can no longer be read back.
     */
    public static class DataBean implements Serializable {
        private String areaNames;
        private String addrAddr;
        private String userNumber;
        private String realName;
        private String userMobile;
        /**
         * areaCode and areaNames are separate fields; setting one never updates the other.
         */
        private String areaCode;
        private String idCardNumber;
        private String remarks;
        /**
         * applyStatus is text, so status checks compare Strings; nothing here limits its values.
         */
        private String applyStatus;

        public String getAreaNames() {
            return areaNames;
        }

        public void setAreaNames(String areaNames) {
            this.areaNames = areaNames;
        }

        public String getAddrAddr() {
            return addrAddr;
        }

        public void setAddrAddr(String addrAddr) {
            this.addrAddr = addrAddr;
        }

        public String getUserNumber() {
            return userNumber;
        }

        public void setUserNumber(String userNumber) {
            this.userNumber = userNumber;
        }

        public String getRealName() {
            return realName;
        }

        public void setRealName(String realName) {
            this.realName = realName;
        }

        public String getUserMobile() {
            return userMobile;
        }

        public void setUserMobile(String userMobile) {
            this.userMobile = userMobile;
        }

        public String getAreaCode() {
            return areaCode;
        }

        public void setAreaCode(String areaCode) {
            this.areaCode = areaCode;
        }

        public String getIdCardNumber() {
            return idCardNumber;
        }

        public void setIdCardNumber(String idCardNumber) {
            this.idCardNumber = idCardNumber;
        }

        public String getRemarks() {
            return remarks;
        }

        public void setRemarks(String remarks) {
            this.remarks = remarks;
        }

        public String getApplyStatus() {
            return applyStatus;
        }

        public void setApplyStatus(String applyStatus) {
            this.applyStatus = applyStatus;
        }
    }
}
