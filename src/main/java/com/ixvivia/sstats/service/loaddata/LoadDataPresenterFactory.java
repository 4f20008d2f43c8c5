/*
 * Supplies the LoadDataPresenter from a LoadDataInjector.Factory plus providers of Analytics,
 * SchedulerTransformers and WorkoutStateRepository. get() resolves the three providers in that
 * order and passes the results with the module to the static provide. provide calls the module's
 * createPresenter and throws a NullPointerException through checkNotNullFromProvides if that
 * returns null. Nothing is kept between calls.
 */
package com.ixvivia.sstats.service.loaddata;

import app.analytics.Analytics;
import app.data.WorkoutStateRepository;
import app.rx.SchedulerTransformers;

import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Supplies the load-data presenter; the service is its view.
 */
public final class LoadDataPresenterFactory implements Provider<LoadDataPresenter> {
  /**
   * The module type is LoadDataInjector.Factory, and its createPresenter builds the presenter.
   */
  private final LoadDataInjector.Factory module;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<SchedulerTransformers> schedulerTransformersProvider;

  private final Provider<WorkoutStateRepository> workoutStateRepositoryProvider;

  /**
   * Stores the module and providers only; no dependency is resolved until get().
   */
  public LoadDataPresenterFactory(LoadDataInjector.Factory module, Provider<Analytics> analyticsProvider, Provider<SchedulerTransformers> schedulerTransformersProvider, Provider<WorkoutStateRepository> workoutStateRepositoryProvider) {
    this.module = module;
    this.analyticsProvider = analyticsProvider;
    this.schedulerTransformersProvider = schedulerTransformersProvider;
    this.workoutStateRepositoryProvider = workoutStateRepositoryProvider;
  }

  @Override
  public LoadDataPresenter get() {
    return provide(module, analyticsProvider.get(), schedulerTransformersProvider.get(), workoutStateRepositoryProvider.get());
  }

  /**
   * loadDataInteractor is the WorkoutStateRepository. It is passed last, after analytics and
   * rxSchedulers, matching the order createPresenter takes.
   */
  public static LoadDataPresenter provide(LoadDataInjector.Factory instance, Analytics analytics, SchedulerTransformers rxSchedulers, WorkoutStateRepository loadDataInteractor) {
    return Preconditions.checkNotNullFromProvides(instance.createPresenter(analytics, rxSchedulers, loadDataInteractor));
  }

  /**
   * Static counterpart of the constructor; it resolves nothing.
   */
  public static LoadDataPresenterFactory create(LoadDataInjector.Factory module, Provider<Analytics> analyticsProvider, Provider<SchedulerTransformers> schedulerTransformersProvider, Provider<WorkoutStateRepository> workoutStateRepositoryProvider) {
    return new LoadDataPresenterFactory(module, analyticsProvider, schedulerTransformersProvider, workoutStateRepositoryProvider);
  }
}
