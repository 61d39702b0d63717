/*
 * Maps to the Room table named lead; Room reaches the private id and state through their getters
 * and setters.
 */
package com.app.meal.entity;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * 引导记录: one row, state 1 once the guide has been passed.
 */
@Entity(tableName = "lead")
public class LeadEntity {
    /**
     * With autoGenerate, an id left at 0 lets Room assign a new one on insert.
     */
    @PrimaryKey(autoGenerate = true)
    private int id;
    private int state;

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
}
