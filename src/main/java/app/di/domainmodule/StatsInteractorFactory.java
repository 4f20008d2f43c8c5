/*
 * Builds the app.data.ActivitySource from the StatsRepository, the PersonalRecordInteractor, a
 * ResourceProvider, the AthleteInteractor and a DistanceTextFormatter, via
 * DomainModule.provideStatsInteractor. get() pulls each dependency in field order, and the static
 * helper forwards them and null-checks the result.
 */
package app.di.domainmodule;

import app.data.ActivitySource;
import app.data.AthleteInteractor;
import app.data.PersonalRecordInteractor;
import app.datasource.StatsRepository;
import app.format.DistanceTextFormatter;
import app.util.ResourceProvider;

import javax.inject.Provider;

public final class StatsInteractorFactory implements Provider<ActivitySource> {
  private final DomainModule module;

  /**
   * The StatsRepository from StatsDataSourceFactory; PersonalRecordInteractorFactory reads the
   * same type, so stats data reaches this interactor both directly and through the personal-record
   * interactor.
   */
  private final Provider<StatsRepository> statsRepositoryProvider;

  private final Provider<PersonalRecordInteractor> personalRecordInteractorProvider;

  /**
   * The ResourceProvider is taken here and also by StatsDataSourceFactory, so it enters this
   * binding by two routes.
   */
  private final Provider<ResourceProvider> resourceProviderProvider;

  private final Provider<AthleteInteractor> athleteInteractorProvider;

  /**
   * The DistanceTextFormatter depends on the AthleteInteractor too, so when wired to
   * DistanceFormatterFactory, one get() here may ask for an AthleteInteractor twice: once directly
   * and once inside the formatter's provider.
   */
  private final Provider<DistanceTextFormatter> distanceTextFormatterProvider;

  public StatsInteractorFactory(DomainModule module, Provider<StatsRepository> statsRepositoryProvider,
      Provider<PersonalRecordInteractor> personalRecordInteractorProvider,
      Provider<ResourceProvider> resourceProviderProvider,
      Provider<AthleteInteractor> athleteInteractorProvider,
      Provider<DistanceTextFormatter> distanceTextFormatterProvider) {
    this.module = module;
    this.statsRepositoryProvider = statsRepositoryProvider;
    this.personalRecordInteractorProvider = personalRecordInteractorProvider;
    this.resourceProviderProvider = resourceProviderProvider;
    this.athleteInteractorProvider = athleteInteractorProvider;
    this.distanceTextFormatterProvider = distanceTextFormatterProvider;
  }

  @Override
  public ActivitySource get() {
    // Arguments are evaluated left to right: stats repository, personal-record interactor,
    // resources, athlete interactor, then formatter.
    return provideStatsInteractor(module, statsRepositoryProvider.get(), personalRecordInteractorProvider.get(), resourceProviderProvider.get(), athleteInteractorProvider.get(), distanceTextFormatterProvider.get());
  }

  public static ActivitySource provideStatsInteractor(DomainModule instance, StatsRepository statsRepository,
      PersonalRecordInteractor personalRecordInteractor, ResourceProvider resourceProvider,
      AthleteInteractor athleteInteractor, DistanceTextFormatter distanceTextFormatter) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideStatsInteractor(statsRepository, personalRecordInteractor, resourceProvider, athleteInteractor, distanceTextFormatter));
  }

  public static StatsInteractorFactory create(DomainModule module, Provider<StatsRepository> statsRepositoryProvider,
      Provider<PersonalRecordInteractor> personalRecordInteractorProvider,
      Provider<ResourceProvider> resourceProviderProvider,
      Provider<AthleteInteractor> athleteInteractorProvider,
      Provider<DistanceTextFormatter> distanceTextFormatterProvider) {
    return new StatsInteractorFactory(module, statsRepositoryProvider, personalRecordInteractorProvider, resourceProviderProvider, athleteInteractorProvider, distanceTextFormatterProvider);
  }
}
