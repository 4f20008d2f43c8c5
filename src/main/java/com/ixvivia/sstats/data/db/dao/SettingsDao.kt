package com.ixvivia.sstats.data.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.ixvivia.sstats.data.db.entity.AuthToken

/**
 * auth_token is treated as a single-row table. getSettings returns the first row found.
 */
@Dao
interface SettingsDao {

    @Query("DELETE FROM auth_token")
    fun deleteAll()

    /**
     * REPLACE lets a token with an existing key overwrite the stored one.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(authToken: AuthToken)

    @Query("SELECT * FROM auth_token LIMIT 1")
    fun getSettings(): AuthToken
}
