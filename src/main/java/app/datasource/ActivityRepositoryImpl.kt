/*
 * Implements ActivityRepository over ActivityDao. Writes map an ActivityRecord to a database
 * entity, and reads map each entity back to Activity2. Id lists come from the DAO's details-fetch
 * and photo-fetch queries, and the matching mark methods update those flags one id at a time.
 */
package app.datasource

import api.model.ActivityRecord
import app.activity.Activity2
import app.util.parseIsoToEpoch
import com.ixvivia.sstats.data.db.dao.ActivityDao
import com.ixvivia.sstats.data.db.mapper.toActivity
import com.ixvivia.sstats.data.db.mapper.toModel
import io.reactivex.Single

class ActivityRepositoryImpl(
    private val activityDao: ActivityDao
) : ActivityRepository {

    override fun clear() {
        activityDao.deleteAll()
    }

    override fun addActivity(activity: ActivityRecord) {
        activityDao.insert(activity.toActivity())
    }

    override fun getActivityIds(): Single<List<Long>> {
        return activityDao.getIdsForDetailsFetch()
    }

    /**
     * Reads the DAO's photo-fetch id query, whose counterpart write is markPhotosFetched.
     */
    override fun getActivityIdsToSync(): Single<List<Long>> {
        return activityDao.getIdsForPhotosFetch()
    }

    override fun markDetailsFetched(id: Long) {
        activityDao.markDetailsFetched(id)
    }

    /**
     * Each entity is emitted on its own, mapped and collected again in query order, and an empty
     * result gives an empty list.
     */
    override fun getActivitiesBySport(sport: String): Single<List<Activity2>> {
        return activityDao.selectAllByType(sport)
            .flattenAsObservable { it }
            .map { it.toModel() }
            .toList()
    }

    override fun updateActivity(activity: ActivityRecord) {
        activityDao.update(activity.toActivity())
    }

    override fun getAllActivities(): Single<List<Activity2>> {
        return activityDao.selectAll()
            .flattenAsObservable { it }
            .map { it.toModel() }
            .toList()
    }

    override fun markPhotosFetched(id: Long) {
        activityDao.markPhotosFetched(id)
    }

    override fun getLatestStartEpoch(): Int {
        val iso = activityDao.getLatestStartDate()
        // A null from parseIsoToEpoch becomes 0, so callers get 0 rather than null when no start
        // date can be resolved.
        val epochSeconds = parseIsoToEpoch(iso)
        return epochSeconds ?: 0
    }
}
