/*
 * Room DAO for the mode table, which holds at most one row in use: insert, clear, and read the
 * first row.
 */
package com.app.meal.database;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import com.app.meal.entity.ModeEntity;

@Dao
public interface ModeDao {
    /**
     * The default conflict strategy aborts on a duplicate key, so clear the table before storing a
     * new row.
     */
    @Insert
    void insert(ModeEntity entity);

    @Query("DELETE FROM mode")
    void deleteAll();

    /** Null while the table is empty. */
    @Query("SELECT * FROM mode LIMIT 1")
    ModeEntity loadAll();
}
