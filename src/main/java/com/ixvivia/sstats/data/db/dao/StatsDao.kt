/*
 * Read-only statistics over the activity, best_effort and gear tables, each delivered as an RxJava
 * Single. Fixed queries give the social records and the best effort at each distance. The
 * @RawQuery methods run statements built by the functions in StatsQueries.kt, and the column
 * aliases of those statements must match the fields of the returned entity types.
 */
package com.ixvivia.sstats.data.db.dao

import androidx.room.Dao
import androidx.room.Query
import androidx.room.RawQuery
import androidx.sqlite.db.SupportSQLiteQuery
import com.ixvivia.sstats.data.db.entity.ActivityStatsEntity
import com.ixvivia.sstats.data.db.entity.BestEffortByYearEntity
import com.ixvivia.sstats.data.db.entity.BestEffortFullEntity
import com.ixvivia.sstats.data.db.entity.SocialStatsEntity
import io.reactivex.Single

@Dao
interface StatsDao {

    /**
     * Runs a selectActivitiesStatsByYear statement, which gives one row per activity type with
     * value_1 to value_3 holding the aggregate for the three years.
     */
    @RawQuery
    fun selectActivityStats(statement: SupportSQLiteQuery): Single<List<ActivityStatsEntity>>

    /**
     * Runs a selectPrsByYear statement.
     */
    @RawQuery
    fun selectPersonalBestsByYear(statement: SupportSQLiteQuery): Single<List<BestEffortByYearEntity>>

    /**
     * At most one row per count type (kudos, comments, athletes, photos), each holding the activity
     * with the highest count, ordered by countType.
     */
    @Query("SELECT * FROM (\n" +
            "    SELECT id, name, startDateLocal, MAX(kudosCount) AS count, 'kudosCount' AS countType\n" +
            "    FROM (SELECT id, name, startDateLocal, kudosCount FROM activity ORDER BY startDateLocal DESC)\n" +
            "    WHERE kudosCount > 0\n" +
            "    UNION\n" +
            "    SELECT id, name, startDateLocal, MAX(commentCount) AS count, 'commentCount' AS countType\n" +
            "    FROM (SELECT id, name, startDateLocal, commentCount FROM activity ORDER BY startDateLocal DESC)\n" +
            "    WHERE commentCount > 0\n" +
            "    UNION\n" +
            "    SELECT id, name, startDateLocal, MAX(athleteCount) AS count, 'athleteCount' AS countType\n" +
            "    FROM (SELECT id, name, startDateLocal, athleteCount FROM activity ORDER BY startDateLocal DESC)\n" +
            "    WHERE athleteCount > 1\n" +
            "    UNION\n" +
            "    SELECT id, name, startDateLocal, MAX(totalPhotoCount) AS count, 'photoCount' AS countType\n" +
            "    FROM (SELECT id, name, startDateLocal, totalPhotoCount FROM activity ORDER BY startDateLocal DESC)\n" +
            "    WHERE totalPhotoCount > 0\n" +
            ")\n" +
            "ORDER BY countType")
    /**
     * SQLite takes the bare id, name and startDateLocal from the row that holds each MAX.
     * athleteCount must exceed 1, so activities with a single athlete never count. An aggregate
     * with no GROUP BY always returns one row, so a branch that no activity passes still yields a
     * row with null id and count.
     */
    fun selectSocialStats(): Single<List<SocialStatsEntity>>

    /**
     * Because of MIN, SQLite takes the other bare columns from the fastest effort at each
     * distance, giving one row per distance in ascending order. The INNER JOIN drops efforts whose
     * activity row is missing, and the LEFT JOIN gives a null gearName when there is no gear row.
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
    fun selectPersonalBests(): Single<List<BestEffortFullEntity>>

    /**
     * Runs a selectPrsByDistance statement: the efforts at one distance, fastest first.
     */
    @RawQuery
    fun selectPersonalBests(statement: SupportSQLiteQuery): Single<List<BestEffortFullEntity>>
}
