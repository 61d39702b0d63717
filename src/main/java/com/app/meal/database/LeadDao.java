/*
 * Room DAO for the lead table, which holds at most one row in use: insert, clear, and read the
 * first row.
 */
package com.app.meal.database;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import com.app.meal.entity.LeadEntity;

@Dao
public interface LeadDao {
    /**
     * The default conflict strategy aborts on a duplicate key, so clear the table before storing a
     * new row.
     */
    @Insert
    void insert(LeadEntity entity);

    @Query("DELETE FROM lead")
    void deleteAll();

    /** Null while the table is empty. */
    @Query("SELECT * FROM lead LIMIT 1")
    LeadEntity loadAll();
}
