/*
 * Dagger module supplying app-wide Android services: context, analytics, ad unit ids, version
 * info, resource access, navigation and the daily job scheduler. Most bindings are singletons
 * built from the application context it keeps.
 */
package app.di

import android.content.Context
import app.ads.AdUnitIds
import app.ads.AdUnitProvider
import app.analytics.Analytics
import app.analytics.FirebaseAnalyticsTracker
import app.data.DailyJobScheduler
import app.datasource.UserProfileStore
import app.rx.SchedulerTransformers
import app.strava.navigation.StravaNavigator
import app.strava.navigation.StravaNavigatorImpl
import app.update.version.AppVersion
import app.util.ResourceProvider
import com.ixvivia.sstats.app.AppVersionProvider
import com.ixvivia.sstats.app.RxSchedulers
import com.ixvivia.sstats.app.VersionProvider
import com.ixvivia.sstats.service.DailyWorkScheduler
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
class AppModule(context: Context) {

    private val appContext: Context

    /**
     * Keeps the application context rather than the one passed in, so singletons never hold a
     * shorter-lived context such as an Activity.
     */
    init {
        appContext = context.applicationContext
    }

    // region android

    @Singleton
    @Provides
    fun provideAdUnitProvider(): AdUnitProvider = AdUnitIds()

    @Singleton
    @Provides
    fun provideAnalytics(context: Context): Analytics = FirebaseAnalyticsTracker(context)

    @Singleton
    @Provides
    fun provideVersionProvider(context: Context): VersionProvider = AppVersionProvider(context)

    @Singleton
    @Provides
    fun getAppContext(): Context = appContext

    /**
     * Not scoped, so each injection gets a new RxSchedulers.
     */
    @Provides
    fun provideRxSchedulers(): SchedulerTransformers = RxSchedulers()

    @Singleton
    @Provides
    fun provideStravaNavigator(athleteDataSource: UserProfileStore): StravaNavigator {
        // Read once, when the singleton is built: a missing profile gives id 0, and later profile
        // changes do not reach this navigator.
        val athlete = athleteDataSource.getUserProfile()
        return StravaNavigatorImpl(athlete?.id ?: 0)
    }

    @Singleton
    @Provides
    fun provideStringResolver(context: Context): ResourceProvider = ResourceProvider(context.resources)

    @Singleton
    @Provides
    fun provideAppVersion(context: Context): AppVersion = AppVersion(context, "1.2.3")

    @Singleton
    @Provides
    fun provideWorkScheduler(context: Context): DailyJobScheduler = DailyWorkScheduler(context)

    // endregion
}
