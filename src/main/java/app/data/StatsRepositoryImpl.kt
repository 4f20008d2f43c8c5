/*
 * Assembles the stats screen's sections as Single lists of StatsItem from the stats data source
 * and the personal-record interactor. Each private builder wraps its result in one StatsItem, or
 * yields an empty list when there is nothing to show, so the public methods zip builders and
 * concatenate without gaps.
 */
package app.data

import app.activity.ActivityStats
import app.activity.SocialStats
import app.datasource.StatsRepository
import app.util.ResourceProvider
import app.util.currentYear
import com.ixvivia.sstats.R
import io.reactivex.Single

/**
 * distanceFormatter is never called here; it is handed to the data source's distance query.
 */
class StatsRepositoryImpl(
    private val statsDataSource: StatsRepository,
    private val personalRecordInteractor: PersonalRecordInteractor,
    private val stringResolver: ResourceProvider,
    private val athleteInteractor: AthleteInteractor,
    private val distanceFormatter: (Double, Int, Boolean) -> String
) : ActivitySource {

    /**
     * The window spans the current year Y and the two before it: the source receives Y-2, Y-1, Y,
     * and ActivityStats gets them in that order as threeYearsAgo, twoYearsAgo, lastYear. No counts
     * yields an empty list rather than an empty section.
     */
    private fun getActivityCountStats(): Single<List<StatsItem>> {
        val thisYear = currentYear()
        val lastYear = thisYear - 1
        val twoYearsAgo = lastYear - 1
        return statsDataSource.getActivityCountByYear(twoYearsAgo, lastYear, thisYear)
            .map { counts ->
                ActivityStats(
                    id = ActivityStats.StatType.COUNT,
                    title = stringResolver.getString(R.string.total_activity_count),
                    sportHeader = stringResolver.getString(R.string.sport),
                    threeYearsAgo = twoYearsAgo,
                    twoYearsAgo = lastYear,
                    lastYear = thisYear,
                    items = counts
                )
            }
            .map { stats: ActivityStats -> if (stats.items.isEmpty()) emptyList() else listOf(StatsItem.ActivityStatsItem(stats)) }
    }

    /**
     * Units are read once, when the Single is built rather than on subscription, and fill the
     * title's placeholder; the year window matches the count stats.
     */
    private fun getActivityDistanceStats(): Single<List<StatsItem>> {
        val measurementUnits = athleteInteractor.getMeasurementUnits()
        val thisYear = currentYear()
        val lastYear = thisYear - 1
        val twoYearsAgo = lastYear - 1
        return statsDataSource.getActivityDistanceByYear(
            twoYearsAgo,
            lastYear,
            thisYear,
            distanceFormatter
        ).map { distances ->
            ActivityStats(
                id = ActivityStats.StatType.DISTANCE,
                title = stringResolver.getFormattedString(R.string.total_activity_distance, measurementUnits.distance),
                sportHeader = stringResolver.getString(R.string.sport),
                threeYearsAgo = twoYearsAgo,
                twoYearsAgo = lastYear,
                lastYear = thisYear,
                items = distances
            )
        }
            .map { stats: ActivityStats -> if (stats.items.isEmpty()) emptyList() else listOf(StatsItem.ActivityStatsItem(stats)) }
    }

    /**
     * Same window and empty-list rule as the count stats; the title carries no unit.
     */
    private fun getActivityTimeStats(): Single<List<StatsItem>> {
        val thisYear = currentYear()
        val lastYear = thisYear - 1
        val twoYearsAgo = lastYear - 1
        return statsDataSource.getActivityTimeByYear(twoYearsAgo, lastYear, thisYear)
            .map { times ->
                ActivityStats(
                    id = ActivityStats.StatType.TIME,
                    title = stringResolver.getString(R.string.total_activity_time),
                    sportHeader = stringResolver.getString(R.string.sport),
                    threeYearsAgo = twoYearsAgo,
                    twoYearsAgo = lastYear,
                    lastYear = thisYear,
                    items = times
                )
            }
            .map { stats: ActivityStats -> if (stats.items.isEmpty()) emptyList() else listOf(StatsItem.ActivityStatsItem(stats)) }
    }

    /**
     * Keeps order: every item of the first list, then every item of the second.
     */
    private val concatLists: (List<StatsItem>, List<StatsItem>) -> List<StatsItem> =
        { t1, t2 -> t1 + t2 }

    /**
     * Keeps only the name, time and distance of each record; all records go into one PrsItem, and
     * no records yields an empty list.
     */
    private fun getPrsStats(): Single<List<StatsItem>> {
        return personalRecordInteractor.getPrs()
            .map { prs ->
                prs.map { pr -> Triple(pr.name, pr.time, pr.distance) }
            }
            .map { prs ->
                if (prs.isEmpty()) emptyList()
                else listOf(StatsItem.PrsItem(prs))
            }
    }

    /**
     * Passes Y-2, Y-1, Y positionally, the same window as the total stats; the result is dropped
     * when its items are empty.
     */
    private fun getPrsByYearStats(): Single<List<StatsItem>> {
        val thisYear = currentYear()
        val lastYear = thisYear - 1
        val twoYearsAgo = lastYear - 1
        return personalRecordInteractor.getPrsByYear(twoYearsAgo, lastYear, thisYear)
            .map { items -> if (items.items.isEmpty()) emptyList() else listOf(StatsItem.PrsByYearItem(items)) }

    }

    /**
     * A section appears only when some entry has a non-null activityId; entries that all lack one,
     * or no entries, give an empty list.
     */
    private fun getSocialStats(): Single<List<StatsItem>> {
        return statsDataSource.getSocialStats()
            .map { items ->
                SocialStats(
                    stringResolver.getString(R.string.social_stats),
                    items
                )
            }
            .map { stats: SocialStats -> if (stats.items.any { it.activityId != null }) listOf(StatsItem.SocialItem(stats)) else emptyList() }
    }

    /**
     * Joins three lists in argument order.
     */
    private val concatAll =
        { t1: List<StatsItem>, t2: List<StatsItem>, t3: List<StatsItem> -> t1 + t2 + t3 }

    override fun getOtherStats(): Single<List<StatsItem>> {
        return getSocialStats()
    }

    /**
     * The record list precedes the by-year table; if either source fails, the zipped Single fails
     * too.
     */
    override fun getPrStats(): Single<List<StatsItem>> {
        return Single.zip(
            getPrsStats(),
            getPrsByYearStats(),
            concatLists
        )
    }

    /**
     * Orders sections as count, distance, time; empty builders add nothing, so all three empty
     * gives an empty list.
     */
    override fun getTotalStats(): Single<List<StatsItem>> {
        return Single.zip(
            getActivityCountStats(),
            getActivityDistanceStats(),
            getActivityTimeStats(),
            concatAll
        )
    }
}
