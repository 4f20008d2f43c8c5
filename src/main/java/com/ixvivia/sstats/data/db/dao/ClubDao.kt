package com.ixvivia.sstats.data.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.ixvivia.sstats.data.db.entity.PhotoEntity
import f.a.m

@Dao
interface ClubDao {

    @Query("DELETE FROM club")
    fun deleteAll()

    /**
     * There is no ORDER BY, so the row order is not defined.
     */
    @Query("SELECT * FROM club")
    fun getAllClubs(): m<List<PhotoEntity>>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertClub(club: PhotoEntity)
}
