package app.data

import io.reactivex.Single

/**
 * The sections of the three stats screens.
 */
interface ActivitySource {
    fun getPrStats(): Single<List<StatsItem>>
    fun getTotalStats(): Single<List<StatsItem>>
    fun getOtherStats(): Single<List<StatsItem>>
}
