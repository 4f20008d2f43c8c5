package app.data

import app.activity.Gear
import io.reactivex.Single

/**
 * Both fetches take a gear id and return Single<Gear>.
 */
interface SegmentRepository {
    fun fetchShoes(id: String): Single<Gear>
    fun fetchBike(id: String): Single<Gear>
}
