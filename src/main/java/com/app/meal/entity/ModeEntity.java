/*
 * Maps to the Room table named mode; Room reaches the private id, state and password through their
 * getters and setters.
 */
package com.app.meal.entity;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * 青少年模式: one row, state 1 while the mode is on, with the password that turns it off.
 */
@Entity(tableName = "mode")
public class ModeEntity {
    @PrimaryKey(autoGenerate = true)
    private int id;
    private int state;
    /**
     * The password is a plain String column, saved as given with no hashing in this class.
     */
    private String password;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}
