/*
 * Carries mealCode and mealTarget strings; both start null, and the accessors neither copy nor
 * check them.
 */
package com.app.meal.entity;

public class MealeditBody {
    private String mealCode;
    private String mealTarget;

    public String getMealCode() {
        return mealCode;
    }

    public void setMealCode(String mealCode) {
        this.mealCode = mealCode;
    }

    public String getMealTarget() {
        return mealTarget;
    }

    public void setMealTarget(String mealTarget) {
        this.mealTarget = mealTarget;
    }
}
