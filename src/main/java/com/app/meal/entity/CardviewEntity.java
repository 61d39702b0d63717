/*
 * Carries cardPrice and cardCode as plain strings in the nested DataDTO; the price is kept as
 * text, so any arithmetic on it needs parsing by the caller.
 */
package com.app.meal.entity;

public class CardviewEntity {

    public static class DataDTO {
        private String cardPrice;
        private String cardCode;

        public String getCardPrice() {
            return cardPrice;
        }

        public void setCardPrice(String cardPrice) {
            this.cardPrice = cardPrice;
        }

        public String getCardCode() {
            return cardCode;
        }

        public void setCardCode(String cardCode) {
            this.cardCode = cardCode;
        }
    }
}
