package app.data

import api.client.GearService
import app.data.activity.Gear
import app.data.activity.populate
import app.data.activity.toBike
import app.data.activity.toShoes
import app.datasource.GearRepository as GearCache
import f.a.m

class GearRepository(
    private val api: GearService,
    private val cache: GearCache,
    private val distanceFormatter: (Double, Int, Boolean) -> String
) : GearInteractor {

    private val populator = f.a.u.f_2<List<Gear>, List<Gear>> { list ->
        list.map { it.populate(distanceFormatter) }
    }

    /**
     * Loads one gear item by id, reads the response value as shoes and adds it to the cache.
     */
    override fun fetchShoes(id: String): m<Gear> =
        api.getGear(id)
            .o { it.value }
            .o { it.toShoes() }
            .i {
                cache.add(it)
            }

    /**
     * Same request as fetchShoes, but the value is read as a bike.
     */
    override fun fetchBike(id: String): m<Gear> =
        api.getGear(id)
            .o { it.value }
            .o { it.toBike() }
            .i {
                cache.add(it)
            }
}
