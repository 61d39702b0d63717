/*
 * Holds a page of entries: DataDTO pairs a list of ListDTO with an int total, and each ListDTO
 * carries mealIsm, mealSign and mealCode strings.
 */
package com.app.meal.entity;

import java.util.List;

public class MyMealEntity {

    public static class DataDTO {
        private List<ListDTO> list;
        /**
         * A primitive int, so it is 0 when unset and is never recomputed from list; a total of 0
         * alongside a non-empty list is possible.
         */
        private int total;

        /**
         * Returns the stored list itself; it is null until setList runs.
         */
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
            private String mealIsm;
            private String mealSign;
            private String mealCode;

            public String getMealIsm() {
                return mealIsm;
            }

            public void setMealIsm(String mealIsm) {
                this.mealIsm = mealIsm;
            }

            public String getMealSign() {
                return mealSign;
            }

            public void setMealSign(String mealSign) {
                this.mealSign = mealSign;
            }

            public String getMealCode() {
                return mealCode;
            }

            public void setMealCode(String mealCode) {
                this.mealCode = mealCode;
            }
        }
    }
}
