/*
 * Holds a user's profile and account values in the nested DataBean; the outer class has no fields
 * of its own, so all data sits in DataBean. Every field is a String with a plain getter and
 * setter, and each starts as null until its setter runs.
 */
package com.app.meal.entity;

public class PersonalInfoEntity {

    /**
     * Static nested, so a DataBean can be created and used without any outer PersonalInfoEntity
     * instance.
     */
    public static class DataBean {
        private String userCode;
        private String userName;
        private String userHeader;
        private String userLevel;
        /**
         * A String, not a date type: no parsing or format check happens here, and the value comes
         * back exactly as set.
         */
        private String expireDate;
        /**
         * Age is text too; a caller needing a number must parse it and handle null or non-numeric
         * text.
         */
        private String userAge;
        private String userSex;
        private String userMobile;
        private String viewCode;
        /**
         * Balance is a String, so any arithmetic needs a conversion first; this class never rounds
         * or validates it.
         */
        private String userBalance;

        public String getUserCode() {
            return userCode;
        }

        public void setUserCode(String userCode) {
            this.userCode = userCode;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public String getUserHeader() {
            return userHeader;
        }

        public void setUserHeader(String userHeader) {
            this.userHeader = userHeader;
        }

        public String getUserLevel() {
            return userLevel;
        }

        public void setUserLevel(String userLevel) {
            this.userLevel = userLevel;
        }

        public String getExpireDate() {
            return expireDate;
        }

        public void setExpireDate(String expireDate) {
            this.expireDate = expireDate;
        }

        public String getUserAge() {
            return userAge;
        }

        public void setUserAge(String userAge) {
            this.userAge = userAge;
        }

        public String getUserSex() {
            return userSex;
        }

        public void setUserSex(String userSex) {
            this.userSex = userSex;
        }

        public String getUserMobile() {
            return userMobile;
        }

        public void setUserMobile(String userMobile) {
            this.userMobile = userMobile;
        }

        public String getViewCode() {
            return viewCode;
        }

        public void setViewCode(String viewCode) {
            this.viewCode = viewCode;
        }

        public String getUserBalance() {
            return userBalance;
        }

        public void setUserBalance(String userBalance) {
            this.userBalance = userBalance;
        }
    }
}
