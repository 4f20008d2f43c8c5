package com.ixvivia.sstats.data.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.ixvivia.sstats.data.db.entity.AuthToken

/**
 * token is treated as a single-row table. getSettings returns the row with id 1.
 */
@Dao
interface SettingsDao {

    @Query("DELETE FROM token")
    fun deleteAll()

    /**
     * REPLACE lets a token with an existing key overwrite the stored one.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(authToken: AuthToken)

    @Query("SELECT * FROM token WHERE id = 1")
    fun getSettings(): AuthToken?
}
