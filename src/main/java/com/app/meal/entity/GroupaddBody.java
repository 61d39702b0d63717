/*
 * Carries the two strings userCode and mealCode; both start null and are passed through unchanged
 * by the accessors.
 */
package com.app.meal.entity;

public class GroupaddBody {
    private String userCode;
    private String mealCode;

    public String getUserCode() {
        return userCode;
    }

    public void setUserCode(String userCode) {
        this.userCode = userCode;
    }

    public String getMealCode() {
        return mealCode;
    }

    public void setMealCode(String mealCode) {
        this.mealCode = mealCode;
    }
}
