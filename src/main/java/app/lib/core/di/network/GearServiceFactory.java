/*
 * Binds NetworkModule.provideGearService as a Dagger Factory. get() takes a Retrofit from its
 * provider and passes it with the module to the static provideGearService, which throws on null.
 */
package app.lib.core.di.network;

import api.client.GearService;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import retrofit2.Retrofit;

/**
 * Creates GearService on the Retrofit it is given.
 */
public final class GearServiceFactory implements Factory<GearService> {
  private final NetworkModule module;

  private final Provider<Retrofit> retrofitProvider;

  public GearServiceFactory(NetworkModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public GearService get() {
    // Every call queries the Retrofit provider and the module anew; this class stores only those
    // two.
    return provideGearService(module, retrofitProvider.get());
  }

  public static GearServiceFactory create(NetworkModule module, Provider<Retrofit> retrofitProvider) {
    return new GearServiceFactory(module, retrofitProvider);
  }

  public static GearService provideGearService(NetworkModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(instance.provideGearService(retrofit));
  }
}
