/*
 * Root Dagger component for the app, built once from the app, data and domain modules and kept in
 * a process-wide holder. init must run before instance is read; it builds the graph lazily under a
 * lock and returns the same component on later calls. Each plus method takes a feature module and
 * returns a subcomponent that shares this graph's singleton bindings, and the inject methods fill
 * the fields of the application and the daily worker.
 */
package app.di

import android.app.Application
import android.content.Context
import app.activities.list.ActivitiesComponent
import app.di.datamodule.DataModule
import app.di.domainmodule.DomainModule
import app.photos.list.PhotosModule
import app.stats.pr.PrModule
import app.stats.sport.SportModule
import com.ixvivia.sstats.feature.authorization.AuthorizationComponent
import com.ixvivia.sstats.feature.authorization.tokenexchange.TokenExchangeModule
import com.ixvivia.sstats.feature.history.pr.PrHistoryModule
import com.ixvivia.sstats.feature.history.sport.SportHistoryComponent
import com.ixvivia.sstats.feature.launcher.LauncherComponent
import com.ixvivia.sstats.feature.main.MainComponent
import com.ixvivia.sstats.feature.photo.PhotoModule
import com.ixvivia.sstats.feature.settings.SettingsComponent
import com.ixvivia.sstats.service.DailyWorker
import com.ixvivia.sstats.service.loaddata.LoadDataInjector
import dagger.Component
import javax.inject.Singleton
import ui.stats.screen.StatsModule

@Singleton
@Component(modules = [AppModule::class, DataModule::class, DomainModule::class])
interface AppComponent {

    companion object AppComponentHolder {
        /**
         * Volatile so that a thread passing the unlocked null check sees a fully built component
         * written by another thread.
         */
        @Volatile
        private var component: AppComponent? = null

        /**
         * Throws IllegalStateException if called before init has built the component.
         */
        val instance: AppComponent get() {
            return component
                ?: throw IllegalStateException("Component is not initialized. Must call init() first.")
        }

        fun init(context: Context): AppComponent {
            // Double-checked locking: the outer check skips the lock once the component exists,
            // and the inner one stops two threads that both saw null from building it twice.
            if (component == null) {
                synchronized(AppComponent::class.java) {
                    if (component == null) {
                        // DomainModule is absent from the builder because Dagger creates modules
                        // with no-argument constructors itself, while AppModule needs the context.
                        // Only the context from the first call is used.
                        component = AppComponentImpl.builder()
                            .appModule(AppModule(context))
                            .dataModule(DataModule())
                            .build()
                    }
                }
            }

            return component!!
        }
    }

    fun plusActivityDetailSubcomponent(module: PrModule.Factory): PrModule

    fun plusStatsSubcomponent(module: StatsModule.Provider): StatsModule

    fun plusAuthorizationSubcomponent(module: AuthorizationComponent.AuthorizationModule): AuthorizationComponent

    fun plusFeatureMainSubcomponent(module: MainComponent.MainModule): MainComponent

    fun plusLauncherSubcomponent(module: LauncherComponent.LauncherModule): LauncherComponent

    fun plusLoadDataSubcomponent(module: LoadDataInjector.Factory): LoadDataInjector

    fun plusPersonalRecordsSubcomponent(module: PrHistoryModule.Providers): PrHistoryModule

    fun plusPhotoScreenSubcomponent(module: PhotoModule.PhotoProviders): PhotoModule

    fun plusPhotoSubcomponent(module: PhotosModule.Factory): PhotosModule

    fun plusSettingsScreenSubcomponent(module: SettingsComponent.SettingsModule): SettingsComponent

    fun plusSportSubcomponent(module: SportModule.Factory): SportModule

    fun plusSportHistorySubcomponent(module: SportHistoryComponent.SportHistoryModule): SportHistoryComponent

    /**
     * Overload of the name used above; Kotlin picks it by the ActivitiesModule parameter type.
     */
    fun plusStatsSubcomponent(module: ActivitiesComponent.ActivitiesModule): ActivitiesComponent

    fun plusTokenExchangeSubcomponent(module: TokenExchangeModule.Providers): TokenExchangeModule

    fun injectApplication(target: Application)

    fun inject(target: DailyWorker)
}
