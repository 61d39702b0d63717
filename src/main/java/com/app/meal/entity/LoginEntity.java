/*
 * Wraps a single token string in the nested DataBean and returns it exactly as set.
 */
package com.app.meal.entity;

public class LoginEntity {

    public static class DataBean {
        private String token;

        public String getToken() {
            return token;
        }

        public void setToken(String token) {
            this.token = token;
        }
    }
}
