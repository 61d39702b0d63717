/*
 * Carries two text values, orderStatus and payDate, in the nested DataDTO; both start null and are
 * only stored and returned, never parsed or checked.
 */
package com.app.meal.entity;

public class CardOrderstateEntity {

    public static class DataDTO {
        private String orderStatus;
        private String payDate;

        public String getOrderStatus() {
            return orderStatus;
        }

        public void setOrderStatus(String orderStatus) {
            this.orderStatus = orderStatus;
        }

        public String getPayDate() {
            return payDate;
        }

        public void setPayDate(String payDate) {
            this.payDate = payDate;
        }
    }
}
