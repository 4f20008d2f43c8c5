/*
 * Implements GearRepository over GearDao, mapping Gear to an entity before inserting it.
 */
package app.datasource

import app.activity.Gear
import com.ixvivia.sstats.data.db.dao.GearDao
import com.ixvivia.sstats.data.db.mapper.toEntity
import io.reactivex.Single

class GearRepositoryImpl(
    private val gearDao: GearDao
) : GearRepository {

    override fun clear() {
        gearDao.deleteAll()
    }

    override fun add(gear: Gear): Single<Gear> {
        // Nothing is inserted until the Single is subscribed. It then emits the same Gear that was
        // passed in, or the insert's error if that fails.
        return Single.just(gear)
            .map { it.toEntity() }
            .flatMapCompletable { gearDao.insertGear(it) }
            .toSingleDefault(gear)
    }
}
