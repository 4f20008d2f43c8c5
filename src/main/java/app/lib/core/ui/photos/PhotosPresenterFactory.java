/*
 * Turns PhotosModule.Factory.providePresenter into a javax.inject Provider. get() queries five
 * providers, analytics, navigator, schedulers, photo interactor and workout-state repository in
 * that order, and hands the values with the module to the static provide method, whose
 * NullPointerException check keeps a null presenter from being returned. Here the navigator
 * precedes the schedulers, the opposite of ActivitiesPresenterFactory, and data comes from a
 * PhotoInteractor rather than a repository or ActivitySource.
 */
package app.lib.core.ui.photos;

import app.photos.list.PhotosPresenter;
import app.photos.list.PhotosModule;
import app.photos.list.PhotoNavigator;

import app.analytics.Analytics;
import app.data.PhotoInteractor;
import app.data.WorkoutStateRepository;
import app.rx.SchedulerTransformers;

import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Supplies the photos tab presenter; the fragment is its view.
 */
public final class PhotosPresenterFactory implements Provider<PhotosPresenter> {
  private final PhotosModule.Factory module;

  private final Provider<Analytics> analyticsProvider;

  /**
   * Pulled second in get(), before the schedulers, matching the parameter order of
   * providePresenter.
   */
  private final Provider<PhotoNavigator> navigatorProvider;

  private final Provider<SchedulerTransformers> schedulerTransformersProvider;

  private final Provider<PhotoInteractor> photoInteractorProvider;

  private final Provider<WorkoutStateRepository> workoutStateRepositoryProvider;

  public PhotosPresenterFactory(PhotosModule.Factory module, Provider<Analytics> analyticsProvider, Provider<PhotoNavigator> navigatorProvider, Provider<SchedulerTransformers> schedulerTransformersProvider, Provider<PhotoInteractor> photoInteractorProvider, Provider<WorkoutStateRepository> workoutStateRepositoryProvider) {
    this.module = module;
    this.analyticsProvider = analyticsProvider;
    this.navigatorProvider = navigatorProvider;
    this.schedulerTransformersProvider = schedulerTransformersProvider;
    this.photoInteractorProvider = photoInteractorProvider;
    this.workoutStateRepositoryProvider = workoutStateRepositoryProvider;
  }

  @Override
  public PhotosPresenter get() {
    // A new presenter is requested from the module on each call; a fragment that calls get() twice
    // may receive two presenters unless the module shares one.
    return provide(module, analyticsProvider.get(), navigatorProvider.get(), schedulerTransformersProvider.get(), photoInteractorProvider.get(), workoutStateRepositoryProvider.get());
  }

  public static PhotosPresenter provide(PhotosModule.Factory instance, Analytics analytics, PhotoNavigator navigator, SchedulerTransformers rxSchedulers, PhotoInteractor photoInteractor, WorkoutStateRepository loadDataInteractor) {
    // loadDataInteractor is the WorkoutStateRepository value, passed last; the arguments reach
    // providePresenter in exactly this order.
    return Preconditions.checkNotNullFromProvides(instance.providePresenter(analytics, navigator, rxSchedulers, photoInteractor, loadDataInteractor));
  }

  public static PhotosPresenterFactory create(PhotosModule.Factory module, Provider<Analytics> analyticsProvider, Provider<PhotoNavigator> navigatorProvider, Provider<SchedulerTransformers> schedulerTransformersProvider, Provider<PhotoInteractor> photoInteractorProvider, Provider<WorkoutStateRepository> workoutStateRepositoryProvider) {
    return new PhotosPresenterFactory(module, analyticsProvider, navigatorProvider, schedulerTransformersProvider, photoInteractorProvider, workoutStateRepositoryProvider);
  }
}
