/*
 * Carries phoneNumber and verifyCode as plain strings; neither is trimmed, checked or formatted,
 * so each comes back exactly as set.
 */
package com.app.meal.entity;

public class LoginByPhoneBody {
    private String phoneNumber;
    private String verifyCode;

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
