/*
 * Checks the repositories over a real Room database: storing an ActivityRecord with its best
 * efforts, the year-based stats and their formatting, and round trips and clearing for token,
 * athlete, gear and photo. Each repository wraps one DAO of the same database, so rows one writes
 * are read back by the stats repository and by raw queries. record builds the API model from JSON
 * with Gson, so every test starts from the same run carrying one PR effort.
 */
package app.datasource

import android.app.Application
import android.content.Context
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import api.model.ActivityRecord
import api.model.ActivitySummary
import app.activity.Athlete
import app.activity.Gear
import app.activity.GearType
import app.activity.Photo
import app.util.ResourceProvider
import com.google.gson.Gson
import com.ixvivia.sstats.R
import com.ixvivia.sstats.data.db.Database
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import app.TestProcess

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DataSourcesTest {

    private val context: Context = ApplicationProvider.getApplicationContext()
    private val db = Room.databaseBuilder(context, Database::class.java, "database.db").allowMainThreadQueries().build()

    private val activities = ActivityRepositoryImpl(db.activityDao())
    private val bestEfforts = BestEffortRepositoryImpl(db.bestEffortDao())
    private val tokens = TokenRepositoryImpl(db.settingsDao())
    private val athletes = AthleteLocalDataSource(db.athleteDao())
    private val gears = GearRepositoryImpl(db.gearDao())
    private val photos = PhotoRepositoryImpl(db.clubDao())
    private val stats = StatsRepositoryImpl(ResourceProvider(context.resources), db.statsDao())

    private val athlete = Athlete(7, null, "Ann", "Lee", "p.png", "pm.png", "Oslo", "Oslo", "Norway", "F", true, 1, "meters", null, null)
    private val photo = Photo(null, "u1", "https://x/1.jpg", 7, 1, "Morning Run", "", "2023-01-01T08:00:00Z", "2023-01-01T08:00:00Z", "2023-01-01T09:00:00Z", true)

    /**
     * A 5 km run by athlete 7 on gear g1 with two efforts: the 1k carries a rank-2 PR achievement,
     * the 5k carries none. The date fills every start field.
     */
    private fun record(id: Long, date: String) = Gson().fromJson(
        """{"id":$id,"athlete":{"id":7},"name":"Morning Run","type":"Run","distance":5000.0,"moving_time":1500,
           "elapsed_time":1600,"start_date":"$date","start_date_local":"$date","timezone":"UTC","pr_count":1,
           "start_latlng":[59.9,10.7],"gear_id":"g1",
           "best_efforts":[
             {"id":11,"name":"1k","athlete":{"id":7},"elapsed_time":280,"moving_time":280,"start_date":"$date",
              "start_date_local":"$date","distance":1000.0,"achievements":[{"type":"pr","rank":2}]},
             {"id":12,"name":"5k","athlete":{"id":7},"elapsed_time":1500,"moving_time":1500,"start_date":"$date",
              "start_date_local":"$date","distance":5000.0,"achievements":[]}]}""",
        ActivityRecord::class.java
    )

    @After
    fun tearDown() {
        TestProcess.reset()
        db.close()
    }

    @Test
    fun activityRecordsAreStoredWithTheirBestEfforts() {
        val record = record(1, "2023-05-02T07:00:00Z")
        activities.addActivity(record)
        bestEfforts.saveBestEfforts(record)

        val stored = activities.getAllActivities().blockingGet().single()
        assertEquals(listOf(1L, 7L, "g1", ActivitySummary.RUN, 5000.0), listOf(stored.id, stored.athleteId, stored.gearId, stored.type, stored.distanceMetric))
        // The start date in epoch seconds: 2023-05-02T07:00:00Z is 1683010800.
        assertEquals(1683010800, activities.getLatestStartEpoch())
        assertEquals(listOf(1L), activities.getActivityIds().blockingGet())

        // Only the effort with an achievement is kept.
        val prs = stats.getPersonalBests().blockingGet()
        // The 1k's 280 seconds elapsed show as 04:40.
        assertEquals(listOf("1k" to "04:40"), prs.map { it.name to it.time })
        assertEquals(listOf(2023), db.statsDao().selectPersonalBests().blockingGet().map { it.year })
    }

    @Test
    fun statsAreFormattedAndLabelled() {
        activities.addActivity(record(1, "2023-05-02T07:00:00Z"))
        // A copy under id 2 with 4 kudos doubles every 2023 total without going through
        // addActivity.
        db.activityDao().insert(db.activityDao().selectAll().blockingGet().single().copy(id = 2, kudosCount = 4))

        // The three years map to value1 to value3, so 2023 lands in value3.
        assertEquals(listOf("Run" to "2"), stats.getActivityCountByYear(2021, 2022, 2023).blockingGet().map { it.type to it.value3 })
        // Times sum elapsed rather than moving time: 2 × 1600 s = 3200 s = 53:20; 2021 has no
        // runs, so value1 is empty.
        assertEquals(listOf("" to "53:20"), stats.getActivityTimeByYear(2021, 2022, 2023).blockingGet().map { it.value1 to it.value3 })
        // The lambda receives the raw metres, 2 × 5000 = 10000.0, and whatever it returns becomes
        // the cell text.
        assertEquals(listOf("10000.0/2/false"),
            stats.getActivityDistanceByYear(2021, 2022, 2023) { v, d, b -> "$v/$d/$b" }.blockingGet().map { it.value3 })
        val kudos = stats.getSocialStats().blockingGet().single { it.activityId == 2L }
        assertEquals(context.getString(R.string.stat_label_kudos) to "4", kudos.type to kudos.count)
    }

    @Test
    fun tokenAthleteGearAndPhotoRoundTripAndClear() {
        tokens.saveCredentials("access", 1700000000, "refresh")
        val token = tokens.getAuth()!!
        assertEquals(listOf("access", 1700000000, "refresh"), listOf(token.accessToken, token.accessTokenExpiresAt, token.refreshToken))
        assertEquals("access", tokens.getAccessToken())

        athletes.saveUserProfile(athlete)
        // The null bike and shoe lists come back as empty lists.
        assertEquals(athlete.copy(bikes = emptyList(), shoes = emptyList()), athletes.getUserProfile())

        val gear = Gear("g1", GearType.SHOES, true, "Shoe", 12.5, null, "Model", null, null)
        assertEquals(gear, gears.add(gear).blockingGet())
        db.query("SELECT type, `primary`, name, modelName, brandName FROM gear", null).use {
            it.moveToFirst()
            // Columns are read as text: SHOES is stored as 2, the primary flag as 1 and the
            // missing brand as null; primary needs backticks because it is an SQL keyword.
            assertEquals(listOf("2", "1", "Shoe", "Model", null), (0..4).map { i -> it.getString(i) })
        }

        photos.addPhoto(photo)
        assertEquals(listOf(photo), photos.getPhotos().blockingGet())

        activities.addActivity(record(1, "2023-05-02T07:00:00Z"))
        bestEfforts.saveBestEfforts(record(1, "2023-05-02T07:00:00Z"))
        listOf(activities::clear, bestEfforts::clear, tokens::clear, athletes::clear, gears::clear, photos::clear).forEach { it() }
        assertNull(tokens.getAuth())
        // With no token stored, getAccessToken returns an empty string, not null.
        assertEquals("", tokens.getAccessToken())
        assertNull(athletes.getUserProfile())
        for (table in listOf("activity", "best_effort", "token", "athlete", "gear", "photo")) {
            db.query("SELECT COUNT(*) FROM $table", null).use { it.moveToFirst(); assertEquals(table, 0, it.getInt(0)) }
        }
    }
}
