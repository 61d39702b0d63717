/*
 * Holds the fields every chat message shares: the sender's code, name and photo, a time, and
 * whether this side sent it. SoundMessageBean, TextMessageBean and VideoMessageBean extend it.
 */
package com.app.meal.entity;

public class TUIMessageBean {
    private String usercode;
    private String nickName;
    private String photo;
    /**
     * A long with no unit set here; it stays 0 until setMsgTime runs.
     */
    private long msgTime;
    /**
     * Defaults to false, so a message whose flag was never set counts as not sent by this side.
     */
    private boolean isMessageSender;

    public String getUsercode() {
        return usercode;
    }

    public void setUsercode(String usercode) {
        this.usercode = usercode;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public long getMsgTime() {
        return msgTime;
    }

    public void setMsgTime(long msgTime) {
        this.msgTime = msgTime;
    }

    public boolean isMessageSender() {
        return isMessageSender;
    }

    public void setMessageSender(boolean isMessageSender) {
        this.isMessageSender = isMessageSender;
    }
}
