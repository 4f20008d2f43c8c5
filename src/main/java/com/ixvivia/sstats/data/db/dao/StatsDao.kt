package com.ixvivia.sstats.data.db.dao

import androidx.room.Dao
import androidx.room.Query
import androidx.room.RawQuery
import androidx.sqlite.db.SupportSQLiteQuery
import com.ixvivia.sstats.data.db.entity.ActivityStatsEntity
import com.ixvivia.sstats.data.db.entity.BestEffortByYearEntity
import com.ixvivia.sstats.data.db.entity.BestEffortFullEntity
import com.ixvivia.sstats.data.db.entity.SocialStatsEntity
import f.a.m

@Dao
interface StatsDao {

    /**
     * The statement runs as given. Its result column names must match the entity's fields.
     */
    @RawQuery
    fun getBestEfforts(statement: SupportSQLiteQuery): m<List<ActivityStatsEntity>>

    @RawQuery
    fun getActivitiesQuery(statement: SupportSQLiteQuery): m<List<BestEffortByYearEntity>>

    /**
     * One row per distinct year, newest first.
     */
    @Query("SELECT year FROM activity GROUP BY year ORDER BY year DESC")
    fun getYears(): m<List<SocialStatsEntity>>

    /**
     * With MIN and GROUP BY, SQLite takes the bare columns from the row holding the minimum. That
     * yields one fastest effort per distance.
     */
    @Query("SELECT \n" +
            "    best_effort.id,\n" +
            "    best_effort.activityId,\n" +
            "    best_effort.athleteId,\n" +
            "    best_effort.gearId,\n" +
            "    best_effort.name,\n" +
            "    MIN(best_effort.elapsedTime) AS elapsedTime,\n" +
            "    best_effort.movingTime,\n" +
            "    best_effort.startDate,\n" +
            "    best_effort.startDateLocal,\n" +
            "    best_effort.distance,\n" +
            "    best_effort.type,\n" +
            "    best_effort.rank,\n" +
            "    best_effort.year,\n" +
            "    gear.name AS gearName,\n" +
            "    activity.name AS activityName\n" +
            "FROM best_effort\n" +
            "INNER JOIN activity ON best_effort.activityId = activity.id\n" +
            "LEFT JOIN gear ON best_effort.gearId = gear.id\n" +
            "GROUP BY best_effort.distance\n" +
            "ORDER BY best_effort.distance")
    fun getTypes(): m<List<BestEffortFullEntity>>

    @RawQuery
    fun getTypeStats(statement: SupportSQLiteQuery): m<List<BestEffortFullEntity>>
}
