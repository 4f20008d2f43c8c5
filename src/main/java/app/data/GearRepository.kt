/*
 * Fetches one gear item from GearService by id, unwraps its value and converts it to a shoe or
 * bike model before adding it to the cache.
 */
package app.data

import api.client.GearService
import app.activity.Gear
import app.activity.populate
import app.activity.toBike
import app.activity.toShoes
import app.datasource.GearRepository as GearCache
import io.reactivex.Single

class GearRepository(
    private val api: GearService,
    private val cache: GearCache,
    private val distanceFormatter: (Double, Int, Boolean) -> String
) : SegmentRepository {

    private val populator = io.reactivex.functions.Function<List<Gear>, List<Gear>> { list ->
        list.map { it.populate(distanceFormatter) }
    }

    override fun fetchShoes(id: String): Single<Gear> =
        api.getGear(id)
            .map { it.value }
            .map { it.toShoes() }
            .flatMap {
                // The Single emits cache.add's result, so a failed cache write fails the fetch.
                cache.add(it)
            }

    override fun fetchBike(id: String): Single<Gear> =
        api.getGear(id)
            .map { it.value }
            .map { it.toBike() }
            .flatMap {
                cache.add(it)
            }
}
