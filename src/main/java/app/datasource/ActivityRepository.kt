/*
 * Contract for storing activity records and reading them back as Activity2 models, with
 * per-activity flags that mark when details and photos have been fetched and lists of ids still
 * waiting.
 */
package app.datasource

import api.model.ActivityRecord
import app.activity.Activity2
import io.reactivex.Single

interface ActivityRepository {

    fun clear()

    fun addActivity(activity: ActivityRecord)

    fun getActivityIds(): Single<List<Long>>

    fun getActivityIdsToSync(): Single<List<Long>>

    fun markDetailsFetched(id: Long)

    fun getActivitiesBySport(sport: String): Single<List<Activity2>>

    fun updateActivity(activity: ActivityRecord)

    fun getAllActivities(): Single<List<Activity2>>

    fun markPhotosFetched(id: Long)

    fun getLatestStartEpoch(): Int
}
