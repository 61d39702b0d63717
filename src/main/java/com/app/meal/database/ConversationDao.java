/*
 * Room DAO for the conversation table: a bulk upsert, an observable read of every row, and an
 * update of one user's last message.
 */
package com.app.meal.database;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.app.meal.entity.ConversationInfo;

import java.util.List;

@Dao
public interface ConversationDao {
    /**
     * REPLACE overwrites a row whose primary key already exists, so inserting a list again
     * refreshes those rows.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertAll(List<ConversationInfo> list);

    /**
     * Room emits the list again whenever the table changes.
     */
    @Query("SELECT * FROM conversation")
    LiveData<List<ConversationInfo>> loadAll();

    /**
     * Matches rows by user_id. With no matching row, nothing changes.
     */
    @Query("UPDATE conversation SET lastMessageTime = :lastMessageTime, lastMessage = :lastMessage WHERE user_id = :user_id")
    void updateConversationInfo(long lastMessageTime, String lastMessage, int user_id);
}
