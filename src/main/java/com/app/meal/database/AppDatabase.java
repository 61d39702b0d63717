/*
 * Defines the Room database meal.db at schema version 1 with three entity tables, and hands out
 * its DAOs through one lazily built instance. Room generates the subclass that implements the
 * abstract DAO getters.
 */
package com.app.meal.database;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.app.meal.MyApplication;
import com.app.meal.entity.ConversationInfo;
import com.app.meal.entity.LeadEntity;
import com.app.meal.entity.ModeEntity;

/**
 * 本地数据库: the guide row, the youth mode row and the conversations.
 */
@Database(entities = {LeadEntity.class, ModeEntity.class, ConversationInfo.class}, version = 1, exportSchema = false)
public abstract class AppDatabase extends RoomDatabase {
    // volatile, so a thread that reads it as non-null also sees the fully built database.
    private static volatile AppDatabase instance;

    public abstract LeadDao leadDao();

    public abstract ModeDao modeDao();

    public abstract ConversationDao conversationDao();

    public static AppDatabase getInstance() {
        // Double-checked locking: the outer check skips the lock once the database exists, and the
        // inner one stops two threads that both saw null from building it twice.
        if (instance == null) {
            synchronized (AppDatabase.class) {
                if (instance == null) {
                    instance = Room.databaseBuilder(MyApplication.Companion.getInstance(),
                            AppDatabase.class, "meal.db").build();
                }
            }
        }
        return instance;
    }
}
