/*
 * Represents one contact entry with six strings and a selection flag. The two-argument constructor
 * fills only id and nickName, leaving the other strings null and isSelected false.
 */
package com.app.meal.entity;

public class ContactItemBean {
    private String id;
    private String nickName;
    private String avatarUrl;
    private String userMobile;
    private String userCode;
    /**
     * Starts false. The accessors isSelected and setSelected follow the JavaBeans boolean pattern,
     * so property-based tools see this property as "selected".
     */
    private boolean isSelected;
    private String baseIndexTag;

    /**
     * Leaves every field at its default, so all values must come from the setters afterward.
     */
    public ContactItemBean() {
    }

    public ContactItemBean(String id, String nickName) {
        this.id = id;
        this.nickName = nickName;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public String getUserMobile() {
        return userMobile;
    }

    public void setUserMobile(String userMobile) {
        this.userMobile = userMobile;
    }

    public String getUserCode() {
        return userCode;
    }

    public void setUserCode(String userCode) {
        this.userCode = userCode;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean isSelected) {
        this.isSelected = isSelected;
    }

    public String getBaseIndexTag() {
        return baseIndexTag;
    }

    public void setBaseIndexTag(String baseIndexTag) {
        this.baseIndexTag = baseIndexTag;
    }
}
