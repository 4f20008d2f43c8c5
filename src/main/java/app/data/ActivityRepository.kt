/*
 * Declares reactive activity access: fetches and queries return Single, refreshActivityDetails
 * returns Completable, and getForDetailsFetch and getForPhotosFetch return lists of Long ids, the
 * type the per-id methods take.
 */
package app.data

import api.model.ActivityRecord
import app.activity.Activity2
import app.activity.Photo
import io.reactivex.Completable
import io.reactivex.Single

/**
 * Activities are addressed by Long id. Refreshing returns Completable rather than a value.
 */
interface ActivityRepository {
    fun fetchActivities(): Single<List<ActivityRecord>>
    fun refreshActivityDetails(id: Long): Completable
    fun getForDetailsFetch(): Single<List<Long>>
    fun getForPhotosFetch(): Single<List<Long>>
    fun fetchActivityPhotos(id: Long): Single<List<Photo>>
    fun getAllActivities(): Single<List<Activity2>>
    fun getAllActivitiesBySport(sport: String): Single<List<Activity2>>
    fun fetchActivityDetails(id: Long): Single<ActivityRecord>
}
