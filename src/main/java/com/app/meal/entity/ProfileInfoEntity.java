/*
 * Holds a smaller set of a user's profile values in the nested DataDTO, each a String with a plain
 * getter and setter and null until set; the outer class has no fields.
 */
package com.app.meal.entity;

public class ProfileInfoEntity {

    /**
     * Static nested, so instances need no ProfileInfoEntity around them.
     */
    public static class DataDTO {
        private String userCode;
        private String userName;
        private String userHeader;
        private String userLevel;
        /**
         * Age and sex are text like the rest; no parsing or allowed-value check happens here.
         */
        private String userAge;
        private String userSex;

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
    }
}
