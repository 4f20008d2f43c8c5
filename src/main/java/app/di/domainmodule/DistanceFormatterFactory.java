/*
 * Produces the DistanceTextFormatter, which DomainModule.provideDistanceFormatter derives from the
 * AthleteInteractor; GearInteractorFactory and StatsInteractorFactory take this type, while
 * ActivityInteractorFactory uses the separate DistanceFormatter.
 */
package app.di.domainmodule;

import app.data.AthleteInteractor;
import app.format.DistanceTextFormatter;

import javax.inject.Provider;

public final class DistanceFormatterFactory implements Provider<DistanceTextFormatter> {
  private final DomainModule module;

  private final Provider<AthleteInteractor> athleteInteractorProvider;

  public DistanceFormatterFactory(DomainModule module, Provider<AthleteInteractor> athleteInteractorProvider) {
    this.module = module;
    this.athleteInteractorProvider = athleteInteractorProvider;
  }

  @Override
  public DistanceTextFormatter get() {
    // Each get() fetches the AthleteInteractor anew and asks the module for a fresh formatter.
    return provideDistanceFormatter(module, athleteInteractorProvider.get());
  }

  public static DistanceTextFormatter provideDistanceFormatter(DomainModule instance,
      AthleteInteractor athleteInteractor) {
    // A null from the module throws NullPointerException here, but the AthleteInteractor argument
    // itself is not checked.
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideDistanceFormatter(athleteInteractor));
  }

  public static DistanceFormatterFactory create(DomainModule module,
      Provider<AthleteInteractor> athleteInteractorProvider) {
    return new DistanceFormatterFactory(module, athleteInteractorProvider);
  }
}
