/*
 * Carries a groupCode and a userCode as plain strings; both start null and are stored and returned
 * unchanged.
 */
package com.app.meal.entity;

public class MemberaddBody {
    private String groupCode;
    private String userCode;

    public String getGroupCode() {
        return groupCode;
    }

    public void setGroupCode(String groupCode) {
        this.groupCode = groupCode;
    }

    public String getUserCode() {
        return userCode;
    }

    public void setUserCode(String userCode) {
        this.userCode = userCode;
    }
}
