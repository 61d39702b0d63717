/*
 * Holds an int state, a title and a mealType String, built either empty or with all three values.
 */
package com.app.meal.entity;

public class TextBean {
    private int state;
    private String title;
    private String mealType;

    /**
     * Leaves state at 0 and both Strings null until the setters run.
     */
    public TextBean() {
    }

    public TextBean(int state, String title, String mealType) {
        this.state = state;
        this.title = title;
        this.mealType = mealType;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getMealType() {
        return mealType;
    }

    public void setMealType(String mealType) {
        this.mealType = mealType;
    }
}
