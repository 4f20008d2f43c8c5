/*
 * Builds the PersonalRecordInteractor from the BestEffortRepository and the StatsRepository
 * through DomainModule.providePersonalRecordInteractor. ActivityInteractorFactory and
 * StatsInteractorFactory both take its result, so it stands between the storage-side sources and
 * those interactors.
 */
package app.di.domainmodule;

import app.data.PersonalRecordInteractor;
import app.datasource.BestEffortRepository;
import app.datasource.StatsRepository;

import javax.inject.Provider;

public final class PersonalRecordInteractorFactory implements Provider<PersonalRecordInteractor> {
  private final DomainModule module;

  private final Provider<BestEffortRepository> bestEffortRepositoryProvider;

  /**
   * The StatsRepository comes from StatsDataSourceFactory, which needs a ResourceProvider as well
   * as the Database.
   */
  private final Provider<StatsRepository> statsRepositoryProvider;

  public PersonalRecordInteractorFactory(DomainModule module,
      Provider<BestEffortRepository> bestEffortRepositoryProvider,
      Provider<StatsRepository> statsRepositoryProvider) {
    this.module = module;
    this.bestEffortRepositoryProvider = bestEffortRepositoryProvider;
    this.statsRepositoryProvider = statsRepositoryProvider;
  }

  @Override
  public PersonalRecordInteractor get() {
    // The best-effort source is fetched before the stats source, and both are obtained before the
    // module runs.
    return providePersonalRecordInteractor(module, bestEffortRepositoryProvider.get(), statsRepositoryProvider.get());
  }

  public static PersonalRecordInteractor providePersonalRecordInteractor(DomainModule instance,
      BestEffortRepository bestEffortRepository, StatsRepository statsRepository) {
    // Only the returned interactor is null-checked.
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.providePersonalRecordInteractor(bestEffortRepository, statsRepository));
  }

  public static PersonalRecordInteractorFactory create(DomainModule module,
      Provider<BestEffortRepository> bestEffortRepositoryProvider,
      Provider<StatsRepository> statsRepositoryProvider) {
    return new PersonalRecordInteractorFactory(module, bestEffortRepositoryProvider, statsRepositoryProvider);
  }
}
