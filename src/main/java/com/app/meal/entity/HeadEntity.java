/*
 * Holds one entry with an id, an int state, a url, a mobile string, a user code and a phone flag.
 * It has three constructors, and each fills at most one field.
 */
package com.app.meal.entity;

public class HeadEntity {
    private String id;
    private int state;
    private String url;
    private String userMobile2;
    private String usercode;
    private boolean isPhone;

    public HeadEntity() {
    }

    /**
     * Sets only id, so state stays 0, isPhone stays false and the other strings stay null.
     */
    public HeadEntity(String id) {
        this.id = id;
    }

    /**
     * Sets only state and leaves every string null. This is the int overload, so new HeadEntity(1)
     * picks this constructor and new HeadEntity("1") picks the String one.
     */
    public HeadEntity(int state) {
        this.state = state;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getUserMobile2() {
        return userMobile2;
    }

    public void setUserMobile2(String userMobile2) {
        this.userMobile2 = userMobile2;
    }

    public String getUsercode() {
        return usercode;
    }

    public void setUsercode(String usercode) {
        this.usercode = usercode;
    }

    public boolean isPhone() {
        return isPhone;
    }

    public void setPhone(boolean isPhone) {
        this.isPhone = isPhone;
    }
}
