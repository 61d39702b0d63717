/*
 * Holds one page of list data: DataDTO pairs a list of ListDTO rows with a total count, and each
 * ListDTO carries five text fields. Nothing is computed here. Setters store values as given, and
 * getters hand back the same references, so the list a caller gets is the live list inside the
 * holder. The outer class declares no members of its own, so only the nested types carry data.
 */
package com.app.meal.entity;

import java.util.List;

public class CardOrderlistEntity {

    public static class DataDTO {
        private List<ListDTO> list;
        /**
         * total is a primitive int, so it reads 0 when never set rather than null. It is stored
         * apart from list and is never checked against list.size().
         */
        private int total;

        public List<ListDTO> getList() {
            return list;
        }

        public void setList(List<ListDTO> list) {
            this.list = list;
        }

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public static class ListDTO {
            private String cardName;
            private String payDate;
            private String serviceDate;
            private String cardMoneyShifu;
            private String payType;

            public String getCardName() {
                return cardName;
            }

            public void setCardName(String cardName) {
                this.cardName = cardName;
            }

            public String getPayDate() {
                return payDate;
            }

            public void setPayDate(String payDate) {
                this.payDate = payDate;
            }

            public String getServiceDate() {
                return serviceDate;
            }

            public void setServiceDate(String serviceDate) {
                this.serviceDate = serviceDate;
            }

            public String getCardMoneyShifu() {
                return cardMoneyShifu;
            }

            public void setCardMoneyShifu(String cardMoneyShifu) {
                this.cardMoneyShifu = cardMoneyShifu;
            }

            public String getPayType() {
                return payType;
            }

            public void setPayType(String payType) {
                this.payType = payType;
            }
        }
    }
}
