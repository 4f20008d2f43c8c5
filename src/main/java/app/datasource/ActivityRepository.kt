package app.datasource

import api.model.ActivityRecord
import app.activity.Activity
import io.reactivex.Single

interface ActivityRepository {

    fun clear()

    fun addActivity(activity: ActivityRecord)

    /**
     * Runs with records or achievements whose details were not fetched yet.
     */
    fun getIdsForDetailsFetch(): Single<List<Long>>

    /**
     * Activities with photos whose photos were not fetched yet.
     */
    fun getIdsForPhotosFetch(): Single<List<Long>>

    fun markDetailsFetched(id: Long)

    fun getActivitiesBySport(sport: String): Single<List<Activity>>

    fun updateActivity(activity: ActivityRecord)

    fun getAllActivities(): Single<List<Activity>>

    fun markPhotosFetched(id: Long)

    /**
     * Start date of the newest stored activity in epoch seconds, 0 when none is stored.
     */
    fun getLatestStartDate(): Int
}
