/*
 * Runs Room DAO queries on an on-disk database.db under Robolectric, with main-thread queries
 * allowed so the blocking calls run in place. Each test opens the database in setUp, and tearDown
 * resets the process and closes it. The helpers activity and effort build entities with fixed
 * defaults, so a test states only the fields it checks. The tests cover schema validation as the
 * app builds the database, inserting, replacing and listing activities, the flags that choose ids
 * to fetch, personal bests from best efforts, per-year pivots and aggregates, and per-count social
 * maxima.
 */
package com.ixvivia.sstats.data.db

import android.app.Application
import android.content.Context
import android.database.sqlite.SQLiteDatabase
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import app.di.datamodule.DataModule
import app.di.datamodule.DatabaseFactory
import com.ixvivia.sstats.data.db.dao.AggregateFunction
import com.ixvivia.sstats.data.db.dao.selectActivitiesStatsByYear
import com.ixvivia.sstats.data.db.dao.selectPrsByDistance
import com.ixvivia.sstats.data.db.dao.selectPrsByYear
import com.ixvivia.sstats.data.db.entity.ActivityEntity
import com.ixvivia.sstats.data.db.entity.ActivityStatsEntity
import com.ixvivia.sstats.data.db.entity.BestEffortEntity
import com.ixvivia.sstats.data.db.entity.GearEntity
import com.ixvivia.sstats.data.db.entity.SocialStatsEntity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import javax.inject.Provider
import app.TestProcess

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DatabaseTest {

    private val context: Context = ApplicationProvider.getApplicationContext()
    /**
     * The schema test replaces this, so tearDown closes whichever database was opened last.
     */
    private lateinit var db: Database

    /** Built the way Database.buildDatabase builds it. */
    private fun open(): Database =
        Room.databaseBuilder(context, Database::class.java, "database.db").allowMainThreadQueries().build()

    @Before
    fun setUp() {
        db = open()
    }

    @After
    fun tearDown() {
        TestProcess.reset()
        db.close()
    }

    /**
     * year comes from the first four characters of date, e.g. "2021-01-01T10:00:00Z" gives 2021;
     * startDate and startDateLocal get the same string.
     */
    private fun activity(id: Long, type: String, date: String, distance: Double = 1000.0, elapsed: Int = 600,
                         prCount: Int = 0, photos: Int = 0, kudos: Int = 0, comments: Int = 0, athletes: Int = 1) =
        ActivityEntity(id = id, name = "activity $id", type = type, startDate = date, startDateLocal = date,
            distance = distance, elapsedTime = elapsed, prCount = prCount, totalPhotoCount = photos,
            kudosCount = kudos, commentCount = comments, athleteCount = athletes, year = date.take(4).toInt())

    /**
     * year feeds both date strings and the year field, so by-year queries and dates agree.
     */
    private fun effort(id: Long, activityId: Long, name: String, distance: Double, elapsed: Int, year: Int, gearId: String? = null) =
        BestEffortEntity(id, activityId, 7, gearId, name, elapsed, elapsed, "$year-06-01T08:00:00Z",
            "$year-06-01T10:00:00Z", distance, "pr", 1, year)

    @Test
    fun schemaOpensAndValidatesAsTheAppBuildsIt() {
        // The setUp database is closed first so the factory can open the same file.
        db.close()
        val appDb = DatabaseFactory.create(DataModule(), Provider { context }).get()
        // Opening the writable database forces the file to be created along with the factory's
        // callbacks.
        appDb.openHelper.writableDatabase
        appDb.close()
        // A file whose tables exist but whose version is unset goes through onCreate, which checks
        // every table against the expected schema and throws on a mismatch.
        val path = context.getDatabasePath("database.db").path
        SQLiteDatabase.openDatabase(path, null, SQLiteDatabase.OPEN_READWRITE).use { it.version = 0 }
        db = open()
        // There is no assert: the test passes when this open throws nothing.
        db.openHelper.writableDatabase
    }

    @Test
    fun activitiesInsertReplaceUpdateAndList() {
        val dao = db.activityDao()
        // An empty table has no latest start date.
        assertNull(dao.getLatestStartDate())
        dao.insert(activity(1, "Run", "2021-01-01T10:00:00Z"))
        dao.insert(activity(2, "Ride", "2023-01-01T10:00:00Z"))
        dao.insert(activity(3, "Run", "2022-01-01T10:00:00Z"))
        // Inserting an id that exists replaces the row instead of failing, so activity 1 is now
        // named "replaced".
        dao.insert(activity(1, "Run", "2021-01-01T10:00:00Z").copy(name = "replaced"))
        dao.update(activity(3, "Run", "2022-01-01T10:00:00Z").copy(name = "updated"))
        // Activity 9 was never inserted, so this update changes nothing and adds no row.
        dao.update(activity(9, "Run", "2024-01-01T10:00:00Z"))

        // Listed by start date, newest first: 2023 (id 2), 2022 (id 3), 2021 (id 1).
        assertEquals(listOf(2L, 3L, 1L), dao.selectAll().blockingGet().map { it.id })
        assertEquals(listOf("updated", "replaced"), dao.selectAllByType("Run").blockingGet().map { it.name })
        assertEquals("2023-01-01T10:00:00Z", dao.getLatestStartDate())
    }

    @Test
    fun fetchedFlagsDecideWhichIdsStillNeedFetching() {
        val dao = db.activityDao()
        dao.insert(activity(1, "Run", "2021-01-01T10:00:00Z", prCount = 1, photos = 2))
        dao.insert(activity(2, "Run", "2021-02-01T10:00:00Z"))
        dao.insert(activity(3, "Ride", "2021-03-01T10:00:00Z", prCount = 2, photos = 1))
        dao.insert(activity(4, "Run", "2021-04-01T10:00:00Z").copy(achievementCount = 1))
        // Runs 1 and 4, with a PR or an achievement count, need details, but Ride 3 with prCount 2
        // does not; photos are needed for 1 and 3, and activity 2, all zeros, is in neither list.
        assertEquals(setOf(1L, 4L), dao.getIdsForDetailsFetch().blockingGet().toSet())
        assertEquals(setOf(1L, 3L), dao.getIdsForPhotosFetch().blockingGet().toSet())

        // Marking a flag removes the id from that list only, so 1 still needs photos and 3 is
        // gone.
        dao.markDetailsFetched(1)
        dao.markPhotosFetched(3)
        assertEquals(listOf(4L), dao.getIdsForDetailsFetch().blockingGet())
        assertEquals(listOf(1L), dao.getIdsForPhotosFetch().blockingGet())
    }

    private fun insertEfforts() {
        db.activityDao().insert(activity(1, "Run", "2021-06-01T10:00:00Z"))
        db.activityDao().insert(activity(2, "Run", "2023-06-01T10:00:00Z"))
        // Efforts 11 and 13 point to gear g1; efforts 12 and 14 have no gear.
        db.gearDao().insertGear(GearEntity(id = "g1", name = "Shoe")).blockingAwait()
        db.bestEffortDao().insert(effort(11, 1, "1k", 1000.0, 300, 2021, "g1"))
        db.bestEffortDao().insert(effort(12, 2, "1k", 1000.0, 280, 2023))
        db.bestEffortDao().insert(effort(13, 1, "5k", 5000.0, 1500, 2021, "g1"))
        db.bestEffortDao().insert(effort(14, 2, "1k", 1000.0, 290, 2023))
    }

    @Test
    fun bestEffortsGivePersonalBestsAndEffortsByDistance() {
        insertEfforts()
        val stats = db.statsDao()

        val bests = stats.selectPersonalBests().blockingGet()
        // One best per distance, the fastest: for 1k, 280 s (id 12) beats 290 and 300; for 5k, id
        // 13 is the only one. Activity name and gear name are joined in, and effort 12 has no
        // gear, so that gear name is null.
        assertEquals(listOf(12L to 280, 13L to 1500), bests.map { it.id to it.elapsedTime })
        assertEquals(listOf("activity 2", "activity 1"), bests.map { it.activityName })
        assertEquals(listOf(null, "Shoe"), bests.map { it.gearName })

        // The distance is passed as text; every 1k effort comes back, fastest first: 280, 290,
        // 300.
        val efforts = stats.selectPersonalBests(selectPrsByDistance("1000.0")).blockingGet()
        assertEquals(listOf(12L, 14L, 11L), efforts.map { it.id })

        // Deleting activity 2's efforts leaves only effort 11 at 1k.
        db.bestEffortDao().deleteByActivityId(2)
        assertEquals(listOf(11L), stats.selectPersonalBests(selectPrsByDistance("1000.0")).blockingGet().map { it.id })
    }

    @Test
    fun personalBestsByYearLeaveAYearWithoutEffortNull() {
        insertEfforts()
        // The three years become columns 1 to 3; 2022 has no effort, so its cells are null.
        val rows = db.statsDao().selectPersonalBestsByYear(selectPrsByYear(2021, 2022, 2023)).blockingGet()
        val oneK = rows.single { it.name == "1k" }
        // 2023 holds two 1k efforts, and the faster 280 (id 12) is kept over 290.
        assertEquals(listOf(300, null, 280), listOf(oneK.elapsedTime1, oneK.elapsedTime2, oneK.elapsedTime3))
        assertEquals(listOf(11L, null, 12L), listOf(oneK.id1, oneK.id2, oneK.id3))
        assertEquals(listOf(1500, null, null), rows.single { it.name == "5k" }.let { listOf(it.elapsedTime1, it.elapsedTime2, it.elapsedTime3) })
    }

    @Test
    fun totalsBySportAndYearCountAndSumOnlyRowsAboveZero() {
        val dao = db.activityDao()
        dao.insert(activity(1, "Run", "2021-01-01T10:00:00Z", distance = 1000.0, elapsed = 100))
        dao.insert(activity(2, "Run", "2021-02-01T10:00:00Z", distance = 2000.0, elapsed = 200))
        dao.insert(activity(3, "Run", "2023-01-01T10:00:00Z", distance = 500.0, elapsed = 50))
        dao.insert(activity(4, "Ride", "2022-01-01T10:00:00Z", distance = 0.0, elapsed = 300))
        val stats = db.statsDao()
        fun run(field: String, function: AggregateFunction) =
            stats.selectActivityStats(selectActivitiesStatsByYear(2021, 2022, 2023, field, function)).blockingGet().sortedBy { it.type }

        // Counting every row: Run has 2 in 2021 and 1 in 2023, Ride 1 in 2022; a year with no rows
        // is null, not 0.
        assertEquals(listOf(ActivityStatsEntity("Ride", null, 1.0, null), ActivityStatsEntity("Run", 2.0, null, 1.0)),
            run("", AggregateFunction.Count("*")))
        // The ride's only distance is 0, so the ride drops out altogether; Run sums 1000 + 2000 =
        // 3000 in 2021 and 500 in 2023.
        assertEquals(listOf(ActivityStatsEntity("Run", 3000.0, null, 500.0)),
            run("distance", AggregateFunction.Sum("distance")))
        // The ride's time is above zero, so it stays at 300; Run sums 100 + 200 = 300 in 2021.
        assertEquals(listOf(ActivityStatsEntity("Ride", null, 300.0, null), ActivityStatsEntity("Run", 300.0, null, 50.0)),
            run("elapsedTime", AggregateFunction.Sum("elapsedTime")))
    }

    @Test
    fun socialStatsHoldTheTopActivityPerCount() {
        val dao = db.activityDao()
        // Per count column, the activity with the highest value wins: athletes 3 and comments 1 on
        // activity 1, kudos 9 and photos 2 on activity 2. Rows come back in the column-name order
        // listed.
        dao.insert(activity(1, "Run", "2021-01-01T10:00:00Z", kudos = 5, comments = 1, athletes = 3))
        dao.insert(activity(2, "Run", "2021-02-01T10:00:00Z", kudos = 9, photos = 2, athletes = 1))
        assertEquals(
            listOf(
                SocialStatsEntity("athleteCount", 1, "activity 1", "2021-01-01T10:00:00Z", 3),
                SocialStatsEntity("commentCount", 1, "activity 1", "2021-01-01T10:00:00Z", 1),
                SocialStatsEntity("kudosCount", 2, "activity 2", "2021-02-01T10:00:00Z", 9),
                SocialStatsEntity("photoCount", 2, "activity 2", "2021-02-01T10:00:00Z", 2),
            ),
            db.statsDao().selectSocialStats().blockingGet()
        )
    }
}
