/*
 * Holds one payment option as an id, a title and an int state, with plain getters and setters for
 * each.
 */
package com.app.meal.entity;

public class PayModeEntity {
    private int id;
    private String title;
    private int state;

    public PayModeEntity(int id, String title, int state) {
        this.id = id;
        this.title = title;
        this.state = state;
    }

    /**
     * Leaves state at the int default 0, so getState returns 0 until setState is called.
     */
    public PayModeEntity(int id, String title) {
        this.id = id;
        this.title = title;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }
}
