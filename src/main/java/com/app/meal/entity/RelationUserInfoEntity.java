/*
 * Only the nested DataDTO carries data: the userName that the relationUserInfo call returns. The
 * outer class has no members.
 */
package com.app.meal.entity;

public class RelationUserInfoEntity {

    public static class DataDTO {
        private String userName;

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }
    }
}
