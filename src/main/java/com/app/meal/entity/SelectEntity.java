/*
 * Holds one choosable item: a title, a code and a selected flag, with getters and setters.
 */
package com.app.meal.entity;

public class SelectEntity {
    private String title;
    private boolean isSelect;
    private String code;

    public SelectEntity(String title, boolean isSelect, String code) {
        this.title = title;
        this.isSelect = isSelect;
        this.code = code;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public boolean isSelect() {
        return isSelect;
    }

    /**
     * Flips only this item; other SelectEntity objects keep their own flags, so keeping a single
     * item selected is not done here.
     */
    public void setSelect(boolean isSelect) {
        this.isSelect = isSelect;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
