/*
 * Groups contacts under one baseIndexTag by pairing that tag with a list of ContactItemBean. Each
 * contact has its own baseIndexTag, which this class never compares or keeps in step with the
 * group's tag.
 */
package com.app.meal.entity;

import java.util.List;

public class MyFriendsEntity {
    private String baseIndexTag;
    private List<ContactItemBean> contactItemBeanList;

    public String getBaseIndexTag() {
        return baseIndexTag;
    }

    public void setBaseIndexTag(String baseIndexTag) {
        this.baseIndexTag = baseIndexTag;
    }

    public List<ContactItemBean> getContactItemBeanList() {
        return contactItemBeanList;
    }

    public void setContactItemBeanList(List<ContactItemBean> contactItemBeanList) {
        this.contactItemBeanList = contactItemBeanList;
    }
}
