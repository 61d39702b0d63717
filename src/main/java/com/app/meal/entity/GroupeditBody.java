/*
 * Carries four strings for a group: groupCode, groupHeader, groupTitle and userGroupName. Each
 * starts null and is stored and returned unchanged, so any field the caller does not set remains
 * null.
 */
package com.app.meal.entity;

public class GroupeditBody {
    private String groupCode;
    private String groupHeader;
    private String groupTitle;
    private String userGroupName;

    public String getGroupCode() {
        return groupCode;
    }

    public void setGroupCode(String groupCode) {
        this.groupCode = groupCode;
    }

    public String getGroupHeader() {
        return groupHeader;
    }

    public void setGroupHeader(String groupHeader) {
        this.groupHeader = groupHeader;
    }

    public String getGroupTitle() {
        return groupTitle;
    }

    public void setGroupTitle(String groupTitle) {
        this.groupTitle = groupTitle;
    }

    public String getUserGroupName() {
        return userGroupName;
    }

    public void setUserGroupName(String userGroupName) {
        this.userGroupName = userGroupName;
    }
}
