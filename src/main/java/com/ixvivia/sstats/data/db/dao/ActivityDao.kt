package com.ixvivia.sstats.data.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.ixvivia.sstats.data.db.entity.ActivityEntity
import io.reactivex.Single

/**
 * The activity lists here return rows newest first by startDateLocal.
 */
@Dao
interface ActivityDao {

    @Query("DELETE FROM activity")
    fun deleteAll()

    @Query("SELECT * FROM activity ORDER BY startDateLocal DESC")
    fun selectAll(): Single<List<ActivityEntity>>

    /**
     * Null when the table is empty.
     */
    @Query("SELECT startDate FROM activity ORDER BY startDate DESC LIMIT 1")
    fun getLatestStartDate(): String?

    @Query("UPDATE activity SET detailsWereFetched = 1 WHERE id = :id")
    fun markDetailsFetched(id: Long)

    @Query("UPDATE activity SET photosWereFetched = 1 WHERE id = :id")
    fun markPhotosFetched(id: Long)

    /**
     * Activities with photos whose photos were not fetched yet.
     */
    @Query("SELECT id FROM activity WHERE totalPhotoCount > 0 AND photosWereFetched = 0")
    fun getIdsForPhotosFetch(): Single<List<Long>>

    @Query("SELECT * FROM activity WHERE type = :type ORDER BY startDateLocal DESC")
    fun selectAllByType(type: String): Single<List<ActivityEntity>>

    /**
     * REPLACE deletes a row with a clashing key and inserts this one instead of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(activityEntity: ActivityEntity)

    /**
     * Runs with records or achievements whose details were not fetched yet.
     */
    @Query("SELECT id FROM activity WHERE (prCount > 0 OR achievementCount > 0) AND detailsWereFetched = 0 AND type IN (\"Run\")")
    fun getIdsForDetailsFetch(): Single<List<Long>>

    /**
     * Matches by primary key. If no row matches, nothing is written.
     */
    @Update
    fun update(activityEntity: ActivityEntity)
}
