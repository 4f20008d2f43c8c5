/*
 * Turns ActivitiesModule.provideActivitiesPresenter into a javax.inject Provider. get() pulls five
 * dependencies, analytics, schedulers, navigator, activity repository and workout-state repository
 * in that order, and passes them with the module to the static provide method. That method rejects
 * a null presenter with NullPointerException. Its data source is an ActivityRepository, where the
 * photos factory takes a PhotoInteractor and the PR, totals and other-stats factories take an
 * ActivitySource.
 */
package app.lib.core.ui.activities;

import app.activities.list.ActivitiesPresenter;
import app.activities.list.ActivitiesComponent;
import app.activities.list.ActivityNavigator;

import app.analytics.Analytics;
import app.data.ActivityRepository;
import app.data.WorkoutStateRepository;
import app.rx.SchedulerTransformers;

import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Supplies the activities tab presenter; the fragment is its view. Schedulers come before the
 * navigator here, as in the module method.
 */
public final class ActivitiesPresenterFactory implements Provider<ActivitiesPresenter> {
  private final ActivitiesComponent.ActivitiesModule module;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<SchedulerTransformers> schedulerTransformersProvider;

  /**
   * Pulled third in get(), after the schedulers.
   */
  private final Provider<ActivityNavigator> navigatorProvider;

  private final Provider<ActivityRepository> activityRepositoryProvider;

  private final Provider<WorkoutStateRepository> workoutStateRepositoryProvider;

  public ActivitiesPresenterFactory(ActivitiesComponent.ActivitiesModule module, Provider<Analytics> analyticsProvider, Provider<SchedulerTransformers> schedulerTransformersProvider, Provider<ActivityNavigator> navigatorProvider, Provider<ActivityRepository> activityRepositoryProvider, Provider<WorkoutStateRepository> workoutStateRepositoryProvider) {
    this.module = module;
    this.analyticsProvider = analyticsProvider;
    this.schedulerTransformersProvider = schedulerTransformersProvider;
    this.navigatorProvider = navigatorProvider;
    this.activityRepositoryProvider = activityRepositoryProvider;
    this.workoutStateRepositoryProvider = workoutStateRepositoryProvider;
  }

  @Override
  public ActivitiesPresenter get() {
    // Argument expressions run left to right, so the providers are queried in constructor order on
    // each call; a throwing provider stops later ones from being queried.
    return provide(module, analyticsProvider.get(), schedulerTransformersProvider.get(), navigatorProvider.get(), activityRepositoryProvider.get(), workoutStateRepositoryProvider.get());
  }

  /**
   * The parameter names activityInteractor and loadDataInteractor are passed straight to the
   * module in the same positions; the types, not the names, decide which value goes where.
   */
  public static ActivitiesPresenter provide(ActivitiesComponent.ActivitiesModule instance, Analytics analytics, SchedulerTransformers rxSchedulers, ActivityNavigator navigator, ActivityRepository activityInteractor, WorkoutStateRepository loadDataInteractor) {
    return Preconditions.checkNotNullFromProvides(instance.provideActivitiesPresenter(analytics, rxSchedulers, navigator, activityInteractor, loadDataInteractor));
  }

  public static ActivitiesPresenterFactory create(ActivitiesComponent.ActivitiesModule module, Provider<Analytics> analyticsProvider, Provider<SchedulerTransformers> schedulerTransformersProvider, Provider<ActivityNavigator> navigatorProvider, Provider<ActivityRepository> activityRepositoryProvider, Provider<WorkoutStateRepository> workoutStateRepositoryProvider) {
    return new ActivitiesPresenterFactory(module, analyticsProvider, schedulerTransformersProvider, navigatorProvider, activityRepositoryProvider, workoutStateRepositoryProvider);
  }
}
