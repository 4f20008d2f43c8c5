/*
 * Turns StatsModule.Provider.createPresenter into a javax.inject Provider. get() queries the
 * analytics, navigator, scheduler, ActivitySource and workout-state providers in that order and
 * hands the values, with the module, to the static provide method, which throws
 * NullPointerException if createPresenter returns null. The module field's type is the nested
 * StatsModule.Provider, while the five dependency fields use the javax.inject Provider.
 */
package app.lib.core.ui.stats.summary;

import ui.stats.screen.StatsPresenter;
import ui.stats.screen.StatsModule;
import ui.stats.screen.StatsNavigator;

import app.analytics.Analytics;
import app.data.ActivitySource;
import app.data.WorkoutStateRepository;
import app.rx.SchedulerTransformers;

import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Supplies the other-stats tab presenter; the fragment is its view.
 */
public final class SummaryPresenterFactory implements Provider<StatsPresenter> {
  private final StatsModule.Provider module;

  private final Provider<Analytics> analyticsProvider;

  /**
   * StatsNavigator source, pulled second in get().
   */
  private final Provider<StatsNavigator> navigatorProvider;

  private final Provider<SchedulerTransformers> schedulerTransformersProvider;

  private final Provider<ActivitySource> statsInteractorProvider;

  private final Provider<WorkoutStateRepository> workoutStateRepositoryProvider;

  public SummaryPresenterFactory(StatsModule.Provider module, Provider<Analytics> analyticsProvider, Provider<StatsNavigator> navigatorProvider, Provider<SchedulerTransformers> schedulerTransformersProvider, Provider<ActivitySource> statsInteractorProvider, Provider<WorkoutStateRepository> workoutStateRepositoryProvider) {
    this.module = module;
    this.analyticsProvider = analyticsProvider;
    this.navigatorProvider = navigatorProvider;
    this.schedulerTransformersProvider = schedulerTransformersProvider;
    this.statsInteractorProvider = statsInteractorProvider;
    this.workoutStateRepositoryProvider = workoutStateRepositoryProvider;
  }

  @Override
  public StatsPresenter get() {
    // Dependencies are fetched anew on every call in argument order; a failure in one provider
    // leaves the later ones unqueried.
    return provide(module, analyticsProvider.get(), navigatorProvider.get(), schedulerTransformersProvider.get(), statsInteractorProvider.get(), workoutStateRepositoryProvider.get());
  }

  public static StatsPresenter provide(StatsModule.Provider instance, Analytics analytics, StatsNavigator navigator, SchedulerTransformers rxSchedulers, ActivitySource statsInteractor, WorkoutStateRepository loadDataInteractor) {
    // Values reach createPresenter by position: the ActivitySource goes fourth as statsInteractor
    // and the WorkoutStateRepository last as loadDataInteractor.
    return Preconditions.checkNotNullFromProvides(instance.createPresenter(analytics, navigator, rxSchedulers, statsInteractor, loadDataInteractor));
  }

  public static SummaryPresenterFactory create(StatsModule.Provider module, Provider<Analytics> analyticsProvider, Provider<StatsNavigator> navigatorProvider, Provider<SchedulerTransformers> schedulerTransformersProvider, Provider<ActivitySource> statsInteractorProvider, Provider<WorkoutStateRepository> workoutStateRepositoryProvider) {
    // create only stores its arguments; no provider is queried until get() runs.
    return new SummaryPresenterFactory(module, analyticsProvider, navigatorProvider, schedulerTransformersProvider, statsInteractorProvider, workoutStateRepositoryProvider);
  }
}
