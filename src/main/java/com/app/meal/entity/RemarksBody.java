/*
 * Holds a userCode2 and a userName2 String, each with a plain getter and setter and null until
 * set.
 */
package com.app.meal.entity;

public class RemarksBody {
    private String userCode2;
    private String userName2;

    public String getUserCode2() {
        return userCode2;
    }

    public void setUserCode2(String userCode2) {
        this.userCode2 = userCode2;
    }

    public String getUserName2() {
        return userName2;
    }

    public void setUserName2(String userName2) {
        this.userName2 = userName2;
    }
}
