/*
 * Writes and clears best_effort rows. insert overwrites a row that has the same key, deleteAll
 * empties the table, and deleteByActivityId removes the efforts of one activity only.
 */
package com.ixvivia.sstats.data.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.ixvivia.sstats.data.db.entity.BestEffortEntity

@Dao
interface BestEffortDao {

    @Query("DELETE FROM best_effort")
    fun deleteAll()

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(bestEffortEntity: BestEffortEntity)

    @Query("DELETE FROM best_effort WHERE activityId = :activityId")
    fun deleteByActivityId(activityId: Long)
}
