/*
 * Creates the PaceFormatter that ActivityInteractorFactory consumes, handing the AthleteInteractor
 * from its provider to DomainModule.providePaceFormatter.
 */
package app.di.domainmodule;

import app.data.AthleteInteractor;
import app.format.PaceFormatter;

import javax.inject.Provider;

public final class PaceFormatterFactory implements Provider<PaceFormatter> {
  private final DomainModule module;

  private final Provider<AthleteInteractor> athleteInteractorProvider;

  public PaceFormatterFactory(DomainModule module, Provider<AthleteInteractor> athleteInteractorProvider) {
    this.module = module;
    this.athleteInteractorProvider = athleteInteractorProvider;
  }

  @Override
  public PaceFormatter get() {
    // No instance is kept, so each get() yields whatever the module builds on that call from a
    // freshly fetched AthleteInteractor.
    return providePaceFormatter(module, athleteInteractorProvider.get());
  }

  public static PaceFormatter providePaceFormatter(DomainModule instance, AthleteInteractor athleteInteractor) {
    // A null from the module throws NullPointerException instead of being returned.
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.providePaceFormatter(athleteInteractor));
  }

  public static PaceFormatterFactory create(DomainModule module,
      Provider<AthleteInteractor> athleteInteractorProvider) {
    return new PaceFormatterFactory(module, athleteInteractorProvider);
  }
}
