package com.ixvivia.sstats.data.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.ixvivia.sstats.data.db.entity.AthleteEntity

@Dao
interface AthleteDao {

    @Query("DELETE FROM athlete")
    fun deleteAll()

    /**
     * Only one athlete row is expected. With several rows, LIMIT 1 returns whichever SQLite finds
     * first. Null when none is stored.
     */
    @Query("SELECT * FROM athlete LIMIT 1")
    fun getAthlete(): AthleteEntity?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAthlete(athlete: AthleteEntity)
}
