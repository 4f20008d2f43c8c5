package app.data

import api.client.AuthorizeUrlBuilder
import api.client.OAuthService
import api.client.Scope
import app.datasource.AuthDataSource
import io.reactivex.Completable

/**
 * Holds the session: the tokens come from exchanging the authorization code and are refreshed
 * when expired. The app's registration (client id, client secret, redirect URI) is read from the
 * system properties strava.client_id, strava.client_secret and strava.redirect_uri; the defaults
 * are placeholders.
 */
class AuthInteractorImpl(
    private val tokenApi: OAuthService,
    private val authDataSource: AuthDataSource,
    private val dataInteractor: SyncInteractor,
    private val dailyWorkScheduler: DailyJobScheduler,
    private val serviceInteractor: NetworkMonitor,
) : AccountInteractor {

    override val isLoggedIn: Boolean
        get() = authDataSource.getAuth() != null

    /**
     * The authorize URL that the login starts at.
     */
    override val authorizeUrl: String
        get() = AuthorizeUrlBuilder.buildAuthorizeUrl(
            clientId(),
            redirectUri(),
            listOf(Scope.READ, Scope.READ_ALL, Scope.PROFILE_READ_ALL, Scope.ACTIVITY_READ_ALL)
        )

    /**
     * Exchanges the callback code for tokens and stores them, then starts the first data load and
     * schedules the daily one.
     */
    override fun getToken(code: String): Completable =
        tokenApi.token(clientId(), clientSecret(), code)
            .doOnSuccess { authDataSource.saveCredentials(it.accessToken, it.expiresAt, it.refreshToken) }
            .ignoreElement()
            .doOnComplete {
                serviceInteractor.refresh()
                dailyWorkScheduler.scheduleDailyJob()
            }

    /**
     * Revokes the access on the server, then clears the tokens and all data and cancels the daily
     * job.
     */
    override fun deauthorize(): Completable =
        Completable.defer { tokenApi.deauthorize(authDataSource.getAccessToken()) }
            .andThen(dataInteractor.clearData())
            .doOnComplete { dailyWorkScheduler.cancelDailyJob() }

    /**
     * Completes at once unless a stored token has expired; an expired one is replaced by a
     * refreshed one.
     */
    override fun refreshTokenIfNeeded(): Completable = Completable.defer {
        val auth = authDataSource.getAuth()
        if (auth == null || auth.accessTokenExpiresAt > System.currentTimeMillis() / 1000) {
            Completable.complete()
        } else {
            tokenApi.refreshToken(clientId(), clientSecret(), auth.refreshToken)
                .doOnSuccess { authDataSource.saveCredentials(it.accessToken, it.expiresAt, it.refreshToken) }
                .ignoreElement()
        }
    }

    private companion object {
        fun clientId(): Int = System.getProperty("strava.client_id", "1").toInt()
        fun clientSecret(): String = System.getProperty("strava.client_secret", "client-secret")
        fun redirectUri(): String = System.getProperty("strava.redirect_uri", "sstats://localhost/token")
    }
}
