/*
 * Builds the app.data.SegmentRepository from the remote GearService, the storage-side
 * GearRepository and a DistanceTextFormatter, via DomainModule.provideGearInteractor.
 * SyncInteractorFactory takes that type. get() reads the three providers in order, and the static
 * helper null-checks what the module returns.
 */
package app.di.domainmodule;

import api.client.GearService;

import app.data.SegmentRepository;
import app.datasource.GearRepository;
import app.format.DistanceTextFormatter;

import javax.inject.Provider;

public final class GearInteractorFactory implements Provider<SegmentRepository> {
  private final DomainModule module;

  private final Provider<GearService> gearServiceProvider;

  /**
   * The app.datasource.GearRepository produced by GearDataSourceFactory from the Database.
   */
  private final Provider<GearRepository> gearRepositoryProvider;

  /**
   * Comes from DistanceFormatterFactory, which itself depends on the AthleteInteractor, so
   * building this binding pulls in the athlete chain too.
   */
  private final Provider<DistanceTextFormatter> distanceTextFormatterProvider;

  public GearInteractorFactory(DomainModule module, Provider<GearService> gearServiceProvider,
      Provider<GearRepository> gearRepositoryProvider,
      Provider<DistanceTextFormatter> distanceTextFormatterProvider) {
    this.module = module;
    this.gearServiceProvider = gearServiceProvider;
    this.gearRepositoryProvider = gearRepositoryProvider;
    this.distanceTextFormatterProvider = distanceTextFormatterProvider;
  }

  @Override
  public SegmentRepository get() {
    return provideGearInteractor(module, gearServiceProvider.get(), gearRepositoryProvider.get(), distanceTextFormatterProvider.get());
  }

  public static SegmentRepository provideGearInteractor(DomainModule instance,
      GearService gearService, GearRepository gearRepository, DistanceTextFormatter distanceTextFormatter) {
    // Arguments reach the module in the same order as the fields: service, storage, then
    // formatter.
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideGearInteractor(gearService, gearRepository, distanceTextFormatter));
  }

  public static GearInteractorFactory create(DomainModule module, Provider<GearService> gearServiceProvider,
      Provider<GearRepository> gearRepositoryProvider,
      Provider<DistanceTextFormatter> distanceTextFormatterProvider) {
    return new GearInteractorFactory(module, gearServiceProvider, gearRepositoryProvider, distanceTextFormatterProvider);
  }
}
