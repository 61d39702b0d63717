/*
 * Holds the three String values of a password change: a phone number, a verify code and a new
 * password, each null until set.
 */
package com.app.meal.entity;

public class UpdatePasswordBody {
    private String phoneNumber;
    /**
     * The code is text, so leading zeros are kept.
     */
    private String verifyCode;
    private String newPassword;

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

    public String getNewPassword() {
        return newPassword;
    }

    public void setNewPassword(String newPassword) {
        this.newPassword = newPassword;
    }
}
