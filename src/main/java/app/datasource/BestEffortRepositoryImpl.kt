/*
 * Implements BestEffortRepository over BestEffortDao, turning an activity record into its best
 * efforts before storing them.
 */
package app.datasource

import api.model.ActivityRecord
import com.ixvivia.sstats.data.db.dao.BestEffortDao
import com.ixvivia.sstats.data.db.mapper.toBestEfforts

class BestEffortRepositoryImpl(private val bestEffortDao: BestEffortDao) :
    BestEffortRepository {

    override fun clear() {
        bestEffortDao.deleteAll()
    }

    override fun saveBestEfforts(activity: ActivityRecord) {
        // Each derived best effort is inserted by a separate DAO call in list order, and an empty
        // list inserts nothing.
        activity.toBestEfforts()
            .forEach { bestEffortDao.insert(it) }
    }

    override fun deleteBestEffortsByActivity(id: Long) {
        bestEffortDao.deleteByActivityId(id)
    }
}
