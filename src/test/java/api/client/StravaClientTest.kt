/*
 * Tests the Strava network layer against a StravaStandIn server started from sample data: sign-in
 * and bearer tokens, paging, rate-limit headers and the exceptions raised for error statuses. Each
 * server test builds a fresh NetworkModule after pointing strava.url at the server, signs in to
 * fill token, and then calls services from that module. tearDown stops the server and clears the
 * property.
 */
package api.client

import app.activity.AuthToken
import app.datasource.AuthDataSource
import app.lib.core.di.network.NetworkModule
import com.google.gson.JsonObject
import com.ixvivia.strava.exception.PaymentRequiredException
import com.ixvivia.strava.exception.StravaException
import com.ixvivia.strava.exception.TooManyRequestsException
import com.ixvivia.strava.exception.UnauthorizedException
import com.ixvivia.strava.exception.UnknownStravaException
import okhttp3.Headers
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import standin.StravaStandIn
import java.net.HttpURLConnection
import java.net.URL
import java.nio.file.Paths
import com.ixvivia.sstats.app.network.HttpModule

/**
 * The client against the Strava API stand-in (stubs/standin), signed in through its OAuth pages.
 */
class StravaClientTest {
    /**
     * Stays null until a test starts a server; the header-parsing test and the error-status test
     * never start one.
     */
    private var standIn: StravaStandIn? = null
    /**
     * Filled by signIn, and read through authDataSource.getAccessToken for every authenticated
     * request.
     */
    private var token = ""

    /**
     * The token provider only needs the access token here, so saving and clearing do nothing and
     * getAuth returns null.
     */
    private val authDataSource = object : AuthDataSource {
        override fun saveCredentials(accessToken: String, expiresAt: Int, refreshToken: String) = Unit
        override fun getAuth(): AuthToken? = null
        override fun getAccessToken(): String = token
        override fun clear() = Unit
    }

    @After
    fun tearDown() {
        standIn?.stop()
        System.clearProperty("strava.url")
    }

    /**
     * Each call stops the previous server, which lets a loop start several servers with different
     * limits. The rate_limit object sets the server's 15-minute and daily caps, and strava.url is
     * set before the NetworkModule is constructed.
     */
    private fun startStandIn(limit15Minute: Int = 100, limitDaily: Int = 1000): NetworkModule {
        standIn?.stop()
        val data = StravaStandIn.read(Paths.get("stubs/strava-sample.json"))
        data.add("rate_limit", JsonObject().apply {
            addProperty("fifteen_minutes", limit15Minute)
            addProperty("daily", limitDaily)
        })
        standIn = StravaStandIn.start(data, 0)
        System.setProperty("strava.url", standIn!!.baseUrl())
        return NetworkModule()
    }

    /**
     * Builds the authenticated Retrofit, whose token provider reads token through authDataSource.
     */
    private fun NetworkModule.retrofit() = HttpModule().let {
        provideRetrofit(it.provideLoggingInterceptor(), it.provideConverterFactory(it.provideGson()), provideTokenProvider(authDataSource))
    }

    /**
     * OAuth calls go through the public Retrofit, which has no token provider.
     */
    private fun NetworkModule.oauth() = HttpModule().let {
        provideOAuthService(providePublicRetrofit(it.provideLoggingInterceptor(), it.provideConverterFactory(it.provideGson())))
    }

    /** Authorizes in the stand-in's browser page and exchanges the code from its redirect. */
    private fun NetworkModule.signIn() {
        val url = AuthorizeUrlBuilder.buildAuthorizeUrl(10001, "app://callback", Scope.values().toList())
        val connection = URL(url).openConnection() as HttpURLConnection
        // Redirects are not followed, so the Location header that carries the authorization code
        // can be read directly.
        connection.instanceFollowRedirects = false
        // Takes the code value up to the next ampersand; the !! fails the test when the redirect
        // carries no code.
        val code = Regex("code=([^&]+)").find(connection.getHeaderField("Location"))!!.groupValues[1]
        token = oauth().token(10001, "stand-in-secret", code).blockingGet().accessToken
    }

    @Test
    fun sendsTheBearerTokenAndAnUnknownTokenIsUnauthorized() {
        val module = startStandIn()
        module.signIn()
        val athletes = module.provideAthleteService(module.retrofit())

        assertEquals(4242L, athletes.getAthlete().blockingGet().value.id)

        // Deauthorizing revokes this token, so the same service call is rejected and surfaces as
        // UnauthorizedException.
        module.oauth().deauthorize(token).blockingAwait()
        assertThrows(UnauthorizedException::class.java) { athletes.getAthlete().blockingGet() }
    }

    @Test
    fun pagingReturnsEveryActivityAndEndsOnTheEmptyPage() {
        val module = startStandIn()
        module.signIn()
        val activities = module.provideActivityService(module.retrofit())

        // Pages are requested lazily from page 1, with 3 items per page; takeWhile stops at the
        // first empty page, which is fetched but not kept. Seven sample activities give pages of
        // 3, 3 and 1, with the newest id first.
        val pages = generateSequence(1) { it + 1 }
            .map { activities.listActivities(null, null, it, 3).blockingGet() }
            .takeWhile { it.value.isNotEmpty() }
            .toList()

        assertEquals(listOf(3, 3, 1), pages.map { it.value.size })
        assertEquals((900007L downTo 900001L).toList(), pages.flatMap { page -> page.value.map { it.id } })
        // The third page was the third API call, so its headers report usage 3 in both windows
        // against the default caps of 100 and 1000; sign-in requests are not counted.
        assertEquals(listOf(100, 1000, 3, 3), pages.last().let { listOf(it.limit15Minute, it.limitDaily, it.usage15Minute, it.usageDaily) })
    }

    @Test
    fun rateLimitHeadersAreReadAsPairsSingleValuesOrNotAtAll() {
        // A comma pair splits into the 15-minute value and the daily value, and a single value
        // fills both. When the usage header is missing, the result is the default Limits().
        assertEquals(Limits(600, 30000, 12, 345), parseRateLimits(Headers.of("X-RateLimit-Limit", "600,30000", "X-RateLimit-Usage", "12,345")))
        assertEquals(Limits(600, 600, 7, 7), parseRateLimits(Headers.of("X-RateLimit-Limit", "600", "X-RateLimit-Usage", "7")))
        assertEquals(Limits(), parseRateLimits(Headers.of("X-RateLimit-Limit", "600,30000")))
    }

    @Test
    fun tooManyRequestsTellsAShortTermFromADailyOverrun() {
        // With caps (2, 10), the two calls use up the 15-minute window, so the third call's
        // overrun is not daily. With caps (10, 2), the daily cap is reached first and
        // isDailyLimitReached is true.
        for ((limits, daily) in listOf(Pair(2, 10) to false, Pair(10, 2) to true)) {
            val module = startStandIn(limits.first, limits.second)
            module.signIn()
            val athletes = module.provideAthleteService(module.retrofit())
            repeat(2) { athletes.getAthlete().blockingGet() }

            val error = assertThrows(TooManyRequestsException::class.java) { athletes.getAthlete().blockingGet() }

            assertEquals(daily, error.isDailyLimitReached())
        }
    }

    @Test
    fun otherErrorStatusesBecomeTheirExceptions() {
        // The second interceptor answers every call itself with the given status and an empty JSON
        // body, without touching the network. ResponseInterceptor, added first, sees that response
        // and raises the listed exception.
        for ((status, type) in listOf(402 to PaymentRequiredException::class.java, 404 to StravaException::class.java, 500 to UnknownStravaException::class.java)) {
            val client = OkHttpClient.Builder()
                .addInterceptor(ResponseInterceptor())
                .addInterceptor { chain ->
                    Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(status).message("")
                        .body(ResponseBody.create(null, "{}")).build()
                }
                .build()

            assertThrows(type) { client.newCall(Request.Builder().url("http://127.0.0.1/api/v3/athlete").build()).execute() }
        }
    }
}
