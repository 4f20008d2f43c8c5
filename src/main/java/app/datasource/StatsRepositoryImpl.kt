/*
 * Reads statistics from StatsDao and maps rows to display models. Year- and distance-based queries
 * first build raw SQL with the selectPrsByYear, selectPrsByDistance or selectActivitiesStatsByYear
 * helpers, then pass it to the DAO. Each query streams its entity list, maps each row and collects
 * the rows back into a list in order. Yearly count, time and distance rows share one entity type
 * and differ only in the aggregate they request and the formatter given to toModel, which turns
 * each numeric value into display text.
 */
package app.datasource

import app.activity.ActivityStats
import app.activity.PersonalRecord
import app.activity.PersonalRecordByYearItem
import app.activity.SocialStats
import app.util.ResourceProvider
import app.util.formatDuration
import com.ixvivia.sstats.data.db.dao.AggregateFunction
import com.ixvivia.sstats.data.db.dao.StatsDao
import com.ixvivia.sstats.data.db.dao.selectActivitiesStatsByYear
import com.ixvivia.sstats.data.db.dao.selectPrsByDistance
import com.ixvivia.sstats.data.db.dao.selectPrsByYear
import com.ixvivia.sstats.data.db.entity.ActivityStatsEntity
import com.ixvivia.sstats.data.db.mapper.formatType
import com.ixvivia.sstats.data.db.mapper.toModel
import io.reactivex.Single

class StatsRepositoryImpl(
    private val stringResolver: ResourceProvider,
    private val statsDao: StatsDao
) : StatsRepository {

    /**
     * Drops the fraction when formatting a count: 12.0 and 12.7 both give "12", and null gives an
     * empty string.
     */
    private object CountFormatter : (Double?) -> String {
        override fun invoke(value: Double?): String {
            return value?.toInt()?.toString() ?: ""
        }
    }

    override fun getPersonalBests(): Single<List<PersonalRecord>> =
        statsDao.selectPersonalBests()
            .flattenAsObservable { it }
            .map { it.toModel() }
            .toList()

    override fun getPrsByYear(
        year1: Int,
        year2: Int,
        year3: Int
    ): Single<List<PersonalRecordByYearItem>> {
        // The three years go into the generated SQL, and that text is then run as the DAO's query.
        val sql = selectPrsByYear(year1, year2, year3)

        return statsDao
            .selectPersonalBestsByYear(sql)
            .flattenAsObservable { it }
            .map { it.toModel() }
            .toList()
    }

    /**
     * The fraction is dropped before formatDuration, so 90.9 is passed as 90. Null is passed on as
     * null.
     */
    private object TimeFormatter : (Double?) -> String {
        override fun invoke(value: Double?): String {
            return formatDuration(value?.toInt())
        }
    }

    override fun getActivityCountByYear(
        year1: Int,
        year2: Int,
        year3: Int
    ): Single<List<ActivityStats.StatItem>> {
        // Counts rows per year with Count("*"), and each value is formatted by CountFormatter.
        val sql = selectActivitiesStatsByYear(
            year1,
            year2,
            year3,
            "",
            AggregateFunction.Count("*")
        )

        return statsDao
            .selectActivityStats(sql)
            .flattenAsObservable { it }
            .map { it.toModel(CountFormatter) }
            .toList()
    }

    override fun getPersonalBestsByDistance(
        distance: String
    ): Single<List<PersonalRecord>> {
        val sql = selectPrsByDistance(distance)

        return statsDao
            .selectPersonalBests(sql)
            .flattenAsObservable { it }
            .map { it.toModel() }
            .toList()
    }

    /**
     * Each social stat value is formatted with formatType using the resource provider, so the text
     * can depend on app resources.
     */
    override fun getSocialStats(): Single<List<SocialStats.Item>> {
        return statsDao.selectSocialStats()
            .flattenAsObservable { it }
            .map { it.toModel { value -> formatType(stringResolver, value) } }
            .toList()
    }

    /**
     * Formats yearly time values with TimeFormatter. It is used only by getActivityTimeByYear.
     */
    private fun toTimeStat(it: ActivityStatsEntity) =
        it.toModel(TimeFormatter)

    override fun getActivityTimeByYear(
        year1: Int,
        year2: Int,
        year3: Int
    ): Single<List<ActivityStats.StatItem>> {
        // Sums the elapsedTime column per year, so each value is a total that TimeFormatter then
        // formats.
        val sql = selectActivitiesStatsByYear(
            year1,
            year2,
            year3,
            "elapsedTime",
            AggregateFunction.Sum("elapsedTime")
        )

        return statsDao
            .selectActivityStats(sql)
            .flattenAsObservable { it }
            .map { toTimeStat(it) }
            .toList()
    }

    override fun getActivityDistanceByYear(
        year1: Int,
        year2: Int,
        year3: Int,
        distanceFormatter: (Double, Int, Boolean) -> String
    ): Single<List<ActivityStats.StatItem>> {
        // Sums the distance column per year before formatting.
        val sql = selectActivitiesStatsByYear(
            year1,
            year2,
            year3,
            "distance",
            AggregateFunction.Sum("distance")
        )

        return statsDao
            .selectActivityStats(sql)
            .flattenAsObservable { it }
            .map {
                // A null sum shows as an empty string, and any other value, such as 1234.5,
                // becomes distanceFormatter(1234.5, 2, false).
                it.toModel { value ->
                    if (value == null) "" else distanceFormatter(value, 2, false)
                }
            }
            .toList()
    }
}
