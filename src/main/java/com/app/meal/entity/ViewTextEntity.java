/*
 * Holds one tMsg String in the static nested DataBean; the outer class holds nothing.
 */
package com.app.meal.entity;

public class ViewTextEntity {

    public static class DataBean {
        private String tMsg;

        public String getTMsg() {
            return tMsg;
        }

        public void setTMsg(String tMsg) {
            this.tMsg = tMsg;
        }
    }
}
