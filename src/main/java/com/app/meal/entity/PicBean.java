/*
 * Holds one picture path as a String, null until setPath is called.
 */
package com.app.meal.entity;

public class PicBean {
    private String path;

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }
}
