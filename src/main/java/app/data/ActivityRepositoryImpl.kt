package app.data

import api.client.ActivityService
import api.model.ActivityRecord
import api.model.ActivitySummary
import app.activity.Activity2
import app.activity.Photo
import app.activity.populate
import app.activity.toModel
import io.reactivex.Completable
import io.reactivex.Single
import app.datasource.ActivityRepository as DataActivityRepository

/**
 * Activities come from the API into the local store; the lists for the screens come from the store,
 * formatted in the athlete's units.
 */
class ActivityRepositoryImpl(
    private val activityApi: ActivityService,
    private val dataActivityRepository: DataActivityRepository,
    private val authInteractor: AccountInteractor,
    private val photoInteractor: PhotoInteractor,
    private val personalRecordInteractor: PersonalRecordInteractor,
    private val formatDistance: (ActivitySummary, Double) -> String,
    private val formatElevation: (ActivitySummary, Double?) -> String?,
    private val formatPace: (ActivitySummary, Int, Double) -> String,
) : ActivityRepository {

    /**
     * Fetches one page of the activities that started after the latest stored one, oldest first,
     * and stores each with its best efforts. Once all are stored the page is empty.
     */
    override fun fetchActivities(): Single<List<ActivityRecord>> =
        Single.defer { activityApi.listActivities(null, dataActivityRepository.getLatestStartEpoch(), null, null) }
            .map { it.value }
            .doOnSuccess { activities ->
                activities.forEach {
                    dataActivityRepository.addActivity(it)
                    personalRecordInteractor.savePr(it)
                }
            }

    override fun getForDetailsFetch(): Single<List<Long>> = dataActivityRepository.getActivityIds()

    override fun getForPhotosFetch(): Single<List<Long>> = dataActivityRepository.getActivityIdsToSync()

    /**
     * Stores the detailed activity in place of the summary, replaces its best efforts and marks its
     * details fetched.
     */
    override fun fetchActivityDetails(id: Long): Single<ActivityRecord> =
        activityApi.getActivity(id)
            .map { it.value }
            .doOnSuccess {
                dataActivityRepository.updateActivity(it)
                personalRecordInteractor.deletePr(id)
                personalRecordInteractor.savePr(it)
                dataActivityRepository.markDetailsFetched(id)
            }

    /**
     * Stores the activity's photos and marks its photos fetched.
     */
    override fun fetchActivityPhotos(id: Long): Single<List<Photo>> =
        activityApi.getActivityPhotos(id)
            .map { response -> response.value.map { it.toModel() } }
            .doOnSuccess {
                photoInteractor.savePhotos(it)
                dataActivityRepository.markPhotosFetched(id)
            }

    override fun getAllActivities(): Single<List<Activity2>> =
        dataActivityRepository.getAllActivities().map { format(it) }

    override fun getAllActivitiesBySport(sport: String): Single<List<Activity2>> =
        dataActivityRepository.getActivitiesBySport(sport).map { format(it) }

    /**
     * Refreshes an expired token first, then fetches and stores the activity's details again.
     */
    override fun refreshActivityDetails(id: Long): Completable =
        authInteractor.refreshTokenIfNeeded()
            .andThen(fetchActivityDetails(id))
            .ignoreElement()

    private fun format(activities: List<Activity2>): List<Activity2> =
        activities.map { it.populate(formatDistance, formatElevation, formatPace) }
}
