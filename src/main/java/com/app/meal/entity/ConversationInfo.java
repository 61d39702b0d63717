/*
 * Maps to the Room table named conversation with three columns; Room reads and writes the private
 * fields through the matching getters and setters.
 */
package com.app.meal.entity;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * 会话: the last message of a chat.
 */
@Entity(tableName = "conversation")
public class ConversationInfo {
    /**
     * The primary key has no autoGenerate, so the caller must set user_id before insert, and each
     * row in the table has a distinct user_id.
     */
    @PrimaryKey
    private int user_id;
    private long lastMessageTime;
    private String lastMessage;

    public int getUser_id() {
        return user_id;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    public long getLastMessageTime() {
        return lastMessageTime;
    }

    public void setLastMessageTime(long lastMessageTime) {
        this.lastMessageTime = lastMessageTime;
    }

    public String getLastMessage() {
        return lastMessage;
    }

    public void setLastMessage(String lastMessage) {
        this.lastMessage = lastMessage;
    }
}
