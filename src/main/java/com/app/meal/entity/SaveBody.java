/*
 * Holds five profile Strings with plain getters and setters, each null until set, so a field never
 * set stays null.
 */
package com.app.meal.entity;

public class SaveBody {
    /**
     * userHeader is a String, not image data, and comes back exactly as set.
     */
    private String userHeader;
    private String viewCode;
    private String userName;
    /**
     * Age and sex are text; no conversion or allowed-value check happens here.
     */
    private String userAge;
    private String userSex;

    public String getUserHeader() {
        return userHeader;
    }

    public void setUserHeader(String userHeader) {
        this.userHeader = userHeader;
    }

    public String getViewCode() {
        return viewCode;
    }

    public void setViewCode(String viewCode) {
        this.viewCode = viewCode;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserAge() {
        return userAge;
    }

    public void setUserAge(String userAge) {
        this.userAge = userAge;
    }

    public String getUserSex() {
        return userSex;
    }

    public void setUserSex(String userSex) {
        this.userSex = userSex;
    }
}
