/*
 * Wraps mealCode and mealSign in the nested DataDTO; both start null and are stored and returned
 * as given.
 */
package com.app.meal.entity;

public class MealEntity {

    public static class DataDTO {
        private String mealCode;
        private String mealSign;

        public String getMealCode() {
            return mealCode;
        }

        public void setMealCode(String mealCode) {
            this.mealCode = mealCode;
        }

        public String getMealSign() {
            return mealSign;
        }

        public void setMealSign(String mealSign) {
            this.mealSign = mealSign;
        }
    }
}
