/*
 * Dagger module wiring the domain layer: interactors and repositories from app.data, built over
 * the app.datasource stores, API services and formatters. Several types share simple names across
 * the two packages, so the module uses fully qualified names and the DataActivityRepository alias
 * to tell them apart. Each formatter receives a lambda that asks AthleteInteractor for measurement
 * units. The activity, stats and gear builders take formatter methods as function references, so
 * their output follows the athlete's units. All bindings are singletons, so the whole graph shares
 * one instance of each.
 */
package app.di.domainmodule

import android.content.Context
import api.client.ActivityService
import api.client.AthleteService
import api.client.GearService
import api.client.OAuthService
import app.analytics.Analytics
import app.data.AccountInteractor
import app.data.ActivityRepository
import app.data.ActivityRepositoryImpl
import app.data.ActivitySource
import app.data.AthleteInteractor
import app.data.AthleteRepositoryImpl
import app.data.AuthInteractorImpl
import app.data.DailyJobScheduler
import app.data.DataInteractorImpl
import app.data.DataSyncManager
import app.data.PhotoInteractor
import app.data.NetworkMonitor
import app.data.PersonalRecordInteractor
import app.data.SegmentRepository
import app.data.StatsRepositoryImpl
import app.data.SyncInteractor
import app.data.WorkoutStateRepository
import app.datasource.AuthDataSource
import app.datasource.BestEffortRepository
import app.datasource.GearRepository
import app.datasource.PhotoRepository
import app.datasource.StatsRepository
import app.datasource.UserProfileStore
import app.format.DistanceFormatter
import app.format.DistanceTextFormatter
import app.format.ElevationFormatter
import app.format.PaceFormatter
import app.rx.SchedulerTransformers
import app.util.ResourceProvider
import com.ixvivia.sstats.service.ServiceInteractorImpl
import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import app.datasource.ActivityRepository as DataActivityRepository

/**
 * Internal, like DataModule; AppComponent lists it in its modules.
 */
@Module
internal class DomainModule {

    @Singleton
    @Provides
    fun provideStatsInteractor(
        statsDataSource: StatsRepository,
        personalRecordInteractor: PersonalRecordInteractor,
        stringResolver: ResourceProvider,
        athleteInteractor: AthleteInteractor,
        distanceFormatter: DistanceTextFormatter
    ): ActivitySource {

        // Passes formatLength as a bound reference, so StatsRepositoryImpl sees only a function
        // and calls the singleton DistanceTextFormatter through it.
        return StatsRepositoryImpl(
            statsDataSource = statsDataSource,
            personalRecordInteractor = personalRecordInteractor,
            stringResolver = stringResolver,
            athleteInteractor = athleteInteractor,
            distanceFormatter = distanceFormatter::formatLength,
        )
    }

    @Singleton
    @Provides
    fun provideActivityInteractor(
        activityApi: ActivityService,
        activityDataSource: DataActivityRepository,
        authInteractor: AccountInteractor,
        photoInteractor: PhotoInteractor,
        personalRecordInteractor: PersonalRecordInteractor,
        activityDistanceFormatter: DistanceFormatter,
        elevationFormatter: ElevationFormatter,
        paceFormatter: PaceFormatter
    ): ActivityRepository {
        // The three formatter methods go in as function references, while the API, local store,
        // auth, photo and record collaborators are passed as objects.
        return ActivityRepositoryImpl(
            activityApi = activityApi,
            dataActivityRepository = activityDataSource,
            authInteractor = authInteractor,
            photoInteractor = photoInteractor,
            personalRecordInteractor = personalRecordInteractor,
            formatDistance = activityDistanceFormatter::formatDistance,
            formatElevation = elevationFormatter::formatElevation,
            formatPace = paceFormatter::formatPace,
        )
    }

    @Singleton
    @Provides
    fun provideAuthInteractor(
        tokenApi: OAuthService,
        authDataSource: AuthDataSource,
        dataInteractor: SyncInteractor,
        workScheduler: DailyJobScheduler,
        serviceInteractor: NetworkMonitor,
    ): AccountInteractor {
        // AccountInteractor depends on SyncInteractor and NetworkMonitor, so Dagger builds both
        // before it, working out the order from the parameter list.
        return AuthInteractorImpl(
            tokenApi = tokenApi,
            authDataSource = authDataSource,
            dataInteractor = dataInteractor,
            dailyWorkScheduler = workScheduler,
            serviceInteractor = serviceInteractor,
        )
    }

    @Singleton
    @Provides
    fun providePhotoInteractor(photoDataSource: PhotoRepository): PhotoInteractor {
        // Fully qualified because the simple name PhotoRepository is imported from app.datasource
        // for the parameter.
        return app.data.PhotoRepository(photoDataSource)
    }

    @Singleton
    @Provides
    fun providePersonalRecordInteractor(
        bestEffortDataSource: BestEffortRepository,
        statsDataSource: StatsRepository,
    ): PersonalRecordInteractor {
        // Fully qualified for the same reason; app.data.StatsRepository serves as
        // PersonalRecordInteractor and takes the best effort store as its cache.
        return app.data.StatsRepository(
            cache = bestEffortDataSource,
            statsDataSource = statsDataSource,
        )
    }

    @Singleton
    @Provides
    fun provideAthleteInteractor(
        context: Context,
        authInteractor: AccountInteractor,
        athleteApi: AthleteService,
        athleteDataSource: UserProfileStore,
    ): AthleteInteractor {
        // Needs AccountInteractor, and every formatter below needs this AthleteInteractor, so the
        // auth, sync and network bindings are created before any formatter.
        return AthleteRepositoryImpl(
            context = context,
            authInteractor = authInteractor,
            api = athleteApi,
            localDataSource = athleteDataSource,
        )
    }

    @Singleton
    @Provides
    fun provideGearInteractor(
        gearApi: GearService,
        gearDataSource: GearRepository,
        distanceFormatter: DistanceTextFormatter
    ): SegmentRepository {
        // Fully qualified to avoid the imported app.datasource.GearRepository; the result is bound
        // as SegmentRepository.
        return app.data.GearRepository(api = gearApi, cache = gearDataSource, distanceFormatter = distanceFormatter::formatLength)
    }

    @Singleton
    @Provides
    fun provideDataInteractor(
        context: Context,
        authDataSource: AuthDataSource,
        athleteDataSource: UserProfileStore,
        activityDataSource: DataActivityRepository,
        bestEffortDataSource: BestEffortRepository,
        gearDataSource: GearRepository,
        photoDataSource: PhotoRepository
    ): SyncInteractor {
        // Arguments are positional, so their order must match the DataInteractorImpl constructor
        // parameters.
        return DataInteractorImpl(
            context,
            authDataSource,
            athleteDataSource,
            activityDataSource,
            bestEffortDataSource,
            gearDataSource,
            photoDataSource
        )
    }

    @Singleton
    @Provides
    fun provideSyncInteractor(
        context: Context,
        analytics: Analytics,
        rxSchedulers: SchedulerTransformers,
        authInteractor: AccountInteractor,
        activityInteractor: ActivityRepository,
        athleteInteractor: AthleteInteractor,
        gearInteractor: SegmentRepository,
        serviceInteractor: NetworkMonitor,
        workScheduler: DailyJobScheduler
    ): WorkoutStateRepository {
        // Also positional; DataSyncManager is bound as WorkoutStateRepository and pulls in the
        // auth, activity, athlete and gear interactors.
        return DataSyncManager(
            context,
            analytics,
            rxSchedulers,
            authInteractor,
            activityInteractor,
            athleteInteractor,
            gearInteractor,
            serviceInteractor,
            workScheduler
        )
    }


    @Singleton
    @Provides
    fun provideActivityDistanceFormatter(athleteInteractor: AthleteInteractor): DistanceFormatter {
        // The lambda calls getMeasurementUnits each time it runs instead of capturing the units at
        // creation, so a change of units reaches this singleton.
        return DistanceFormatter { athleteInteractor.getMeasurementUnits() }
    }

    @Singleton
    @Provides
    fun provideDistanceFormatter(athleteInteractor: AthleteInteractor): DistanceTextFormatter {
        // Same units lambda as above, wrapped as DistanceTextFormatter, whose formatLength feeds
        // the stats and gear builders.
        return DistanceTextFormatter { athleteInteractor.getMeasurementUnits() }
    }

    @Singleton
    @Provides
    fun provideElevationFormatter(athleteInteractor: AthleteInteractor): ElevationFormatter {
        return ElevationFormatter { athleteInteractor.getMeasurementUnits() }
    }

    @Singleton
    @Provides
    fun providePaceFormatter(athleteInteractor: AthleteInteractor): PaceFormatter {
        return PaceFormatter { athleteInteractor.getMeasurementUnits() }
    }

    @Singleton
    @Provides
    fun provideServiceInteractor(context: Context): NetworkMonitor {
        // Bound as NetworkMonitor and injected into AuthInteractorImpl and DataSyncManager as
        // serviceInteractor.
        return ServiceInteractorImpl(context)
    }
}
