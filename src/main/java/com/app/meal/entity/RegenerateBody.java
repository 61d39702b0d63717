/*
 * Extends MealaddBody with one more String field, mealCode, which is null until set.
 */
package com.app.meal.entity;

/**
 * The fields of a new meal, for the meal with this code.
 */
public class RegenerateBody extends MealaddBody {
    private String mealCode;

    public String getMealCode() {
        return mealCode;
    }

    public void setMealCode(String mealCode) {
        this.mealCode = mealCode;
    }
}
