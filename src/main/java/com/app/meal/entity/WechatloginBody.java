/*
 * Holds the four String values of a login request with plain getters and setters, each null until
 * set.
 */
package com.app.meal.entity;

public class WechatloginBody {
    private String openid;
    /**
     * unionId and openid are kept apart; setting one never fills the other.
     */
    private String unionId;
    private String userName;
    private String userHeader;

    public String getOpenid() {
        return openid;
    }

    public void setOpenid(String openid) {
        this.openid = openid;
    }

    public String getUnionId() {
        return unionId;
    }

    public void setUnionId(String unionId) {
        this.unionId = unionId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserHeader() {
        return userHeader;
    }

    public void setUserHeader(String userHeader) {
        this.userHeader = userHeader;
    }
}
