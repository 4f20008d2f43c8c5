/*
 * Turns SportModule.Factory.createPresenter into a javax.inject Provider. get() reads the
 * analytics, navigator, scheduler, ActivitySource and workout-state providers in that order and
 * forwards the values, with the module, to the static provide method. The Preconditions check
 * there throws NullPointerException rather than return a null presenter. Apart from the module and
 * navigator types, the inputs are those of PrPresenterFactory, so the two can change together.
 */
package app.lib.core.ui.stats.sport;

import app.stats.sport.SportPresenter;
import app.stats.sport.SportModule;
import app.stats.sport.SportNavigator;

import app.analytics.Analytics;
import app.data.ActivitySource;
import app.data.WorkoutStateRepository;
import app.rx.SchedulerTransformers;

import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Supplies the totals tab presenter; the fragment is its view.
 */
public final class SportPresenterFactory implements Provider<SportPresenter> {
  private final SportModule.Factory module;

  private final Provider<Analytics> analyticsProvider;

  /**
   * Supplies the SportNavigator, pulled second so it lands in the second slot of createPresenter.
   */
  private final Provider<SportNavigator> navigatorProvider;

  private final Provider<SchedulerTransformers> schedulerTransformersProvider;

  private final Provider<ActivitySource> statsInteractorProvider;

  private final Provider<WorkoutStateRepository> workoutStateRepositoryProvider;

  public SportPresenterFactory(SportModule.Factory module, Provider<Analytics> analyticsProvider, Provider<SportNavigator> navigatorProvider, Provider<SchedulerTransformers> schedulerTransformersProvider, Provider<ActivitySource> statsInteractorProvider, Provider<WorkoutStateRepository> workoutStateRepositoryProvider) {
    this.module = module;
    this.analyticsProvider = analyticsProvider;
    this.navigatorProvider = navigatorProvider;
    this.schedulerTransformersProvider = schedulerTransformersProvider;
    this.statsInteractorProvider = statsInteractorProvider;
    this.workoutStateRepositoryProvider = workoutStateRepositoryProvider;
  }

  @Override
  public SportPresenter get() {
    // Every call builds through the module and no instance is kept here, so a second call may
    // yield another presenter.
    return provide(module, analyticsProvider.get(), navigatorProvider.get(), schedulerTransformersProvider.get(), statsInteractorProvider.get(), workoutStateRepositoryProvider.get());
  }

  public static SportPresenter provide(SportModule.Factory instance, Analytics analytics, SportNavigator navigator, SchedulerTransformers rxSchedulers, ActivitySource statsInteractor, WorkoutStateRepository loadDataInteractor) {
    // Parameters keep the order of createPresenter, so adding a dependency means updating the
    // constructor, get(), provide and create together.
    return Preconditions.checkNotNullFromProvides(instance.createPresenter(analytics, navigator, rxSchedulers, statsInteractor, loadDataInteractor));
  }

  public static SportPresenterFactory create(SportModule.Factory module, Provider<Analytics> analyticsProvider, Provider<SportNavigator> navigatorProvider, Provider<SchedulerTransformers> schedulerTransformersProvider, Provider<ActivitySource> statsInteractorProvider, Provider<WorkoutStateRepository> workoutStateRepositoryProvider) {
    return new SportPresenterFactory(module, analyticsProvider, navigatorProvider, schedulerTransformersProvider, statsInteractorProvider, workoutStateRepositoryProvider);
  }
}
