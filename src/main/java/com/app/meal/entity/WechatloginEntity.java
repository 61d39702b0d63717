/*
 * Holds a token and an auth String in the static nested DataDTO, each null until set.
 */
package com.app.meal.entity;

public class WechatloginEntity {

    public static class DataDTO {
        /**
         * Only stored here; HttpUtils.TOKEN is a separate value and setToken does not update it.
         */
        private String token;
        private String auth;

        public String getToken() {
            return token;
        }

        public void setToken(String token) {
            this.token = token;
        }

        public String getAuth() {
            return auth;
        }

        public void setAuth(String auth) {
            this.auth = auth;
        }
    }
}
