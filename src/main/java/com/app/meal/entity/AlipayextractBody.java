/*
 * Holds three strings behind plain getters and setters: an amount, a mobile number and a user
 * name. The amount stays a string, so no number format or range is checked here.
 */
package com.app.meal.entity;

public class AlipayextractBody {
    private String moneyNum;
    private String userMobile;
    private String userName;

    public String getMoneyNum() {
        return moneyNum;
    }

    public void setMoneyNum(String moneyNum) {
        this.moneyNum = moneyNum;
    }

    public String getUserMobile() {
        return userMobile;
    }

    public void setUserMobile(String userMobile) {
        this.userMobile = userMobile;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
