/*
 * All three fields have plain getters and setters and no checks, so an empty or malformed phone
 * number or code passes through unchanged to whoever sends it.
 */
package com.app.meal.entity;

/**
 * 绑定手机号: the auth a third-party login answered with, the phone and its SMS code.
 */
public class BindPhoneBody {
    private String auth;
    private String phoneNumber;
    private String verifyCode;

    public String getAuth() {
        return auth;
    }

    public void setAuth(String auth) {
        this.auth = auth;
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
}
