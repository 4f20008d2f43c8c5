/*
 * Turns PrModule.Factory.createPresenter into a javax.inject Provider. get() queries the
 * analytics, navigator, schedulers, ActivitySource and workout-state repository providers in that
 * order and passes the values, with the module, to the static provide method. A null presenter
 * from the module becomes a NullPointerException there. The dependency list matches
 * SportPresenterFactory and SummaryPresenterFactory except for the module and navigator types.
 */
package app.lib.core.ui.stats.pr;

import app.stats.pr.PrPresenter;
import app.stats.pr.PrModule;
import app.stats.pr.PrNavigator;

import app.analytics.Analytics;
import app.data.ActivitySource;
import app.data.WorkoutStateRepository;
import app.rx.SchedulerTransformers;

import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Supplies the PR tab presenter; the fragment is its view.
 */
public final class PrPresenterFactory implements Provider<PrPresenter> {
  private final PrModule.Factory module;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<PrNavigator> navigatorProvider;

  private final Provider<SchedulerTransformers> schedulerTransformersProvider;

  /**
   * The ActivitySource is named statsInteractor throughout and reaches createPresenter fourth.
   */
  private final Provider<ActivitySource> statsInteractorProvider;

  private final Provider<WorkoutStateRepository> workoutStateRepositoryProvider;

  public PrPresenterFactory(PrModule.Factory module, Provider<Analytics> analyticsProvider, Provider<PrNavigator> navigatorProvider, Provider<SchedulerTransformers> schedulerTransformersProvider, Provider<ActivitySource> statsInteractorProvider, Provider<WorkoutStateRepository> workoutStateRepositoryProvider) {
    this.module = module;
    this.analyticsProvider = analyticsProvider;
    this.navigatorProvider = navigatorProvider;
    this.schedulerTransformersProvider = schedulerTransformersProvider;
    this.statsInteractorProvider = statsInteractorProvider;
    this.workoutStateRepositoryProvider = workoutStateRepositoryProvider;
  }

  @Override
  public PrPresenter get() {
    // Providers are queried left to right on every call; if one throws, those after it are not
    // queried and no presenter is built.
    return provide(module, analyticsProvider.get(), navigatorProvider.get(), schedulerTransformersProvider.get(), statsInteractorProvider.get(), workoutStateRepositoryProvider.get());
  }

  public static PrPresenter provide(PrModule.Factory instance, Analytics analytics, PrNavigator navigator, SchedulerTransformers rxSchedulers, ActivitySource statsInteractor, WorkoutStateRepository loadDataInteractor) {
    // Parameters pass straight through in the order createPresenter declares them, so reordering
    // either side needs the other changed too.
    return Preconditions.checkNotNullFromProvides(instance.createPresenter(analytics, navigator, rxSchedulers, statsInteractor, loadDataInteractor));
  }

  public static PrPresenterFactory create(PrModule.Factory module, Provider<Analytics> analyticsProvider, Provider<PrNavigator> navigatorProvider, Provider<SchedulerTransformers> schedulerTransformersProvider, Provider<ActivitySource> statsInteractorProvider, Provider<WorkoutStateRepository> workoutStateRepositoryProvider) {
    return new PrPresenterFactory(module, analyticsProvider, navigatorProvider, schedulerTransformersProvider, statsInteractorProvider, workoutStateRepositoryProvider);
  }
}
