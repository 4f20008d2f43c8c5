/*
 * Assembles the WorkoutStateRepository from nine dependencies, including a Context, Analytics,
 * SchedulerTransformers, the AccountInteractor and the app.data.ActivityRepository. get() reads
 * every provider in field order and hands the values to DomainModule.provideSyncInteractor through
 * the static helper, which null-checks the result. Five of its nine inputs are built by the other
 * domain factories in this package: the account, activity, athlete, segment and network bindings.
 */
package app.di.domainmodule;

import android.content.Context;

import app.analytics.Analytics;
import app.data.AccountInteractor;
import app.data.ActivityRepository;
import app.data.AthleteInteractor;
import app.data.DailyJobScheduler;
import app.data.NetworkMonitor;
import app.data.SegmentRepository;
import app.data.WorkoutStateRepository;
import app.rx.SchedulerTransformers;

import javax.inject.Provider;

public final class SyncInteractorFactory implements Provider<WorkoutStateRepository> {
  private final DomainModule module;

  private final Provider<Context> contextProvider;

  /**
   * Analytics and SchedulerTransformers are taken only by this factory among the domain bindings
   * here.
   */
  private final Provider<Analytics> analyticsProvider;

  private final Provider<SchedulerTransformers> schedulerTransformersProvider;

  private final Provider<AccountInteractor> accountInteractorProvider;

  /**
   * This is app.data.ActivityRepository, the result of ActivityInteractorFactory, not the
   * storage-side app.datasource type with the same simple name.
   */
  private final Provider<ActivityRepository> activityRepositoryProvider;

  private final Provider<AthleteInteractor> athleteInteractorProvider;

  /**
   * The SegmentRepository is what GearInteractorFactory yields, built from the gear service and
   * gear storage.
   */
  private final Provider<SegmentRepository> segmentRepositoryProvider;

  /**
   * The NetworkMonitor and AccountInteractor also appear inside the AuthInteractorFactory chain,
   * so one get() here can request a NetworkMonitor more than once unless the providers share an
   * instance.
   */
  private final Provider<NetworkMonitor> networkMonitorProvider;

  private final Provider<DailyJobScheduler> dailyJobSchedulerProvider;

  public SyncInteractorFactory(DomainModule module, Provider<Context> contextProvider,
      Provider<Analytics> analyticsProvider, Provider<SchedulerTransformers> schedulerTransformersProvider,
      Provider<AccountInteractor> accountInteractorProvider,
      Provider<ActivityRepository> activityRepositoryProvider,
      Provider<AthleteInteractor> athleteInteractorProvider,
      Provider<SegmentRepository> segmentRepositoryProvider,
      Provider<NetworkMonitor> networkMonitorProvider, Provider<DailyJobScheduler> dailyJobSchedulerProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.analyticsProvider = analyticsProvider;
    this.schedulerTransformersProvider = schedulerTransformersProvider;
    this.accountInteractorProvider = accountInteractorProvider;
    this.activityRepositoryProvider = activityRepositoryProvider;
    this.athleteInteractorProvider = athleteInteractorProvider;
    this.segmentRepositoryProvider = segmentRepositoryProvider;
    this.networkMonitorProvider = networkMonitorProvider;
    this.dailyJobSchedulerProvider = dailyJobSchedulerProvider;
  }

  @Override
  public WorkoutStateRepository get() {
    // All nine providers are read left to right before the module runs; an exception from any of
    // them prevents the later ones from being read.
    return provideSyncInteractor(module, contextProvider.get(), analyticsProvider.get(), schedulerTransformersProvider.get(), accountInteractorProvider.get(), activityRepositoryProvider.get(), athleteInteractorProvider.get(), segmentRepositoryProvider.get(), networkMonitorProvider.get(), dailyJobSchedulerProvider.get());
  }

  public static WorkoutStateRepository provideSyncInteractor(DomainModule instance, Context context,
      Analytics analytics, SchedulerTransformers schedulerTransformers,
      AccountInteractor accountInteractor, ActivityRepository activityRepository,
      AthleteInteractor athleteInteractor, SegmentRepository segmentRepository,
      NetworkMonitor networkMonitor, DailyJobScheduler dailyJobScheduler) {
    // The DomainModule is not forwarded; the module method receives the nine dependencies in the
    // same order as the fields.
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideSyncInteractor(context, analytics, schedulerTransformers, accountInteractor, activityRepository, athleteInteractor, segmentRepository, networkMonitor, dailyJobScheduler));
  }

  public static SyncInteractorFactory create(DomainModule module, Provider<Context> contextProvider,
      Provider<Analytics> analyticsProvider, Provider<SchedulerTransformers> schedulerTransformersProvider,
      Provider<AccountInteractor> accountInteractorProvider,
      Provider<ActivityRepository> activityRepositoryProvider,
      Provider<AthleteInteractor> athleteInteractorProvider,
      Provider<SegmentRepository> segmentRepositoryProvider,
      Provider<NetworkMonitor> networkMonitorProvider, Provider<DailyJobScheduler> dailyJobSchedulerProvider) {
    return new SyncInteractorFactory(module, contextProvider, analyticsProvider, schedulerTransformersProvider, accountInteractorProvider, activityRepositoryProvider, athleteInteractorProvider, segmentRepositoryProvider, networkMonitorProvider, dailyJobSchedulerProvider);
  }
}
