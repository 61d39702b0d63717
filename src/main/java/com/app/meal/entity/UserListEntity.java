/*
 * Holds one user's code and mobile number as Strings in the static nested DataDTO; the outer class
 * has no fields.
 */
package com.app.meal.entity;

public class UserListEntity {

    public static class DataDTO {
        private String userCode;
        private String userMobile;

        public String getUserCode() {
            return userCode;
        }

        public void setUserCode(String userCode) {
            this.userCode = userCode;
        }

        public String getUserMobile() {
            return userMobile;
        }

        public void setUserMobile(String userMobile) {
            this.userMobile = userMobile;
        }
    }
}
