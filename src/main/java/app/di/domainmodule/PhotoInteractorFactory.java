/*
 * Turns the PhotoRepository from its provider into a PhotoInteractor via
 * DomainModule.providePhotoInteractor, with a null check on the result.
 */
package app.di.domainmodule;

import app.data.PhotoInteractor;
import app.datasource.PhotoRepository;

import javax.inject.Provider;

/**
 * The bound type is PhotoInteractor, built from the PhotoRepository. ActivityInteractorFactory
 * takes that type.
 */
public final class PhotoInteractorFactory implements Provider<PhotoInteractor> {
  private final DomainModule module;

  /**
   * Backed by PhotoDataSourceFactory, the same source DataInteractorFactory reads, so both
   * interactors work over one storage type.
   */
  private final Provider<PhotoRepository> photoRepositoryProvider;

  public PhotoInteractorFactory(DomainModule module, Provider<PhotoRepository> photoRepositoryProvider) {
    this.module = module;
    this.photoRepositoryProvider = photoRepositoryProvider;
  }

  @Override
  public PhotoInteractor get() {
    // Each call fetches the repository and asks the module again; this class holds no built
    // instance.
    return providePhotoInteractor(module, photoRepositoryProvider.get());
  }

  public static PhotoInteractor providePhotoInteractor(DomainModule instance, PhotoRepository photoRepository) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.providePhotoInteractor(photoRepository));
  }

  public static PhotoInteractorFactory create(DomainModule module,
      Provider<PhotoRepository> photoRepositoryProvider) {
    return new PhotoInteractorFactory(module, photoRepositoryProvider);
  }
}
