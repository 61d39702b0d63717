/*
 * Carries phoneNumber, viewCode and password as plain strings. This class holds the password as
 * given in a String field, with no hashing or clearing, and every field stays null until set.
 */
package com.app.meal.entity;

public class LoginUserBody {
    private String phoneNumber;
    private String viewCode;
    private String password;

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public String getViewCode() {
        return viewCode;
    }

    public void setViewCode(String viewCode) {
        this.viewCode = viewCode;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}
