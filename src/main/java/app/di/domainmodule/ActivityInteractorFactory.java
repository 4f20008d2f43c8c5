/*
 * Assembles the app.data.ActivityRepository from a remote ActivityService, the storage-side
 * app.datasource.ActivityRepository, the account, photo and personal-record interactors, and the
 * distance, elevation and pace formatters. get() pulls one value from each of the eight providers
 * in field order and hands them to the static helper, which forwards them to
 * DomainModule.provideActivityInteractor and null-checks the result. The two ActivityRepository
 * types share a simple name, so in this file the storage one is always written fully qualified,
 * while the imported name means the app.data type.
 */
package app.di.domainmodule;

import api.client.ActivityService;

import app.data.AccountInteractor;
import app.data.ActivityRepository;
import app.data.PhotoInteractor;
import app.data.PersonalRecordInteractor;
import app.format.DistanceFormatter;
import app.format.ElevationFormatter;
import app.format.PaceFormatter;

import javax.inject.Provider;

public final class ActivityInteractorFactory implements Provider<ActivityRepository> {
  private final DomainModule module;

  private final Provider<ActivityService> activityServiceProvider;

  /**
   * Source of the storage-side repository produced by ActivityDataSourceFactory, not the type this
   * factory yields.
   */
  private final Provider<app.datasource.ActivityRepository> activityDataSourceProvider;

  /**
   * Among the domain factories, the AccountInteractor is produced by AuthInteractorFactory.
   */
  private final Provider<AccountInteractor> accountInteractorProvider;

  /**
   * Holds the PhotoInteractor that is passed to the module as the fifth argument.
   */
  private final Provider<PhotoInteractor> photoInteractorProvider;

  private final Provider<PersonalRecordInteractor> personalRecordInteractorProvider;

  /**
   * Expects the app.format.DistanceFormatter made by ActivityDistanceFormatterFactory, not the
   * DistanceTextFormatter that other factories use.
   */
  private final Provider<DistanceFormatter> distanceFormatterProvider;

  private final Provider<ElevationFormatter> elevationFormatterProvider;

  private final Provider<PaceFormatter> paceFormatterProvider;

  public ActivityInteractorFactory(DomainModule module, Provider<ActivityService> activityServiceProvider,
      Provider<app.datasource.ActivityRepository> activityDataSourceProvider,
      Provider<AccountInteractor> accountInteractorProvider, Provider<PhotoInteractor> photoInteractorProvider,
      Provider<PersonalRecordInteractor> personalRecordInteractorProvider,
      Provider<DistanceFormatter> distanceFormatterProvider,
      Provider<ElevationFormatter> elevationFormatterProvider, Provider<PaceFormatter> paceFormatterProvider) {
    this.module = module;
    this.activityServiceProvider = activityServiceProvider;
    this.activityDataSourceProvider = activityDataSourceProvider;
    this.accountInteractorProvider = accountInteractorProvider;
    this.photoInteractorProvider = photoInteractorProvider;
    this.personalRecordInteractorProvider = personalRecordInteractorProvider;
    this.distanceFormatterProvider = distanceFormatterProvider;
    this.elevationFormatterProvider = elevationFormatterProvider;
    this.paceFormatterProvider = paceFormatterProvider;
  }

  @Override
  public ActivityRepository get() {
    // Providers are read left to right before the module call, so if one throws, no later provider
    // is touched and the module method does not run.
    return provideActivityInteractor(module, activityServiceProvider.get(), activityDataSourceProvider.get(), accountInteractorProvider.get(), photoInteractorProvider.get(), personalRecordInteractorProvider.get(), distanceFormatterProvider.get(), elevationFormatterProvider.get(), paceFormatterProvider.get());
  }

  public static ActivityRepository provideActivityInteractor(DomainModule instance,
      ActivityService activityService, app.datasource.ActivityRepository activityDataSource,
      AccountInteractor accountInteractor, PhotoInteractor photoInteractor,
      PersonalRecordInteractor personalRecordInteractor, DistanceFormatter distanceFormatter,
      ElevationFormatter elevationFormatter, PaceFormatter paceFormatter) {
    // The module takes the eight dependencies without the DomainModule, so each sits one position
    // earlier than in this helper's parameter list; for example, photoInteractor is the module's
    // fourth argument.
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideActivityInteractor(activityService, activityDataSource, accountInteractor, photoInteractor, personalRecordInteractor, distanceFormatter, elevationFormatter, paceFormatter));
  }

  public static ActivityInteractorFactory create(DomainModule module,
      Provider<ActivityService> activityServiceProvider,
      Provider<app.datasource.ActivityRepository> activityDataSourceProvider,
      Provider<AccountInteractor> accountInteractorProvider, Provider<PhotoInteractor> photoInteractorProvider,
      Provider<PersonalRecordInteractor> personalRecordInteractorProvider,
      Provider<DistanceFormatter> distanceFormatterProvider,
      Provider<ElevationFormatter> elevationFormatterProvider, Provider<PaceFormatter> paceFormatterProvider) {
    return new ActivityInteractorFactory(module, activityServiceProvider, activityDataSourceProvider, accountInteractorProvider, photoInteractorProvider, personalRecordInteractorProvider, distanceFormatterProvider, elevationFormatterProvider, paceFormatterProvider);
  }
}
