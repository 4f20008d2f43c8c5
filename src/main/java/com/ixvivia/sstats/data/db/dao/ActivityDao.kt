package com.ixvivia.sstats.data.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.ixvivia.sstats.data.db.entity.ActivityEntity
import f.a.m

/**
 * All list queries here return rows newest first by startDate.
 */
@Dao
interface ActivityDao {

    @Query("DELETE FROM activity")
    fun deleteAll()

    @Query("SELECT * FROM activity ORDER BY startDate DESC")
    fun getAllActivities(): m<List<ActivityEntity>>

    @Query("SELECT name FROM activity ORDER BY startDate DESC LIMIT 1")
    fun getLatestName(): String

    /**
     * id is the row key and activityId is a separate column, so the two deletes match different
     * fields.
     */
    @Query("DELETE FROM activity WHERE id = :id")
    fun deleteById(id: Long)

    @Query("DELETE FROM activity WHERE activityId = :activityId")
    fun deleteByActivityId(activityId: Long)

    @Query("SELECT activityId FROM activity ORDER BY startDate DESC")
    fun getIds(): m<List<Long>>

    /**
     * type is compared with LIKE, so % and _ in the argument act as wildcards.
     */
    @Query("SELECT * FROM activity WHERE type LIKE :type ORDER BY startDate DESC")
    fun findByType(type: String): m<List<ActivityEntity>>

    /**
     * REPLACE deletes a row with a clashing key and inserts this one instead of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(activityEntity: ActivityEntity)

    @Query("SELECT activityId FROM activity ORDER BY startDate DESC")
    fun getAllIds(): m<List<Long>>

    /**
     * Matches by primary key. If no row matches, nothing is written.
     */
    @Update
    fun update(activityEntity: ActivityEntity)
}
