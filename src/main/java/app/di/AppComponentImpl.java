/*
 * Builds the application-wide object graph from five module objects and gives screens, a
 * background service and a worker their presenters or dependencies. The private constructor stores
 * the app module and runs initialize, which creates one provider per shared dependency. Each
 * provider is assigned before any later provider that consumes it, and most are wrapped in
 * DoubleCheck, so the object is created on first get() and then reused. Each plus method checks
 * its module argument for null and returns a new nested component that keeps a reference to this
 * graph and reads its provider fields to build that screen's navigator and presenter. The nested
 * components expose inject methods that set the built presenter on an instance created elsewhere.
 */
package app.di;

import android.app.Application;
import android.content.Context;

import api.client.ActivityService;
import api.client.AthleteService;
import api.client.GearService;
import api.client.OAuthService;
import app.ads.AdUnitProvider;
import app.analytics.Analytics;
import app.datasource.ActivityRepository;
import app.datasource.AuthDataSource;
import app.datasource.BestEffortRepository;
import app.datasource.GearRepository;
import app.datasource.PhotoRepository;
import app.datasource.StatsRepository;
import app.datasource.UserProfileStore;
import app.di.datamodule.ActivityDataSourceFactory;
import app.di.datamodule.AuthDataSourceFactory;
import app.di.datamodule.BestEffortDataSourceFactory;
import app.di.datamodule.DataModule;
import app.di.datamodule.DatabaseFactory;
import app.di.datamodule.GearDataSourceFactory;
import app.di.datamodule.PhotoDataSourceFactory;
import app.di.datamodule.StatsDataSourceFactory;
import app.di.datamodule.AthleteDataSourceFactory;
import app.di.domainmodule.AuthInteractorFactory;
import app.di.domainmodule.ActivityInteractorFactory;
import app.di.domainmodule.AthleteInteractorFactory;
import app.di.domainmodule.ActivityDistanceFormatterFactory;
import app.di.domainmodule.DistanceFormatterFactory;
import app.di.domainmodule.DomainModule;
import app.di.domainmodule.ElevationFormatterFactory;
import app.di.domainmodule.GearInteractorFactory;
import app.di.domainmodule.ServiceInteractorFactory;
import app.di.domainmodule.PaceFormatterFactory;
import app.di.domainmodule.PersonalRecordInteractorFactory;
import app.di.domainmodule.PhotoInteractorFactory;
import app.di.domainmodule.StatsInteractorFactory;
import app.di.domainmodule.DataInteractorFactory;
import app.di.domainmodule.SyncInteractorFactory;
import app.lib.core.di.network.ActivityServiceFactory;
import app.lib.core.di.network.AthleteServiceFactory;
import app.lib.core.di.network.GearServiceFactory;
import app.lib.core.di.network.NetworkModule;
import app.lib.core.di.network.OAuthServiceFactory;
import app.lib.core.di.network.PublicRetrofitFactory;
import app.lib.core.di.network.RetrofitFactory;
import app.sstats.network.TokenProvider;
import app.lib.core.di.network.TokenProviderFactory;
import app.update.dialog.UpdateDialog;
import app.data.AccountInteractor;
import app.data.AthleteInteractor;
import app.data.DailyJobScheduler;
import app.data.SegmentRepository;
import app.data.NetworkMonitor;
import app.data.PersonalRecordInteractor;
import app.data.PhotoInteractor;
import app.data.ActivitySource;
import app.data.SyncInteractor;
import app.data.WorkoutStateRepository;
import app.format.DistanceFormatter;
import app.format.DistanceTextFormatter;
import app.format.ElevationFormatter;
import app.format.PaceFormatter;
import app.rx.SchedulerTransformers;
import app.strava.navigation.StravaNavigator;
import app.activities.list.ActivitiesComponent;
import app.activities.list.ActivitiesFragment;
import app.lib.core.ui.activities.ActivitiesFragmentInjector;
import app.activities.list.ActivityNavigator;
import app.lib.core.ui.activities.ActivitiesNavigatorFactory;
import app.activities.list.ActivitiesPresenter;
import app.lib.core.ui.activities.ActivitiesPresenterFactory;
import app.photos.list.PhotosModule;
import app.photos.list.PhotosFragment;
import app.lib.core.ui.photos.PhotosFragmentInjector;
import app.lib.core.ui.photos.PhotosNavigatorFactory;
import app.photos.list.PhotosPresenter;
import app.lib.core.ui.photos.PhotosPresenterFactory;
import app.stats.pr.PrModule;
import app.stats.pr.PrFragment;
import app.lib.core.ui.stats.pr.PrFragmentInjector;
import app.stats.pr.PrNavigator;
import app.lib.core.ui.stats.pr.PrNavigatorFactory;
import app.stats.pr.PrPresenter;
import app.lib.core.ui.stats.pr.PrPresenterFactory;
import app.stats.sport.SportModule;
import app.stats.sport.SportFragment;
import app.lib.core.ui.stats.sport.SportFragmentInjector;
import app.stats.sport.SportNavigator;
import app.lib.core.ui.stats.sport.SportNavigatorFactory;
import app.stats.sport.SportPresenter;
import app.lib.core.ui.stats.sport.SportPresenterFactory;
import ui.stats.screen.StatsModule;
import ui.stats.screen.StatsFragment;
import app.lib.core.ui.stats.summary.SummaryFragmentInjector;
import ui.stats.screen.StatsNavigator;
import app.lib.core.ui.stats.summary.SummaryNavigatorFactory;
import ui.stats.screen.StatsPresenter;
import app.lib.core.ui.stats.summary.SummaryPresenterFactory;
import app.util.InAppUpdateInteractor;
import app.util.ResourceProvider;
import app.update.version.AppVersion;
import com.ixvivia.sstats.app.VersionProvider;
import com.ixvivia.sstats.app.di.http.ConverterFactoryFactory;
import com.ixvivia.sstats.app.di.http.GsonFactory;
import com.ixvivia.sstats.app.network.HttpModule;
import com.ixvivia.sstats.app.di.http.LoggingInterceptorFactory;
import com.ixvivia.sstats.data.db.Database;
import com.ixvivia.sstats.feature.authorization.AuthorizationActivity;
import com.ixvivia.sstats.feature.authorization.AuthorizationActivityInjector;
import com.ixvivia.sstats.feature.authorization.AuthorizationComponent;
import com.ixvivia.sstats.feature.authorization.AuthorizationNavigator;
import com.ixvivia.sstats.feature.authorization.AuthorizationNavigatorFactory;
import com.ixvivia.sstats.feature.authorization.AuthorizationPresenter;
import com.ixvivia.sstats.feature.authorization.AuthorizationPresenterFactory;
import com.ixvivia.sstats.feature.authorization.tokenexchange.TokenExchangeActivity;
import com.ixvivia.sstats.feature.authorization.tokenexchange.TokenExchangeActivityInjector;
import com.ixvivia.sstats.feature.authorization.tokenexchange.TokenExchangeModule;
import com.ixvivia.sstats.feature.authorization.tokenexchange.TokenExchangeNavigator;
import com.ixvivia.sstats.feature.authorization.tokenexchange.TokenExchangeNavigatorFactory;
import com.ixvivia.sstats.feature.authorization.tokenexchange.TokenExchangePresenter;
import com.ixvivia.sstats.feature.authorization.tokenexchange.TokenExchangePresenterFactory;
import com.ixvivia.sstats.feature.history.pr.PrHistoryActivity;
import com.ixvivia.sstats.feature.history.pr.PrHistoryActivityInjector;
import com.ixvivia.sstats.feature.history.pr.PrHistoryModule;
import com.ixvivia.sstats.feature.history.pr.PrHistoryNavigator;
import com.ixvivia.sstats.feature.history.pr.PrHistoryNavigatorFactory;
import com.ixvivia.sstats.feature.history.pr.PrHistoryPresenter;
import com.ixvivia.sstats.feature.history.pr.PrHistoryPresenterFactory;
import com.ixvivia.sstats.feature.history.sport.SportHistoryActivity;
import com.ixvivia.sstats.feature.history.sport.SportHistoryActivityInjector;
import com.ixvivia.sstats.feature.history.sport.SportHistoryComponent;
import com.ixvivia.sstats.feature.history.sport.SportHistoryNavigatorFactory;
import com.ixvivia.sstats.feature.history.sport.SportHistoryPresenter;
import com.ixvivia.sstats.feature.history.sport.SportHistoryPresenterFactory;
import com.ixvivia.sstats.feature.launcher.LauncherActivity;
import com.ixvivia.sstats.feature.launcher.LauncherActivityInjector;
import com.ixvivia.sstats.feature.launcher.LauncherComponent;
import com.ixvivia.sstats.feature.launcher.LauncherNavigator;
import com.ixvivia.sstats.feature.launcher.LauncherNavigatorFactory;
import com.ixvivia.sstats.feature.launcher.LauncherPresenter;
import com.ixvivia.sstats.feature.launcher.LauncherPresenterFactory;
import com.ixvivia.sstats.feature.main.MainActivity;
import com.ixvivia.sstats.feature.main.MainActivityInjector;
import com.ixvivia.sstats.feature.main.MainComponent;
import com.ixvivia.sstats.feature.main.MainInAppUpdateInteractorFactory;
import com.ixvivia.sstats.feature.main.MainNavigator;
import com.ixvivia.sstats.feature.main.MainNavigatorFactory;
import com.ixvivia.sstats.feature.main.MainPresenter;
import com.ixvivia.sstats.feature.main.MainPresenterFactory;
import com.ixvivia.sstats.feature.main.MainUpdateDialogFactory;
import com.ixvivia.sstats.feature.photo.PhotoActivity;
import com.ixvivia.sstats.feature.photo.PhotoActivityInjector;
import com.ixvivia.sstats.feature.photo.PhotoModule;
import com.ixvivia.sstats.feature.photo.PhotoNavigator;
import com.ixvivia.sstats.feature.photo.PhotoNavigatorFactory;
import com.ixvivia.sstats.feature.photo.PhotoPresenter;
import com.ixvivia.sstats.feature.photo.PhotoPresenterFactory;
import com.ixvivia.sstats.feature.settings.SettingsActivity;
import com.ixvivia.sstats.feature.settings.SettingsActivityInjector;
import com.ixvivia.sstats.feature.settings.SettingsComponent;
import com.ixvivia.sstats.feature.settings.SettingsNavigator;
import com.ixvivia.sstats.feature.settings.SettingsNavigatorFactory;
import com.ixvivia.sstats.feature.settings.SettingsPresenter;
import com.ixvivia.sstats.feature.settings.SettingsPresenterFactory;
import com.ixvivia.sstats.service.DailyWorker;
import com.ixvivia.sstats.service.DailyWorkerInjector;
import com.ixvivia.sstats.service.loaddata.LoadDataInjector;
import com.ixvivia.sstats.service.loaddata.LoadDataPresenter;
import com.ixvivia.sstats.service.loaddata.LoadDataPresenterFactory;
import com.ixvivia.sstats.service.loaddata.LoadDataService;
import com.ixvivia.sstats.service.loaddata.LoadDataServiceInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import retrofit2.Retrofit;

/**
 * Application dependency graph: wires the app, network, data, domain and http modules
 * and creates the subcomponents of the screens and services.
 */
public final class AppComponentImpl implements AppComponent {
  private Provider<PhotoInteractor> photoInteractorProvider;

  private Provider<ResourceProvider> resourceProviderProvider;

  private Provider<StatsRepository> statsRepositoryProvider;

  private Provider<PersonalRecordInteractor> personalRecordInteractorProvider;

  private Provider<AthleteService> athleteServiceProvider;

  private Provider<AthleteInteractor> athleteInteractorProvider;

  private Provider<DistanceFormatter> distanceFormatterProvider;

  private Provider<ElevationFormatter> elevationFormatterProvider;

  private Provider<PaceFormatter> paceFormatterProvider;

  /**
   * Holds the app.data.ActivityRepository built by ActivityInteractorFactory from the activity
   * service, the activity datasource, the account, photo and personal-record interactors and the
   * three formatters. It is a different type from the datasource ActivityRepository held in
   * activityRepositoryProvider, and the two must not be swapped.
   */
  private Provider<app.data.ActivityRepository> activityInteractorProvider;

  private Provider<GearService> gearServiceProvider;

  private Provider<DistanceTextFormatter> distanceTextFormatterProvider;

  /**
   * Holds the SegmentRepository produced by GearInteractorFactory from the gear service, the gear
   * datasource and the distance text formatter.
   */
  private Provider<SegmentRepository> gearInteractorProvider;

  /**
   * Holds the WorkoutStateRepository built by SyncInteractorFactory. It takes nine graph
   * providers, more than any other entry here, and the Sport, Summary, Photos, Pr, Main, LoadData
   * and Activities components pass it to their presenters.
   */
  private Provider<WorkoutStateRepository> workoutStateRepositoryProvider;

  private Provider<AppVersion> appVersionProvider;

  private Provider<AdUnitProvider> adUnitProvider;

  /**
   * Holds the ActivitySource built by StatsInteractorFactory. The Sport, Summary and Pr components
   * pass it to their presenters.
   */
  private Provider<ActivitySource> statsInteractorProvider;

  private Provider<VersionProvider> versionProvider;

  private Provider<Context> contextProvider;

  /**
   * Holds the NetworkMonitor built by ServiceInteractorFactory. It is the only value injected into
   * DailyWorker, and it is also passed to the account, workout-state and settings wiring.
   */
  private Provider<NetworkMonitor> networkMonitorProvider;

  private Provider<Analytics> analyticsProvider;

  private Provider<SchedulerTransformers> schedulerTransformersProvider;

  /**
   * Single database provider. The profile store, auth, activity, best-effort, gear, photo and
   * stats datasources all receive this same memoized provider, so they share one Database object.
   */
  private Provider<Database> databaseProvider;

  private Provider<UserProfileStore> userProfileStoreProvider;

  /**
   * Unscoped StravaNavigator provider. The navigator factories of the SportHistory, Summary,
   * PrHistory, Photo, Pr and Activities components consume it. Settings instead goes through
   * profileHelper().
   */
  private Provider<StravaNavigator> profileHelperProvider;

  private Provider<okhttp3.logging.HttpLoggingInterceptor> loggingInterceptorProvider;

  private Provider<com.google.gson.Gson> gsonProvider;

  private Provider<retrofit2.converter.gson.GsonConverterFactory> converterFactoryProvider;

  private Provider<AuthDataSource> authDataSourceProvider;

  /**
   * Built from the auth datasource and passed only to RetrofitFactory. The public Retrofit is
   * built without it.
   */
  private Provider<TokenProvider> tokenProvider;

  /**
   * Retrofit that carries the token provider. The activity, athlete and gear services are created
   * from it, whereas publicRetrofitProvider backs only the OAuth service.
   */
  private Provider<Retrofit> retrofitProvider;

  private Provider<ActivityService> activityServiceProvider;

  private Provider<ActivityRepository> activityRepositoryProvider;

  private Provider<Retrofit> publicRetrofitProvider;

  private Provider<OAuthService> oAuthServiceProvider;

  private Provider<BestEffortRepository> bestEffortRepositoryProvider;

  private Provider<GearRepository> gearRepositoryProvider;

  private Provider<PhotoRepository> photoRepositoryProvider;

  /**
   * Holds the SyncInteractor built by DataInteractorFactory from the context, auth data, profile
   * store and the four entity datasources. Its only consumer in this graph is the account
   * interactor.
   */
  private Provider<SyncInteractor> syncInteractorProvider;

  private Provider<DailyJobScheduler> dailyJobSchedulerProvider;

  /**
   * Account interactor consumed by the athlete, activity and workout-state providers and by the
   * TokenExchange, Settings, Launcher and Authorization presenters.
   */
  private Provider<AccountInteractor> accountInteractorProvider;

  /**
   * Self-reference handed to each nested component. The nested classes are static, so they need an
   * explicit reference to reach this graph's provider fields.
   */
  private final AppComponentImpl appComponent = this;

  /**
   * Kept after construction because profileHelper() needs the app module to build a
   * StravaNavigator on demand. The other four modules are used only while initialize runs.
   */
  private final AppModule appModule;

  /**
   * The only way to obtain a graph from outside, since the constructor is private.
   * AppComponentBuilder decides which modules are required and which get defaults.
   */
  public static AppComponentBuilder builder() {
    return new AppComponentBuilder();
  }

  /**
   * Assigns every shared provider field in dependency order. Each factory receives the provider
   * field objects at the moment it is created, so reading a field before its assignment would pass
   * null into that factory. For example, contextProvider comes first because the network monitor,
   * analytics and database take it, and databaseProvider precedes every datasource.
   * DoubleCheck.provider defers creation to the first get() and returns that same instance
   * afterwards, so nothing heavy such as the database or Retrofit is built during this method.
   */
  @SuppressWarnings("unchecked")
  private void initialize(
      final AppModule appModuleParam,
      final NetworkModule networkModuleParam,
      final DataModule dataModuleParam,
      final DomainModule domainModuleParam,
      final HttpModule httpModuleParam) {

    this.contextProvider =
        DoubleCheck.provider(ContextFactory.create(appModuleParam));

    // The network monitor needs only the context, so it can be created right after
    // contextProvider.
    this.networkMonitorProvider =
        DoubleCheck.provider(ServiceInteractorFactory.create(domainModuleParam, contextProvider));

    this.analyticsProvider =
        DoubleCheck.provider(AnalyticsFactory.create(appModuleParam, contextProvider));

    this.schedulerTransformersProvider =
        DoubleCheck.provider(SchedulerTransformersFactory.create(appModuleParam));

    // Created before any datasource because the profile store, auth, activity, best-effort, gear,
    // photo and stats datasources all take this provider.
    this.databaseProvider =
        DoubleCheck.provider(DatabaseFactory.create(dataModuleParam, contextProvider));

    // The profile store is needed early because the unscoped StravaNavigator provider, the sync
    // interactor and the athlete interactor all read it.
    this.userProfileStoreProvider =
        DoubleCheck.provider(AthleteDataSourceFactory.create(dataModuleParam, databaseProvider));

    // Not scoped: a new instance is created on every get().
    this.profileHelperProvider =
        ProfileHelperFactory.create(appModuleParam, userProfileStoreProvider);

    this.loggingInterceptorProvider =
        DoubleCheck.provider(LoggingInterceptorFactory.create(httpModuleParam));

    this.gsonProvider =
        DoubleCheck.provider(GsonFactory.create(httpModuleParam));

    // The converter factory takes the memoized Gson provider, and both Retrofit providers below
    // receive this same memoized converter factory, so both serialize through one Gson object.
    this.converterFactoryProvider =
        DoubleCheck.provider(
            ConverterFactoryFactory.create(httpModuleParam, gsonProvider));

    // Auth storage must exist before the token provider, the sync interactor and the account
    // interactor, all of which take it.
    this.authDataSourceProvider =
        DoubleCheck.provider(AuthDataSourceFactory.create(dataModuleParam, databaseProvider));

    // Reads from the auth datasource, so authDataSourceProvider must be assigned on the line
    // above.
    this.tokenProvider =
        DoubleCheck.provider(TokenProviderFactory.create(networkModuleParam, authDataSourceProvider));

    // Combines the shared logging interceptor, the shared converter factory and the token
    // provider. It is created after all three because it receives their provider fields.
    this.retrofitProvider =
        DoubleCheck.provider(
            RetrofitFactory.create(
                networkModuleParam,
                loggingInterceptorProvider,
                converterFactoryProvider,
                tokenProvider));

    this.activityServiceProvider =
        DoubleCheck.provider(ActivityServiceFactory.create(networkModuleParam, retrofitProvider));

    // Local activity datasource over the shared database. It feeds both the sync interactor and
    // the activity interactor.
    this.activityRepositoryProvider =
        DoubleCheck.provider(ActivityDataSourceFactory.create(dataModuleParam, databaseProvider));

    // Second Retrofit with the same logging interceptor and converter factory but no token
    // provider. It is stored in its own field because both Retrofit providers have the same type
    // and would otherwise be indistinguishable.
    this.publicRetrofitProvider =
        DoubleCheck.provider(
            PublicRetrofitFactory.create(
                networkModuleParam, loggingInterceptorProvider, converterFactoryProvider));

    // The OAuth service is the only service built on the public Retrofit, and the account
    // interactor is its only consumer here.
    this.oAuthServiceProvider =
        DoubleCheck.provider(OAuthServiceFactory.create(networkModuleParam, publicRetrofitProvider));

    this.bestEffortRepositoryProvider =
        DoubleCheck.provider(BestEffortDataSourceFactory.create(dataModuleParam, databaseProvider));

    this.gearRepositoryProvider =
        DoubleCheck.provider(GearDataSourceFactory.create(dataModuleParam, databaseProvider));

    this.photoRepositoryProvider =
        DoubleCheck.provider(PhotoDataSourceFactory.create(dataModuleParam, databaseProvider));

    // Draws on the context, auth data, the profile store and the four entity datasources. Every
    // one of those fields is assigned above, and the account interactor below depends on this
    // provider.
    this.syncInteractorProvider =
        DoubleCheck.provider(
            DataInteractorFactory.create(
                domainModuleParam,
                contextProvider,
                authDataSourceProvider,
                userProfileStoreProvider,
                activityRepositoryProvider,
                bestEffortRepositoryProvider,
                gearRepositoryProvider,
                photoRepositoryProvider));

    this.dailyJobSchedulerProvider =
        DoubleCheck.provider(DailyJobSchedulerFactory.create(appModuleParam, contextProvider));

    // Ties the public OAuth service to auth storage, sync, the daily job scheduler and network
    // state. The athlete, activity and workout-state providers and several screen presenters take
    // it, so it must precede all of them.
    this.accountInteractorProvider =
        DoubleCheck.provider(AuthInteractorFactory.create(
            domainModuleParam,
            oAuthServiceProvider,
            authDataSourceProvider,
            syncInteractorProvider,
            dailyJobSchedulerProvider,
            networkMonitorProvider));

    this.photoInteractorProvider =
        DoubleCheck.provider(PhotoInteractorFactory.create(domainModuleParam, photoRepositoryProvider));

    // Resource provider over the context. It must come before the stats datasource, which takes it
    // alongside the database.
    this.resourceProviderProvider =
        DoubleCheck.provider(ResourceProviderFactory.create(appModuleParam, contextProvider));

    this.statsRepositoryProvider =
        DoubleCheck.provider(StatsDataSourceFactory.create(
            dataModuleParam,
            resourceProviderProvider,
            databaseProvider));

    // Combines the best-effort and stats datasources. Its output feeds the activity interactor,
    // the ActivitySource provider and the PrHistory presenter.
    this.personalRecordInteractorProvider =
        DoubleCheck.provider(PersonalRecordInteractorFactory.create(
            domainModuleParam, bestEffortRepositoryProvider, statsRepositoryProvider));

    // The athlete service uses the token-carrying Retrofit, like the activity and gear services.
    this.athleteServiceProvider =
        DoubleCheck.provider(AthleteServiceFactory.create(networkModuleParam, retrofitProvider));

    // Built from the context, the account interactor, the athlete service and the profile store.
    // All four formatter providers below take it, so it must be assigned before them.
    this.athleteInteractorProvider =
        DoubleCheck.provider(AthleteInteractorFactory.create(
            domainModuleParam,
            contextProvider,
            accountInteractorProvider,
            athleteServiceProvider,
            userProfileStoreProvider));

    // ActivityDistanceFormatterFactory fills the DistanceFormatter field, while
    // DistanceFormatterFactory further down fills the DistanceTextFormatter field. The two are
    // separate memoized objects built from the same athlete interactor.
    this.distanceFormatterProvider =
        DoubleCheck.provider(ActivityDistanceFormatterFactory.create(domainModuleParam, athleteInteractorProvider));

    this.elevationFormatterProvider =
        DoubleCheck.provider(ElevationFormatterFactory.create(domainModuleParam, athleteInteractorProvider));

    this.paceFormatterProvider =
        DoubleCheck.provider(PaceFormatterFactory.create(domainModuleParam, athleteInteractorProvider));

    // Gathers the activity service, the activity datasource, the account, photo and
    // personal-record interactors and the three formatters. All nine inputs are assigned above, so
    // this cannot move earlier.
    this.activityInteractorProvider =
        DoubleCheck.provider(ActivityInteractorFactory.create(
            domainModuleParam,
            activityServiceProvider,
            activityRepositoryProvider,
            accountInteractorProvider,
            photoInteractorProvider,
            personalRecordInteractorProvider,
            distanceFormatterProvider,
            elevationFormatterProvider,
            paceFormatterProvider));

    this.gearServiceProvider =
        DoubleCheck.provider(GearServiceFactory.create(networkModuleParam, retrofitProvider));

    // Distance text formatter used by the gear wiring and by the ActivitySource provider, not by
    // the activity interactor.
    this.distanceTextFormatterProvider =
        DoubleCheck.provider(DistanceFormatterFactory.create(domainModuleParam, athleteInteractorProvider));

    // Needs the gear service and the distance text formatter created just above.
    this.gearInteractorProvider =
        DoubleCheck.provider(GearInteractorFactory.create(
            domainModuleParam, gearServiceProvider, gearRepositoryProvider, distanceTextFormatterProvider));

    // Placed after the account, activity, athlete and gear providers because it takes all four,
    // along with the context, analytics, scheduler transformers, network monitor and daily job
    // scheduler.
    this.workoutStateRepositoryProvider =
        DoubleCheck.provider(SyncInteractorFactory.create(
            domainModuleParam,
            contextProvider,
            analyticsProvider,
            schedulerTransformersProvider,
            accountInteractorProvider,
            activityInteractorProvider,
            athleteInteractorProvider,
            gearInteractorProvider,
            networkMonitorProvider,
            dailyJobSchedulerProvider));

    // The AppVersion provider feeds only the Main presenter. The separate versionProvider below
    // serves the Settings presenter.
    this.appVersionProvider =
        DoubleCheck.provider(AppVersionFactory.create(appModuleParam, contextProvider));

    // Depends on the app module alone. The SportHistory, Settings, PrHistory, Photo and Main
    // presenters read it.
    this.adUnitProvider =
        DoubleCheck.provider(AdUnitProviderFactory.create(appModuleParam));

    // Needs the stats datasource, the personal-record interactor, the resource provider, the
    // athlete interactor and the distance text formatter, all of which are set earlier.
    this.statsInteractorProvider =
        DoubleCheck.provider(StatsInteractorFactory.create(
            domainModuleParam,
            statsRepositoryProvider,
            personalRecordInteractorProvider,
            resourceProviderProvider,
            athleteInteractorProvider,
            distanceTextFormatterProvider));

    // VersionProvider used only by the Settings presenter.
    this.versionProvider =
        DoubleCheck.provider(VersionProviderFactory.create(appModuleParam, contextProvider));
  }

  /**
   * Sets the worker's network monitor from the memoized provider, so every injected worker
   * receives the same NetworkMonitor instance.
   */
  private DailyWorker injectDailyWorker(DailyWorker instance) {
    DailyWorkerInjector.injectNetworkMonitor(instance, networkMonitorProvider.get());
    return instance;
  }

  /**
   * Builds a new StravaNavigator on each call by passing the current profile store directly to the
   * factory's static provide method instead of using profileHelperProvider. Only
   * SettingsComponentImpl calls it.
   */
  private StravaNavigator profileHelper() {
    return ProfileHelperFactory.provide(appModule, userProfileStoreProvider.get());
  }

  /**
   * Returns a PrComponentImpl for the given PrModule.Factory. Each plus method follows this
   * pattern: a null module fails with NullPointerException from checkNotNull before anything is
   * built. Otherwise a new nested component is bound to this graph, so every call yields its own
   * screen-level navigator and presenter while the shared providers stay the graph's.
   */
  @Override
  public PrModule plusActivityDetailSubcomponent(PrModule.Factory module) {
    Preconditions.checkNotNull(module);
    return new PrComponentImpl(appComponent, module);
  }

  /**
   * Each call gives a new MainComponentImpl. Two calls therefore produce two MainPresenter
   * instances, both fed the same analytics, scheduler and workout-state objects.
   */
  @Override
  public MainComponent plusFeatureMainSubcomponent(MainComponent.MainModule module) {
    Preconditions.checkNotNull(module);
    return new MainComponentImpl(appComponent, module);
  }

  /**
   * Creates the PrHistory component from PrHistoryModule.Providers.
   */
  @Override
  public PrHistoryModule plusPersonalRecordsSubcomponent(PrHistoryModule.Providers module) {
    Preconditions.checkNotNull(module);
    return new PrHistoryComponentImpl(appComponent, module);
  }

  /**
   * Creates the Sport component. A new component means a new memoized presenter, separate from any
   * earlier Sport component.
   */
  @Override
  public SportModule plusSportSubcomponent(SportModule.Factory module) {
    Preconditions.checkNotNull(module);
    return new SportComponentImpl(appComponent, module);
  }

  /**
   * Creates the Authorization component, whose presenter needs only analytics, its navigator and
   * the account interactor from outside the module.
   */
  @Override
  public AuthorizationComponent plusAuthorizationSubcomponent(AuthorizationComponent.AuthorizationModule module) {
    Preconditions.checkNotNull(module);
    return new AuthorizationComponentImpl(appComponent, module);
  }

  /**
   * Creates the Settings component, which builds nothing until its inject method runs.
   */
  @Override
  public SettingsComponent plusSettingsScreenSubcomponent(SettingsComponent.SettingsModule module) {
    Preconditions.checkNotNull(module);
    return new SettingsComponentImpl(appComponent, module);
  }

  /**
   * Creates the SportHistory component from its module.
   */
  @Override
  public SportHistoryComponent plusSportHistorySubcomponent(SportHistoryComponent.SportHistoryModule module) {
    Preconditions.checkNotNull(module);
    return new SportHistoryComponentImpl(appComponent, module);
  }

  /**
   * The daily worker is injected directly by this graph, without a nested component.
   */
  @Override
  public void inject(DailyWorker dailyWorker) {
    injectDailyWorker(dailyWorker);
  }

  /**
   * One of two plusStatsSubcomponent overloads. An ActivitiesModule argument selects this one,
   * which builds the Activities list component, while a StatsModule.Provider argument selects the
   * overload that builds the Summary component.
   */
  @Override
  public ActivitiesComponent plusStatsSubcomponent(ActivitiesComponent.ActivitiesModule module) {
    Preconditions.checkNotNull(module);
    return new ActivitiesComponentImpl(appComponent, module);
  }

  /**
   * Creates the component that injects LoadDataService.
   */
  @Override
  public LoadDataInjector plusLoadDataSubcomponent(LoadDataInjector.Factory module) {
    Preconditions.checkNotNull(module);
    return new LoadDataComponentImpl(appComponent, module);
  }

  /**
   * The StatsModule.Provider overload. It returns a SummaryComponentImpl that injects
   * StatsFragment.
   */
  @Override
  public StatsModule plusStatsSubcomponent(StatsModule.Provider module) {
    Preconditions.checkNotNull(module);
    return new SummaryComponentImpl(appComponent, module);
  }

  /**
   * Creates the Launcher component, whose presenter takes the account interactor.
   */
  @Override
  public LauncherComponent plusLauncherSubcomponent(LauncherComponent.LauncherModule module) {
    Preconditions.checkNotNull(module);
    return new LauncherComponentImpl(appComponent, module);
  }

  /**
   * Creates the Photos list component from PhotosModule.Factory.
   */
  @Override
  public PhotosModule plusPhotoSubcomponent(PhotosModule.Factory module) {
    Preconditions.checkNotNull(module);
    return new PhotosComponentImpl(appComponent, module);
  }

  /**
   * Creates the single-photo component. Unlike the Photos list component, its navigator also needs
   * the StravaNavigator provider.
   */
  @Override
  public PhotoModule plusPhotoScreenSubcomponent(PhotoModule.PhotoProviders module) {
    Preconditions.checkNotNull(module);
    return new PhotoComponentImpl(appComponent, module);
  }

  /**
   * Creates the TokenExchange component from TokenExchangeModule.Providers.
   */
  @Override
  public TokenExchangeModule plusTokenExchangeSubcomponent(TokenExchangeModule.Providers module) {
    Preconditions.checkNotNull(module);
    return new TokenExchangeComponentImpl(appComponent, module);
  }

  /**
   * Stores the app module, then runs initialize. All provider fields are therefore set before the
   * builder returns the graph, and plus methods can rely on them.
   */
  private AppComponentImpl(
      AppModule appModuleParam,
      NetworkModule networkModuleParam,
      DataModule dataModuleParam,
      DomainModule domainModuleParam,
      HttpModule httpModuleParam) {
    this.appModule = appModuleParam;
    initialize(appModuleParam, networkModuleParam, dataModuleParam, domainModuleParam, httpModuleParam);
  }

  @Override
  public void injectApplication(Application application) {
  }

  /**
   * Scope for the Sport fragment. Its navigator and presenter are memoized per component instance,
   * so fragments injected through the same component share one presenter, while a new component
   * from plusSportSubcomponent starts fresh.
   */
  private static final class SportComponentImpl implements SportModule {
    private Provider<SportNavigator> navigatorProvider;

    private Provider<SportPresenter> presenterProvider;

    private final SportComponentImpl sportComponentImpl = this;

    private final AppComponentImpl appComponent;

    /**
     * The navigator is assigned before the presenter because the presenter factory receives
     * navigatorProvider. The other inputs come from the parent graph's already initialized fields.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final SportModule.Factory moduleParam) {
      this.navigatorProvider = DoubleCheck.provider(SportNavigatorFactory.create(moduleParam));

      this.presenterProvider =
          DoubleCheck.provider(SportPresenterFactory.create(
              moduleParam,
              appComponent.analyticsProvider,
              navigatorProvider,
              appComponent.schedulerTransformersProvider,
              appComponent.statsInteractorProvider,
              appComponent.workoutStateRepositoryProvider));
    }

    /**
     * The first call creates the presenter through the memoized chain. Later calls on the same
     * component inject that same presenter.
     */
    private SportFragment injectSportFragment(SportFragment instance) {
      SportFragmentInjector.injectPresenter(instance, presenterProvider.get());
      return instance;
    }

    @Override
    public void inject(SportFragment sportFragment) {
      injectSportFragment(sportFragment);
    }

    /**
     * The parent reference must be stored before initialize, which reads appComponent's provider
     * fields. Swapping the two lines would dereference a null parent.
     */
    private SportComponentImpl(AppComponentImpl appComponent, SportModule.Factory moduleParam) {
      this.appComponent = appComponent;
      initialize(moduleParam);
    }
  }

  /**
   * Scope for the token exchange screen. Its presenter combines analytics, schedulers, the account
   * interactor and the resource provider, and it does not read workout state.
   */
  private static final class TokenExchangeComponentImpl implements TokenExchangeModule {
    private Provider<TokenExchangeNavigator> navigatorProvider;

    private Provider<TokenExchangePresenter> presenterProvider;

    private final TokenExchangeComponentImpl tokenExchangeComponentImpl = this;

    private final AppComponentImpl appComponent;

    @SuppressWarnings("unchecked")
    private void initialize(final TokenExchangeModule.Providers moduleParam) {
      // The navigator depends only on the module, so it has no graph inputs.
      this.navigatorProvider =
          DoubleCheck.provider(TokenExchangeNavigatorFactory.create(moduleParam));

      this.presenterProvider =
          DoubleCheck.provider(TokenExchangePresenterFactory.create(
              moduleParam,
              appComponent.analyticsProvider,
              navigatorProvider,
              appComponent.schedulerTransformersProvider,
              appComponent.accountInteractorProvider,
              appComponent.resourceProviderProvider));
    }

    /**
     * Sets the memoized presenter on the activity. Repeated injects through one component share
     * it.
     */
    private TokenExchangeActivity injectTokenExchangeActivity(TokenExchangeActivity instance) {
      TokenExchangeActivityInjector.injectPresenter(instance, presenterProvider.get());
      return instance;
    }

    @Override
    public void inject(TokenExchangeActivity tokenExchangeActivity) {
      injectTokenExchangeActivity(tokenExchangeActivity);
    }

    /**
     * Stores the parent first because initialize reads its analytics, scheduler, account and
     * resource providers.
     */
    private TokenExchangeComponentImpl(
        AppComponentImpl appComponent, TokenExchangeModule.Providers moduleParam) {
      this.appComponent = appComponent;
      initialize(moduleParam);
    }
  }

  /**
   * Scope for the sport history screen. Its navigator type is the feature.history.sport
   * ActivityNavigator, written fully qualified to keep it apart from the activities list
   * ActivityNavigator imported at the top.
   */
  private static final class SportHistoryComponentImpl implements SportHistoryComponent {
    private Provider<com.ixvivia.sstats.feature.history.sport.ActivityNavigator> navigatorProvider;

    private Provider<SportHistoryPresenter> presenterProvider;

    private final SportHistoryComponentImpl sportHistoryComponentImpl = this;

    private final AppComponentImpl appComponent;

    @SuppressWarnings("unchecked")
    private void initialize(final SportHistoryComponent.SportHistoryModule moduleParam) {
      // Wrapped in DoubleCheck, so this component keeps one navigator even though the
      // StravaNavigator provider it receives is unscoped.
      this.navigatorProvider =
          DoubleCheck.provider(SportHistoryNavigatorFactory.create(
              moduleParam, appComponent.profileHelperProvider));

      // The presenter pulls the activity interactor and ad units from the graph, along with
      // analytics and schedulers.
      this.presenterProvider =
          DoubleCheck.provider(SportHistoryPresenterFactory.create(
              moduleParam,
              appComponent.analyticsProvider,
              navigatorProvider,
              appComponent.schedulerTransformersProvider,
              appComponent.activityInteractorProvider,
              appComponent.adUnitProvider));
    }

    private SportHistoryActivity injectSportHistoryActivity(SportHistoryActivity instance) {
      SportHistoryActivityInjector.injectPresenter(instance, presenterProvider.get());
      return instance;
    }

    @Override
    public void inject(SportHistoryActivity sportHistoryActivity) {
      injectSportHistoryActivity(sportHistoryActivity);
    }

    /**
     * Parent assignment precedes initialize for the same reason as in the other components:
     * initialize reads the parent's fields.
     */
    private SportHistoryComponentImpl(
        AppComponentImpl appComponent, SportHistoryComponent.SportHistoryModule moduleParam) {
      this.appComponent = appComponent;
      initialize(moduleParam);
    }
  }

  /**
   * Unlike the other nested components, it keeps no providers. Each inject call builds a new
   * SettingsPresenter and a new SettingsNavigator with its own StravaNavigator, while the eight
   * graph dependencies come from memoized providers. For example, injecting two SettingsActivity
   * instances through one component gives two presenters that hold the same Analytics object.
   */
  private static final class SettingsComponentImpl implements SettingsComponent {
    private final SettingsComponentImpl settingsComponentImpl = this;

    private final AppComponentImpl appComponent;

    /**
     * Kept because the presenter and navigator are built on each inject call rather than once at
     * construction.
     */
    private final SettingsComponent.SettingsModule settingsModule;

    private SettingsActivity injectSettingsActivity(SettingsActivity instance) {
      SettingsActivityInjector.injectPresenter(instance, settingsPresenter());
      return instance;
    }

    /**
     * Calls appComponent.profileHelper(), so each navigator receives a freshly built
     * StravaNavigator.
     */
    private SettingsNavigator settingsNavigator() {
      return SettingsNavigatorFactory.provide(settingsModule, appComponent.profileHelper());
    }

    /**
     * Every get() here resolves a memoized graph object, so the only new objects per call are this
     * presenter and the navigator from settingsNavigator().
     */
    private SettingsPresenter settingsPresenter() {
      return SettingsPresenterFactory.provide(
          settingsModule,
          appComponent.analyticsProvider.get(),
          settingsNavigator(),
          appComponent.schedulerTransformersProvider.get(),
          appComponent.resourceProviderProvider.get(),
          appComponent.accountInteractorProvider.get(),
          appComponent.athleteInteractorProvider.get(),
          appComponent.adUnitProvider.get(),
          appComponent.versionProvider.get(),
          appComponent.networkMonitorProvider.get());
    }

    @Override
    public void inject(SettingsActivity settingsActivity) {
      injectSettingsActivity(settingsActivity);
    }

    /**
     * There is no initialize step, so nothing is built until inject is called.
     */
    private SettingsComponentImpl(AppComponentImpl appComponent, SettingsComponent.SettingsModule settingsModuleParam) {
      this.appComponent = appComponent;
      this.settingsModule = settingsModuleParam;
    }
  }

  /**
   * Implements StatsModule and injects StatsFragment, with objects supplied by the Summary
   * navigator and presenter factories.
   */
  private static final class SummaryComponentImpl implements StatsModule {
    /**
     * Written fully qualified because, inside a class implementing StatsModule, the simple name
     * Provider would resolve to the inherited StatsModule.Provider type instead of
     * javax.inject.Provider.
     */
    private javax.inject.Provider<StatsNavigator> navigatorProvider;

    private javax.inject.Provider<StatsPresenter> presenterProvider;

    private final SummaryComponentImpl summaryComponentImpl = this;

    private final AppComponentImpl appComponent;

    @SuppressWarnings("unchecked")
    private void initialize(final StatsModule.Provider moduleParam) {
      // The navigator takes the unscoped StravaNavigator provider but is itself memoized for this
      // component.
      this.navigatorProvider =
          DoubleCheck.provider(SummaryNavigatorFactory.create(moduleParam, appComponent.profileHelperProvider));

      this.presenterProvider =
          DoubleCheck.provider(SummaryPresenterFactory.create(
              moduleParam,
              appComponent.analyticsProvider,
              navigatorProvider,
              appComponent.schedulerTransformersProvider,
              appComponent.statsInteractorProvider,
              appComponent.workoutStateRepositoryProvider));
    }

    /**
     * Sets the component's memoized presenter on a StatsFragment through SummaryFragmentInjector.
     */
    private StatsFragment injectSummaryFragment(StatsFragment instance) {
      SummaryFragmentInjector.injectPresenter(instance, presenterProvider.get());
      return instance;
    }

    @Override
    public void inject(StatsFragment summaryFragment) {
      injectSummaryFragment(summaryFragment);
    }

    private SummaryComponentImpl(AppComponentImpl appComponent, StatsModule.Provider moduleParam) {
      this.appComponent = appComponent;
      initialize(moduleParam);
    }
  }

  /**
   * Scope for the PrHistory activity. Its presenter combines the personal-record interactor, ad
   * units and a navigator built on the StravaNavigator provider.
   */
  private static final class PrHistoryComponentImpl implements PrHistoryModule {
    private Provider<PrHistoryNavigator> navigatorProvider;

    private Provider<PrHistoryPresenter> presenterProvider;

    private final PrHistoryComponentImpl prHistoryComponentImpl = this;

    private final AppComponentImpl appComponent;

    @SuppressWarnings("unchecked")
    private void initialize(final PrHistoryModule.Providers moduleParam) {
      this.navigatorProvider =
          DoubleCheck.provider(PrHistoryNavigatorFactory.create(
              moduleParam, appComponent.profileHelperProvider));

      // The navigator field is assigned above because the presenter factory receives it.
      this.presenterProvider =
          DoubleCheck.provider(PrHistoryPresenterFactory.create(
              moduleParam,
              appComponent.analyticsProvider,
              navigatorProvider,
              appComponent.schedulerTransformersProvider,
              appComponent.personalRecordInteractorProvider,
              appComponent.adUnitProvider));
    }

    private PrHistoryActivity injectPrHistoryActivity(PrHistoryActivity instance) {
      PrHistoryActivityInjector.injectPresenter(instance, presenterProvider.get());
      return instance;
    }

    @Override
    public void inject(PrHistoryActivity prHistoryActivity) {
      injectPrHistoryActivity(prHistoryActivity);
    }

    /**
     * Stores the parent before initialize reads its personal-record, ad unit, analytics and
     * scheduler providers.
     */
    private PrHistoryComponentImpl(AppComponentImpl appComponent, PrHistoryModule.Providers moduleParam) {
      this.appComponent = appComponent;
      initialize(moduleParam);
    }
  }

  /**
   * Scope for the Photos fragment. Its navigator takes only the module, while its presenter reads
   * the photo interactor and workout state from the graph.
   */
  private static final class PhotosComponentImpl implements PhotosModule {
    private Provider<app.photos.list.PhotoNavigator> navigatorProvider;

    private Provider<PhotosPresenter> presenterProvider;

    private final PhotosComponentImpl photosComponentImpl = this;

    private final AppComponentImpl appComponent;

    @SuppressWarnings("unchecked")
    private void initialize(final PhotosModule.Factory moduleParam) {
      this.navigatorProvider = DoubleCheck.provider(PhotosNavigatorFactory.create(moduleParam));

      this.presenterProvider =
          DoubleCheck.provider(PhotosPresenterFactory.create(
              moduleParam,
              appComponent.analyticsProvider,
              navigatorProvider,
              appComponent.schedulerTransformersProvider,
              appComponent.photoInteractorProvider,
              appComponent.workoutStateRepositoryProvider));
    }

    /**
     * Every PhotosFragment injected through one component receives the same presenter.
     */
    private PhotosFragment injectPhotosFragment(PhotosFragment instance) {
      PhotosFragmentInjector.injectPresenter(instance, presenterProvider.get());
      return instance;
    }

    @Override
    public void inject(PhotosFragment photosFragment) {
      injectPhotosFragment(photosFragment);
    }

    private PhotosComponentImpl(AppComponentImpl appComponent, PhotosModule.Factory moduleParam) {
      this.appComponent = appComponent;
      initialize(moduleParam);
    }
  }

  /**
   * Scope for the single-photo activity. Its presenter takes no scheduler transformers, only
   * analytics, the navigator and ad units from outside the module.
   */
  private static final class PhotoComponentImpl implements PhotoModule {
    private Provider<PhotoNavigator> navigatorProvider;

    private Provider<PhotoPresenter> presenterProvider;

    private final PhotoComponentImpl photoComponentImpl = this;

    private final AppComponentImpl appComponent;

    @SuppressWarnings("unchecked")
    private void initialize(final PhotoModule.PhotoProviders moduleParam) {
      // The navigator needs the StravaNavigator provider, unlike the Photos list navigator.
      this.navigatorProvider =
          DoubleCheck.provider(PhotoNavigatorFactory.create(
              moduleParam, appComponent.profileHelperProvider));

      this.presenterProvider =
          DoubleCheck.provider(PhotoPresenterFactory.create(
              moduleParam,
              appComponent.analyticsProvider,
              navigatorProvider,
              appComponent.adUnitProvider));
    }

    private PhotoActivity injectPhotoActivity(PhotoActivity instance) {
      PhotoActivityInjector.injectPresenter(instance, presenterProvider.get());
      return instance;
    }

    @Override
    public void inject(PhotoActivity photoActivity) {
      injectPhotoActivity(photoActivity);
    }

    private PhotoComponentImpl(AppComponentImpl appComponent, PhotoModule.PhotoProviders moduleParam) {
      this.appComponent = appComponent;
      initialize(moduleParam);
    }
  }

  /**
   * Scope for the Pr fragment. It is wired like the Sport component but its navigator also takes
   * the StravaNavigator provider.
   */
  private static final class PrComponentImpl implements PrModule {
    private Provider<PrNavigator> navigatorProvider;

    private Provider<PrPresenter> presenterProvider;

    private final PrComponentImpl prComponentImpl = this;

    private final AppComponentImpl appComponent;

    @SuppressWarnings("unchecked")
    private void initialize(final PrModule.Factory moduleParam) {
      this.navigatorProvider =
          DoubleCheck.provider(PrNavigatorFactory.create(
              moduleParam, appComponent.profileHelperProvider));

      // The presenter reads the same four graph providers as the Sport and Summary presenters:
      // analytics, schedulers, ActivitySource and workout state.
      this.presenterProvider =
          DoubleCheck.provider(PrPresenterFactory.create(
              moduleParam,
              appComponent.analyticsProvider,
              navigatorProvider,
              appComponent.schedulerTransformersProvider,
              appComponent.statsInteractorProvider,
              appComponent.workoutStateRepositoryProvider));
    }

    private PrFragment injectPrFragment(PrFragment instance) {
      PrFragmentInjector.injectPresenter(instance, presenterProvider.get());
      return instance;
    }

    @Override
    public void inject(PrFragment prFragment) {
      injectPrFragment(prFragment);
    }

    private PrComponentImpl(AppComponentImpl appComponent, PrModule.Factory moduleParam) {
      this.appComponent = appComponent;
      initialize(moduleParam);
    }
  }

  /**
   * Scope for MainActivity. Only the presenter is memoized here.
   */
  private static final class MainComponentImpl implements MainComponent {
    private Provider<MainNavigator> navigatorProvider;

    private Provider<UpdateDialog> updateDialogProvider;

    private Provider<InAppUpdateInteractor> inAppUpdateInteractorProvider;

    private Provider<MainPresenter> mainPresenterProvider;

    private final MainComponentImpl mainComponentImpl = this;

    private final AppComponentImpl appComponent;

    @SuppressWarnings("unchecked")
    private void initialize(final MainComponent.MainModule mainModuleParam) {
      // The navigator, update dialog and in-app update providers are left without DoubleCheck, so
      // whether they return one instance or many depends on their factories.
      this.navigatorProvider = MainNavigatorFactory.create(mainModuleParam);

      this.updateDialogProvider = MainUpdateDialogFactory.create(mainModuleParam);

      // The only one of the three that takes a graph dependency, the analytics provider.
      this.inAppUpdateInteractorProvider =
          MainInAppUpdateInteractorFactory.create(mainModuleParam, appComponent.analyticsProvider);

      // Takes all three module-level providers plus app version, ad units, workout state,
      // analytics and schedulers, so it must be assigned last.
      this.mainPresenterProvider =
          DoubleCheck.provider(MainPresenterFactory.create(
              mainModuleParam,
              appComponent.analyticsProvider,
              navigatorProvider,
              appComponent.schedulerTransformersProvider,
              updateDialogProvider,
              appComponent.appVersionProvider,
              appComponent.adUnitProvider,
              appComponent.workoutStateRepositoryProvider,
              inAppUpdateInteractorProvider));
    }

    private MainActivity injectMainActivity(MainActivity instance) {
      MainActivityInjector.injectPresenter(instance, mainPresenterProvider.get());
      return instance;
    }

    @Override
    public void inject(MainActivity mainActivity) {
      injectMainActivity(mainActivity);
    }

    private MainComponentImpl(AppComponentImpl appComponent, MainComponent.MainModule mainModuleParam) {
      this.appComponent = appComponent;
      initialize(mainModuleParam);
    }
  }

  /**
   * Injects LoadDataService with a presenter that needs only analytics, schedulers and workout
   * state from the graph, and no navigator.
   */
  private static final class LoadDataComponentImpl implements LoadDataInjector {
    private Provider<LoadDataPresenter> loadDataPresenterProvider;

    private final LoadDataComponentImpl loadDataComponentImpl = this;

    private final AppComponentImpl appComponent;

    @SuppressWarnings("unchecked")
    private void initialize(final LoadDataInjector.Factory moduleParam) {
      this.loadDataPresenterProvider =
          DoubleCheck.provider(LoadDataPresenterFactory.create(
              moduleParam,
              appComponent.analyticsProvider,
              appComponent.schedulerTransformersProvider,
              appComponent.workoutStateRepositoryProvider));
    }

    /**
     * The service receives the presenter memoized for this component.
     */
    private LoadDataService injectLoadDataService(LoadDataService instance) {
      LoadDataServiceInjector.injectPresenter(instance, loadDataPresenterProvider.get());
      return instance;
    }

    @Override
    public void inject(LoadDataService loadDataService) {
      injectLoadDataService(loadDataService);
    }

    private LoadDataComponentImpl(AppComponentImpl appComponent, LoadDataInjector.Factory moduleParam) {
      this.appComponent = appComponent;
      initialize(moduleParam);
    }
  }

  /**
   * Scope for LauncherActivity. Its presenter takes the account interactor and navigator but no
   * scheduler transformers.
   */
  private static final class LauncherComponentImpl implements LauncherComponent {
    private Provider<LauncherNavigator> navigatorProvider;

    private Provider<LauncherPresenter> launcherPresenterProvider;

    private final LauncherComponentImpl launcherComponentImpl = this;

    private final AppComponentImpl appComponent;

    @SuppressWarnings("unchecked")
    private void initialize(final LauncherComponent.LauncherModule launcherModuleParam) {
      this.navigatorProvider =
          DoubleCheck.provider(LauncherNavigatorFactory.create(launcherModuleParam));

      this.launcherPresenterProvider =
          DoubleCheck.provider(LauncherPresenterFactory.create(
              launcherModuleParam,
              appComponent.analyticsProvider,
              navigatorProvider,
              appComponent.accountInteractorProvider));
    }

    /**
     * Repeated injects through one component give the same launcher presenter.
     */
    private LauncherActivity injectLauncherActivity(LauncherActivity instance) {
      LauncherActivityInjector.injectPresenter(instance, launcherPresenterProvider.get());
      return instance;
    }

    @Override
    public void inject(LauncherActivity launcherActivity) {
      injectLauncherActivity(launcherActivity);
    }

    private LauncherComponentImpl(AppComponentImpl appComponent, LauncherComponent.LauncherModule launcherModuleParam) {
      this.appComponent = appComponent;
      initialize(launcherModuleParam);
    }
  }

  /**
   * Scope for AuthorizationActivity. It is wired like the launcher: module-only navigator, and a
   * presenter built from analytics, that navigator and the account interactor.
   */
  private static final class AuthorizationComponentImpl implements AuthorizationComponent {
    private Provider<AuthorizationNavigator> navigatorProvider;

    private Provider<AuthorizationPresenter> authorizationPresenterProvider;

    private final AuthorizationComponentImpl authorizationComponentImpl = this;

    private final AppComponentImpl appComponent;

    @SuppressWarnings("unchecked")
    private void initialize(final AuthorizationComponent.AuthorizationModule authorizationModuleParam) {
      this.navigatorProvider =
          DoubleCheck.provider(AuthorizationNavigatorFactory.create(
              authorizationModuleParam));

      this.authorizationPresenterProvider =
          DoubleCheck.provider(AuthorizationPresenterFactory.create(
              authorizationModuleParam,
              appComponent.analyticsProvider,
              navigatorProvider,
              appComponent.accountInteractorProvider));
    }

    private AuthorizationActivity injectAuthorizationActivity(AuthorizationActivity instance) {
      AuthorizationActivityInjector.injectPresenter(instance, authorizationPresenterProvider.get());
      return instance;
    }

    @Override
    public void inject(AuthorizationActivity authorizationActivity) {
      injectAuthorizationActivity(authorizationActivity);
    }

    private AuthorizationComponentImpl(
        AppComponentImpl appComponent, AuthorizationComponent.AuthorizationModule authorizationModuleParam) {
      this.appComponent = appComponent;
      initialize(authorizationModuleParam);
    }
  }

  /**
   * Scope for the Activities list fragment. Its presenter reads the activity interactor and
   * workout state from the graph.
   */
  private static final class ActivitiesComponentImpl implements ActivitiesComponent {
    private Provider<ActivityNavigator> navigatorProvider;

    private Provider<ActivitiesPresenter> activitiesPresenterProvider;

    private final ActivitiesComponentImpl activitiesComponentImpl = this;

    private final AppComponentImpl appComponent;

    @SuppressWarnings("unchecked")
    private void initialize(final ActivitiesComponent.ActivitiesModule activitiesModuleParam) {
      this.navigatorProvider =
          DoubleCheck.provider(ActivitiesNavigatorFactory.create(
              activitiesModuleParam, appComponent.profileHelperProvider));

      // This presenter factory takes scheduler transformers before navigatorProvider, an argument
      // order unlike the other presenter factories here, so keep it when editing.
      this.activitiesPresenterProvider =
          DoubleCheck.provider(ActivitiesPresenterFactory.create(
              activitiesModuleParam,
              appComponent.analyticsProvider,
              appComponent.schedulerTransformersProvider,
              navigatorProvider,
              appComponent.activityInteractorProvider,
              appComponent.workoutStateRepositoryProvider));
    }

    private ActivitiesFragment injectActivitiesFragment(ActivitiesFragment instance) {
      ActivitiesFragmentInjector.injectPresenter(instance, activitiesPresenterProvider.get());
      return instance;
    }

    @Override
    public void inject(ActivitiesFragment activitiesFragment) {
      injectActivitiesFragment(activitiesFragment);
    }

    private ActivitiesComponentImpl(
        AppComponentImpl appComponent, ActivitiesComponent.ActivitiesModule activitiesModuleParam) {
      this.appComponent = appComponent;
      initialize(activitiesModuleParam);
    }
  }

  /**
   * Collects module instances for the graph. Only appModule and dataModule have setters, so the
   * network, domain and http modules are always default-constructed in build.
   */
  public static final class AppComponentBuilder {
    private AppModule appModule;

    private NetworkModule networkModule;

    private DataModule dataModule;

    private DomainModule domainModule;

    private HttpModule httpModule;

    /**
     * Rejects null immediately with NullPointerException. Calling it again replaces the earlier
     * module.
     */
    public AppComponentBuilder appModule(AppModule appModule) {
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    /**
     * Fails with IllegalStateException if appModule was never set, and fills missing optional
     * modules with new instances. Each call returns a new graph, so two builds from one builder
     * give two independent sets of memoized objects that share the same module objects.
     */
    public AppComponent build() {
      Preconditions.checkBuilderRequirement(appModule, AppModule.class);
      if (networkModule == null) {
        this.networkModule = new NetworkModule();
      }
      if (dataModule == null) {
        this.dataModule = new DataModule();
      }
      if (domainModule == null) {
        this.domainModule = new DomainModule();
      }
      if (httpModule == null) {
        this.httpModule = new HttpModule();
      }
      return new AppComponentImpl(
          appModule, networkModule, dataModule, domainModule, httpModule);
    }

    /**
     * Optional. If it is never called, build uses new DataModule(). A null argument throws at
     * once.
     */
    public AppComponentBuilder dataModule(DataModule dataModule) {
      this.dataModule = Preconditions.checkNotNull(dataModule);
      return this;
    }

    /**
     * Private, so the static builder() method is the only way to obtain a builder.
     */
    private AppComponentBuilder() {
    }
  }
}
