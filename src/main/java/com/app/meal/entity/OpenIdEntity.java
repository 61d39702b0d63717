/*
 * Holds five profile values: openid, nickname, headimgurl, unionid and an int sex. Each string
 * starts null and sex starts at 0, and the accessors store and return values without checks.
 */
package com.app.meal.entity;

public class OpenIdEntity {
    private String openid;
    private String nickname;
    private String headimgurl;
    private String unionid;
    /**
     * A primitive int, so a missing value and an explicit 0 read the same; no constants for its
     * values are declared here.
     */
    private int sex;

    public String getOpenid() {
        return openid;
    }

    public void setOpenid(String openid) {
        this.openid = openid;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getHeadimgurl() {
        return headimgurl;
    }

    public void setHeadimgurl(String headimgurl) {
        this.headimgurl = headimgurl;
    }

    public String getUnionid() {
        return unionid;
    }

    public void setUnionid(String unionid) {
        this.unionid = unionid;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }
}
