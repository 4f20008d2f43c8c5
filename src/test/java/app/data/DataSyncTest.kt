/*
 * Runs sign-in, sync, stats and sign-out end to end against a local HTTP server started from
 * stubs/strava-sample.json, with the real Room database and the interactors assembled by the app's
 * DI modules. Each test signs in through the authorize redirect, then drives loadData and checks
 * table counts, sync states, the jobs handed to the recording scheduler and the initial-load
 * preference. Io work runs inline and computation work goes to a TestScheduler, so delayed retries
 * wait for advanceTimeBy rather than the clock. setUp must set the client properties, start the
 * server and then call build, because build needs the server's base URL.
 */
package app.data

import android.content.Context
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import app.analytics.Analytics
import app.di.datamodule.DataModule
import app.di.domainmodule.DomainModule
import app.lib.core.di.network.NetworkModule
import app.util.ResourceProvider
import app.util.getHoursUntilTomorrowUtc
import app.util.getMinutesUntilNextQuarterHour
import com.google.gson.JsonObject
import com.ixvivia.sstats.app.RxSchedulers
import com.ixvivia.sstats.data.db.Database
import com.ixvivia.strava.exception.TooManyRequestsException
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import io.reactivex.schedulers.TestScheduler
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.StravaStandIn
import java.net.HttpURLConnection
import java.net.URL
import java.net.UnknownHostException
import java.nio.file.Paths
import java.util.concurrent.TimeUnit
import com.ixvivia.sstats.app.network.HttpModule
import app.TestProcess

/**
 * The domain layer against the Strava API stand-in (stubs/standin) and the real database, built the
 * way the app's DI modules build it.
 */
@RunWith(RobolectricTestRunner::class)
class DataSyncTest {

    private val context: Context = ApplicationProvider.getApplicationContext()
    /**
     * Room rejects queries on the main thread by default; the tests call stores and blocking
     * awaits directly from the test thread, so that check is turned off.
     */
    private val db = Room.databaseBuilder(context, Database::class.java, "database.db").allowMainThreadQueries().build()
    /**
     * Parsed once per test instance and shared with the server; rateLimit edits this object while
     * the server is running, and the rate-limit tests expect those edits to take effect.
     */
    private val data = StravaStandIn.read(Paths.get("stubs/strava-sample.json"))
    /**
     * setUp starts it on port 0, which takes any free port, so the base URL is only known after
     * start.
     */
    private lateinit var standIn: StravaStandIn
    /**
     * Installed as the computation scheduler, so delayed work fires only when a test advances its
     * virtual time.
     */
    private val computation = TestScheduler()

    /**
     * Hours passed to scheduleDailyJob, in call order; sign-in adds 12, so later tests expect
     * lists such as [12, 1].
     */
    private val scheduledJobs = mutableListOf<Int>()
    private var cancelledJobs = 0
    private var loadsStarted = 0

    private val scheduler = object : DailyJobScheduler {
        override fun scheduleDailyJob(hourOfDay: Int) {
            scheduledJobs += hourOfDay
        }

        override fun cancelDailyJob() {
            cancelledJobs++
        }
    }

    /**
     * refresh counts loads started; sign-in is expected to call it exactly once.
     */
    private val monitor = object : NetworkMonitor {
        override fun isConnected() = false
        override fun refresh() {
            loadsStarted++
        }
    }

    /**
     * Swallows every event and exception; no test looks at analytics.
     */
    private val analytics = object : Analytics {
        override fun click(button: String, item: String?, count: Int?) = Unit
        override fun event(event: String, item: String?, count: Int?) = Unit
        override fun screen(screen: String) = Unit
        override fun recordException(throwable: Throwable) = Unit
    }

    /**
     * The stores and dataInteractor are built once per instance and survive build(url), so
     * rebuilding the network side keeps the data already synced.
     */
    private val dataModule = DataModule()
    private val domain = DomainModule()
    private val resources = ResourceProvider(context.resources)
    private val authData = dataModule.provideAuthDataSource(db)
    private val athleteStore = dataModule.provideAthleteDataSource(db)
    private val statsStore = dataModule.provideStatsDataSource(resources, db)
    private val dataInteractor = domain.provideDataInteractor(
        context, authData, athleteStore, dataModule.provideActivityDataSource(db),
        dataModule.provideBestEffortDataSource(db), dataModule.provideGearDataSource(db), dataModule.providePhotoDataSource(db)
    )

    private lateinit var auth: AccountInteractor
    private lateinit var athlete: AthleteInteractor
    private lateinit var sync: WorkoutStateRepository
    private lateinit var stats: ActivitySource

    @Before
    fun setUp() {
        // Io work runs on the subscribing thread, so blockingAwait and test() see the sync
        // finished when they return.
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        RxJavaPlugins.setComputationSchedulerHandler { computation }
        // Client id and secret come from the sample data and are set before the graph is built.
        System.setProperty("strava.client_id", data.get("client_id").asString)
        System.setProperty("strava.client_secret", data.get("client_secret").asString)
        standIn = StravaStandIn.start(data, 0)
        build(standIn.baseUrl())
    }

    @After
    fun tearDown() {
        TestProcess.reset()
        standIn.stop()
        db.close()
        // Removes both scheduler handlers so no later test inherits the inline or virtual-time
        // schedulers.
        RxJavaPlugins.reset()
        // Clears the three properties so values from this test cannot leak into another.
        listOf("strava.url", "strava.client_id", "strava.client_secret").forEach { System.clearProperty(it) }
    }

    /**
     * Assembles the network and domain graph for a base URL and reassigns auth, athlete, sync and
     * stats; the database-backed stores stay the same, so a second call only changes where
     * requests go.
     */
    private fun build(url: String) {
        System.setProperty("strava.url", url)
        val http = HttpModule()
        val network = NetworkModule()
        val logging = http.provideLoggingInterceptor()
        val converter = http.provideConverterFactory(http.provideGson())
        // Authorized API calls use this Retrofit, which carries a token provider over authData;
        // the OAuth service below uses the public one, which has none.
        val retrofit = network.provideRetrofit(logging, converter, network.provideTokenProvider(authData))
        val oauth = network.provideOAuthService(network.providePublicRetrofit(logging, converter))

        // The recording scheduler and monitor are passed here, which is how sign-in shows up in
        // scheduledJobs and loadsStarted.
        auth = domain.provideAuthInteractor(oauth, authData, dataInteractor, scheduler, monitor)
        athlete = domain.provideAthleteInteractor(context, auth, network.provideAthleteService(retrofit), athleteStore)
        val prs = domain.providePersonalRecordInteractor(dataModule.provideBestEffortDataSource(db), statsStore)
        val activities = domain.provideActivityInteractor(
            network.provideActivityService(retrofit), dataModule.provideActivityDataSource(db), auth,
            domain.providePhotoInteractor(dataModule.providePhotoDataSource(db)), prs,
            domain.provideActivityDistanceFormatter(athlete), domain.provideElevationFormatter(athlete),
            domain.providePaceFormatter(athlete)
        )
        val gear = domain.provideGearInteractor(
            network.provideGearService(retrofit), dataModule.provideGearDataSource(db), domain.provideDistanceFormatter(athlete)
        )
        sync = domain.provideSyncInteractor(context, analytics, RxSchedulers(), auth, activities, athlete, gear, monitor, scheduler)
        stats = domain.provideStatsInteractor(statsStore, prs, resources, athlete, domain.provideDistanceFormatter(athlete))
    }

    /** Follows the authorize URL on the stand-in and exchanges the code from its redirect. */
    private fun signIn() {
        val connection = URL(auth.authorizeUrl).openConnection() as HttpURLConnection
        // Redirects are not followed, so the Location header of the authorize response itself can
        // be read.
        connection.instanceFollowRedirects = false
        val location = connection.getHeaderField("Location")
        assertTrue(location, location.startsWith("sstats://localhost/token?"))
        // The group stops at the next ampersand, so for a Location ending in ?code=abc&scope=read
        // it yields abc; io runs inline, so the exchange is done when blockingAwait returns.
        auth.getToken(Regex("code=([^&]+)").find(location)!!.groupValues[1]).blockingAwait()
    }

    /**
     * The table name is spliced into the SQL, so callers may append a WHERE clause to count only
     * matching rows.
     */
    private fun count(table: String): Int =
        db.openHelper.readableDatabase.query("SELECT COUNT(*) FROM $table").use { it.moveToFirst(); it.getInt(0) }

    /**
     * JsonObject.add replaces any existing rate_limit member, so a later call overrides an earlier
     * one within the same test.
     */
    private fun rateLimit(fifteenMinutes: Int, daily: Int) = data.add("rate_limit", JsonObject().apply {
        addProperty("fifteen_minutes", fifteenMinutes)
        addProperty("daily", daily)
    })

    /**
     * Null means the key is absent, which differs from false: a failed load stores false, while
     * deauthorize removes the key.
     */
    private fun initialLoadFlag(): Boolean? =
        context.getSharedPreferences(DataSyncManager.INITIAL_DATA_PREFERENCES_NAME, Context.MODE_PRIVATE)
            .let { if (it.contains(DataSyncManager.KEY_INITIAL_DATA_LOADED)) it.getBoolean(DataSyncManager.KEY_INITIAL_DATA_LOADED, false) else null }

    @Test
    fun codeExchangeStoresTokensAndStartsTheLoads() {
        assertFalse(auth.isLoggedIn)
        signIn()

        assertTrue(auth.isLoggedIn)
        // Expiry is in epoch seconds, so it is compared with the current milliseconds divided by
        // 1000.
        assertTrue(authData.getAuth()!!.accessTokenExpiresAt > System.currentTimeMillis() / 1000)
        assertEquals(1, loadsStarted)
        assertEquals(listOf(12), scheduledJobs)
    }

    @Test
    fun loadDataStoresTheSampleAndEmitsLoadingThenComplete() {
        signIn()
        // Subscribed before loadData so the LOADING state is captured.
        val states = sync.loadDataEmitterDistinct().test()

        sync.loadData().blockingAwait()

        states.assertValues(SyncState.LOADING, SyncState.COMPLETE)
        assertTrue(initialLoadFlag()!!)
        assertEquals("Sam", athleteStore.getUserProfile()!!.firstName)
        assertEquals(3, count("gear"))
        assertEquals(7, count("activity"))
        // Runs 1, 3, 5 and 6 have PRs (6 + 7 + 6 + 8 efforts ranked up to 3rd); run 7 has none.
        assertEquals(27, count("best_effort"))
        assertEquals(4, count("photo"))
        // No activity may still have photos to fetch, or PRs whose details are still to fetch.
        assertEquals(0, count("activity WHERE (totalPhotoCount > 0 AND photosWereFetched = 0) OR (prCount > 0 AND detailsWereFetched = 0)"))
    }

    @Test
    fun statsSourcesGiveTheSectionsInMetricAndImperial() {
        signIn()
        sync.loadData().blockingAwait()

        val prs = stats.getPrStats().blockingGet()
        assertEquals(listOf(StatsItem.PrsItem::class, StatsItem.PrsByYearItem::class), prs.map { it::class })
        assertEquals("1:44:25", (prs[0] as StatsItem.PrsItem).data.single { it.first == "Half-Marathon" }.second)
        val year = java.time.Year.now().value // the sample's dates are moved to the current years
        assertEquals(year, (prs[1] as StatsItem.PrsByYearItem).data.year3)

        val totals = stats.getTotalStats().blockingGet().map { (it as StatsItem.ActivityStatsItem).data }
        assertEquals(listOf("COUNT", "DISTANCE", "TIME"), totals.map { it.id.name })
        // The totals header lists the three years oldest first.
        assertEquals(listOf(year - 2, year - 1, year), totals[0].let { listOf(it.threeYearsAgo, it.twoYearsAgo, it.lastYear) })
        assertEquals("Distance (km)", totals[1].title)
        assertEquals("27.1", totals[1].items.single { it.type == "Run" }.value3)

        val social = stats.getOtherStats().blockingGet()
        val mostPhotos = (social.single() as StatsItem.SocialItem).data.items.single { it.type == "Most photos" }
        assertEquals(900004L to "2", mostPhotos.activityId to mostPhotos.count)

        // Only the stored preference changes; the formatters were given the athlete interactor, so
        // the next call switches to miles without rebuilding.
        athleteStore.saveUserProfile(athleteStore.getUserProfile()!!.copy(measurementPreference = "feet"))
        val imperial = stats.getTotalStats().blockingGet().map { (it as StatsItem.ActivityStatsItem).data }
        assertEquals("Distance (mi)", imperial[1].title)
        // The same run total as above, 27.1 km, is about 16.84 mi and shows as 16.8.
        assertEquals("16.8", imperial[1].items.single { it.type == "Run" }.value3)
    }

    @Test
    fun expiredTokenIsRefreshedBeforeTheSync() {
        signIn()
        val refreshToken = authData.getAuth()!!.refreshToken
        // An access token that expired a minute ago, kept with the real refresh token, forces a
        // refresh before any API call.
        authData.saveCredentials("expired", (System.currentTimeMillis() / 1000).toInt() - 60, refreshToken)

        sync.loadData().blockingAwait()

        val refreshed = authData.getAuth()!!
        assertNotEquals("expired", refreshed.accessToken)
        // The refresh also replaces the refresh token.
        assertNotEquals(refreshToken, refreshed.refreshToken)
        assertEquals(7, count("activity"))
    }

    @Test
    fun dailyRateLimitReschedulesAtMidnightUtc() {
        signIn()
        // A daily limit of 2 is hit early in the sync, while the fifteen-minute limit stays out of
        // reach.
        rateLimit(fifteenMinutes = 100, daily = 2)
        val states = sync.loadDataEmitterDistinct().test()

        sync.loadData().test().assertError(TooManyRequestsException::class.java)

        assertEquals(SyncState.RESCHEDULED, states.values().last())
        // The rescheduled job comes after the 12 from sign-in and is set for the hours left until
        // the next UTC midnight.
        assertEquals(listOf(12, getHoursUntilTomorrowUtc()), scheduledJobs)
    }

    @Test
    fun shortTermRateLimitRetriesAfterTheQuarterHour() {
        signIn()
        // Four requests per fifteen minutes trips the short-term limit partway through the sync;
        // the daily limit stays out of reach.
        rateLimit(fifteenMinutes = 4, daily = 1000)
        val states = sync.loadDataEmitterDistinct().test()

        val load = sync.loadData().test()
        // The retry is expected this many minutes after the failure: the minutes up to the next
        // quarter hour plus two.
        val delay = getMinutesUntilNextQuarterHour() + 2L
        // All four states arrive before any virtual time passes, while the retry is still pending.
        states.assertValues(SyncState.LOADING, SyncState.ERROR, SyncState.RESCHEDULED, SyncState.LOADING)

        // Lifting the limits before time advances lets the retry succeed.
        rateLimit(fifteenMinutes = 1000, daily = 1000)
        // One minute short of the delay the load must still be pending; the last minute fires the
        // retry, which then syncs all 7 activities.
        computation.advanceTimeBy(delay - 1, TimeUnit.MINUTES)
        load.assertNotComplete()
        computation.advanceTimeBy(1, TimeUnit.MINUTES)

        load.assertComplete()
        assertEquals(SyncState.COMPLETE, states.values().last())
        assertEquals(7, count("activity"))
    }

    @Test
    fun unknownHostSchedulesTheJobInAnHourAndClearsTheInitialLoadFlag() {
        signIn()
        sync.loadData().blockingAwait()
        // A host under the reserved .invalid domain never resolves; the good load before it leaves
        // the initial-load flag true.
        build("http://unknown-host.invalid/")
        val states = sync.loadDataEmitterDistinct().test()

        sync.loadData().test().assertError(UnknownHostException::class.java)

        // A network failure schedules the job one hour out and does not report RESCHEDULED.
        assertEquals(listOf(12, 1), scheduledJobs)
        assertFalse(states.values().contains(SyncState.RESCHEDULED))
        // The flag set true by the first load is now false.
        assertFalse(initialLoadFlag()!!)
    }

    @Test
    fun deauthorizeClearsTokensDataAndTheDailyJob() {
        signIn()
        sync.loadData().blockingAwait()

        auth.deauthorize().blockingAwait()

        assertFalse(auth.isLoggedIn)
        // Each table name is passed as the assertion message, so a failure names the table.
        listOf("athlete", "gear", "activity", "best_effort", "photo").forEach { assertEquals(it, 0, count(it)) }
        // Deauthorize removes the key itself rather than writing false.
        assertEquals(null, initialLoadFlag())
        assertEquals(1, cancelledJobs)
    }
}
