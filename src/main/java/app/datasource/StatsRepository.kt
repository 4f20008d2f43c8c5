/*
 * Contract for statistics queries that return RxJava Singles. It covers personal records overall,
 * by distance and by year, social stats, and yearly activity count, time and distance, each for
 * three chosen years.
 */
package app.datasource

import app.activity.ActivityStats
import app.activity.PersonalRecord
import app.activity.PersonalRecordByYearItem
import app.activity.SocialStats
import io.reactivex.Single

interface StatsRepository {

    fun getPrsByYear(
        year1: Int,
        year2: Int,
        year3: Int
    ): Single<List<PersonalRecordByYearItem>>

    fun getPersonalBests(): Single<List<PersonalRecord>>

    fun getActivityCountByYear(
        year1: Int,
        year2: Int,
        year3: Int
    ): Single<List<ActivityStats.StatItem>>

    fun getPersonalBestsByDistance(
        distance: String
    ): Single<List<PersonalRecord>>

    fun getSocialStats(): Single<List<SocialStats.Item>>

    fun getActivityTimeByYear(
        year1: Int,
        year2: Int,
        year3: Int
    ): Single<List<ActivityStats.StatItem>>

    /**
     * The caller's formatter turns each summed distance into text. The implementation always
     * passes 2 and false as its second and third arguments.
     */
    fun getActivityDistanceByYear(
        year1: Int,
        year2: Int,
        year3: Int,
        distanceFormatter: (Double, Int, Boolean) -> String
    ): Single<List<ActivityStats.StatItem>>
}
