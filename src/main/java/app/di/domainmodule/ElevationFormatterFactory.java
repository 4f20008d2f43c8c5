/*
 * Supplies the ElevationFormatter that ActivityInteractorFactory needs, built by
 * DomainModule.provideElevationFormatter from the AthleteInteractor that its provider supplies.
 */
package app.di.domainmodule;

import app.data.AthleteInteractor;
import app.format.ElevationFormatter;

import javax.inject.Provider;

public final class ElevationFormatterFactory implements Provider<ElevationFormatter> {
  private final DomainModule module;

  private final Provider<AthleteInteractor> athleteInteractorProvider;

  public ElevationFormatterFactory(DomainModule module, Provider<AthleteInteractor> athleteInteractorProvider) {
    this.module = module;
    this.athleteInteractorProvider = athleteInteractorProvider;
  }

  @Override
  public ElevationFormatter get() {
    // When wired to the sibling factories, obtaining the AthleteInteractor can pull in its whole
    // chain, from the AccountInteractor down to the Database.
    return provideElevationFormatter(module, athleteInteractorProvider.get());
  }

  public static ElevationFormatter provideElevationFormatter(DomainModule instance,
      AthleteInteractor athleteInteractor) {
    // Null results from the module are rejected here.
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideElevationFormatter(athleteInteractor));
  }

  public static ElevationFormatterFactory create(DomainModule module,
      Provider<AthleteInteractor> athleteInteractorProvider) {
    return new ElevationFormatterFactory(module, athleteInteractorProvider);
  }
}
