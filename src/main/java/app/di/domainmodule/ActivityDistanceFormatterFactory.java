/*
 * Builds the app.format.DistanceFormatter that ActivityInteractorFactory consumes, asking
 * DomainModule.provideActivityDistanceFormatter to derive it from an AthleteInteractor. It differs
 * from DistanceFormatterFactory, which yields a DistanceTextFormatter from the same input.
 */
package app.di.domainmodule;

import app.data.AthleteInteractor;
import app.format.DistanceFormatter;

import javax.inject.Provider;

public final class ActivityDistanceFormatterFactory implements Provider<DistanceFormatter> {
  private final DomainModule module;

  private final Provider<AthleteInteractor> athleteInteractorProvider;

  public ActivityDistanceFormatterFactory(DomainModule module, Provider<AthleteInteractor> athleteInteractorProvider) {
    this.module = module;
    this.athleteInteractorProvider = athleteInteractorProvider;
  }

  @Override
  public DistanceFormatter get() {
    // Fetching the AthleteInteractor may in turn build its own dependencies, such as the
    // AccountInteractor, when the provider is wired to the sibling factories.
    return provideActivityDistanceFormatter(module, athleteInteractorProvider.get());
  }

  public static DistanceFormatter provideActivityDistanceFormatter(DomainModule instance,
      AthleteInteractor athleteInteractor) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideActivityDistanceFormatter(athleteInteractor));
  }

  public static ActivityDistanceFormatterFactory create(DomainModule module,
      Provider<AthleteInteractor> athleteInteractorProvider) {
    return new ActivityDistanceFormatterFactory(module, athleteInteractorProvider);
  }
}
