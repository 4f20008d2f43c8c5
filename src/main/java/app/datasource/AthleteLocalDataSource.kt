/*
 * Keeps one athlete profile in the local database through the DAO, converting between the entity
 * and the Athlete model on every read and write.
 */
package app.datasource

import app.activity.Athlete
import com.ixvivia.sstats.data.db.dao.AthleteDao
import com.ixvivia.sstats.data.db.mapper.toAthleteEntity
import com.ixvivia.sstats.data.db.mapper.toAthleteModel

internal class AthleteLocalDataSource(private val athleteDao: AthleteDao) : UserProfileStore {

    override fun getUserProfile(): Athlete? = athleteDao.getAthlete()?.toAthleteModel()

    /**
     * Null means the profile is removed, so saving null does the same as clear.
     */
    override fun saveUserProfile(athlete: Athlete?) {
        if (athlete == null) {
            athleteDao.deleteAll()
        } else {
            val entity = athlete.toAthleteEntity()
            athleteDao.insertAthlete(entity)
        }
    }

    override fun clear() {
        athleteDao.deleteAll()
    }
}
