/*
 * Assembles the SyncInteractor from an Android Context and six storage-side sources, among them
 * the app.datasource.ActivityRepository, the UserProfileStore and the AuthDataSource. get() reads
 * each provider in field order and passes the values unchanged to
 * DomainModule.provideDataInteractor, and AuthInteractorFactory consumes the null-checked result.
 * Among the DataModule sources, only the StatsRepository is not part of its input.
 */
package app.di.domainmodule;

import android.content.Context;

import app.data.SyncInteractor;
import app.datasource.ActivityRepository;
import app.datasource.AuthDataSource;
import app.datasource.BestEffortRepository;
import app.datasource.GearRepository;
import app.datasource.PhotoRepository;
import app.datasource.UserProfileStore;

import javax.inject.Provider;

public final class DataInteractorFactory implements Provider<SyncInteractor> {
  private final DomainModule module;

  /**
   * The Context is the only input here not built on a Database; the other six come from DataModule
   * factories that each take a Provider<Database>.
   */
  private final Provider<Context> contextProvider;

  private final Provider<AuthDataSource> authDataSourceProvider;

  private final Provider<UserProfileStore> userProfileStoreProvider;

  /**
   * This is app.datasource.ActivityRepository from ActivityDataSourceFactory, unlike the
   * app.data.ActivityRepository that SyncInteractorFactory takes under the same simple name.
   */
  private final Provider<ActivityRepository> activityRepositoryProvider;

  private final Provider<BestEffortRepository> bestEffortRepositoryProvider;

  /**
   * This is the storage-side app.datasource.GearRepository.
   */
  private final Provider<GearRepository> gearRepositoryProvider;

  /**
   * PhotoRepository comes from PhotoDataSourceFactory; the same source also feeds
   * PhotoInteractorFactory.
   */
  private final Provider<PhotoRepository> photoRepositoryProvider;

  public DataInteractorFactory(DomainModule module, Provider<Context> contextProvider,
      Provider<AuthDataSource> authDataSourceProvider, Provider<UserProfileStore> userProfileStoreProvider,
      Provider<ActivityRepository> activityRepositoryProvider,
      Provider<BestEffortRepository> bestEffortRepositoryProvider,
      Provider<GearRepository> gearRepositoryProvider, Provider<PhotoRepository> photoRepositoryProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.authDataSourceProvider = authDataSourceProvider;
    this.userProfileStoreProvider = userProfileStoreProvider;
    this.activityRepositoryProvider = activityRepositoryProvider;
    this.bestEffortRepositoryProvider = bestEffortRepositoryProvider;
    this.gearRepositoryProvider = gearRepositoryProvider;
    this.photoRepositoryProvider = photoRepositoryProvider;
  }

  @Override
  public SyncInteractor get() {
    // Each provider is read once per call, left to right; a throw from any of them leaves the
    // module method uncalled.
    return provideDataInteractor(module, contextProvider.get(), authDataSourceProvider.get(), userProfileStoreProvider.get(), activityRepositoryProvider.get(), bestEffortRepositoryProvider.get(), gearRepositoryProvider.get(), photoRepositoryProvider.get());
  }

  public static SyncInteractor provideDataInteractor(DomainModule instance, Context context,
      AuthDataSource authDataSource, UserProfileStore userProfileStore,
      ActivityRepository activityRepository, BestEffortRepository bestEffortRepository,
      GearRepository gearRepository, PhotoRepository photoRepository) {
    // A null from the module becomes a NullPointerException here rather than a null SyncInteractor
    // inside AuthInteractorFactory.
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideDataInteractor(context, authDataSource, userProfileStore, activityRepository, bestEffortRepository, gearRepository, photoRepository));
  }

  public static DataInteractorFactory create(DomainModule module, Provider<Context> contextProvider,
      Provider<AuthDataSource> authDataSourceProvider, Provider<UserProfileStore> userProfileStoreProvider,
      Provider<ActivityRepository> activityRepositoryProvider,
      Provider<BestEffortRepository> bestEffortRepositoryProvider,
      Provider<GearRepository> gearRepositoryProvider, Provider<PhotoRepository> photoRepositoryProvider) {
    return new DataInteractorFactory(module, contextProvider, authDataSourceProvider, userProfileStoreProvider, activityRepositoryProvider, bestEffortRepositoryProvider, gearRepositoryProvider, photoRepositoryProvider);
  }
}
