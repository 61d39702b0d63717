/*
 * Holds a single mealCode string, set and read back unchanged.
 */
package com.app.meal.entity;

public class CollectaddBody {
    private String mealCode;

    public String getMealCode() {
        return mealCode;
    }

    public void setMealCode(String mealCode) {
        this.mealCode = mealCode;
    }
}
