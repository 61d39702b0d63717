/*
 * Holds the five text values of a registration request, each a String with a plain getter and
 * setter and null until set.
 */
package com.app.meal.entity;

public class RegisterBody {
    private String viewCode;
    private String userName;
    /**
     * The phone number is text, not a number, so any prefix or leading zero is kept as given.
     */
    private String phoneNumber;
    /**
     * The verify code is text as well, so leading zeros survive; nothing here checks its length.
     */
    private String verifyCode;
    private String password;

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

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public String getVerifyCode() {
        return verifyCode;
    }

    public void setVerifyCode(String verifyCode) {
        this.verifyCode = verifyCode;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}
