/*
 * Clears or upserts gear rows. insertGear returns a Completable, so its insert runs only on
 * subscription, while deleteAll blocks the calling thread.
 */
package com.ixvivia.sstats.data.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.ixvivia.sstats.data.db.entity.GearEntity
import io.reactivex.Completable

@Dao
interface GearDao {

    @Query("DELETE FROM gear")
    fun deleteAll()

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertGear(gear: GearEntity): Completable
}
