/*
 * Adapts the best-effort cache and stats data source to PersonalRecordInteractor. Reads pass
 * through as Singles, except the year query, whose item list is wrapped together with the three
 * requested years. Saves and deletes go synchronously to the cache.
 */
package app.data

import api.model.ActivityRecord
import app.activity.PersonalRecord
import app.activity.PersonalRecordByYear
import app.activity.PersonalRecordByYearItem
import app.datasource.BestEffortRepository as BestEffortCache
import app.datasource.StatsRepository as StatsDataSource
import io.reactivex.Single

class StatsRepository(
    private val cache: BestEffortCache,
    private val statsDataSource: StatsDataSource
) : PersonalRecordInteractor {

    override fun getPrsByYear(year1: Int, year2: Int, year3: Int): Single<PersonalRecordByYear> {
        return statsDataSource.getPrsByYear(year1, year2, year3)
            .map { createPersonalRecordByYear(year1, year2, year3, it) }
    }

    /**
     * Keeps the years in the order given, so the wrapper's labels match the arguments passed to
     * getPrsByYear.
     */
    private fun createPersonalRecordByYear(year1: Int, year2: Int, year3: Int, it: List<PersonalRecordByYearItem>): PersonalRecordByYear {
        return PersonalRecordByYear(
            year1,
            year2,
            year3,
            it
        )
    }

    override fun getPrs(): Single<List<PersonalRecord>> {
        return statsDataSource
            .getPersonalBests()
    }

    override fun getPrsByName(distance: String): Single<List<PersonalRecord>> {
        return statsDataSource
            .getPersonalBestsByDistance(distance)
    }

    override fun savePr(activity: ActivityRecord) {
        cache.saveBestEfforts(activity)
    }

    /**
     * Removes the cached best efforts stored under this activity id.
     */
    override fun deletePr(activityId: Long) {
        cache.deleteBestEffortsByActivity(activityId)
    }
}
