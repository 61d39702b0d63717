/*
 * Holds one service entry: an int id, a title and an int res_id, with plain getters and setters.
 */
package com.app.meal.entity;

public class ServiceBean {
    private int id;
    private String title;
    private int res_id;

    /**
     * There is no empty constructor, so each ServiceBean must be built with all three values.
     */
    public ServiceBean(int id, String title, int res_id) {
        this.id = id;
        this.title = title;
        this.res_id = res_id;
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

    public int getRes_id() {
        return res_id;
    }

    public void setRes_id(int res_id) {
        this.res_id = res_id;
    }
}
