/*
 * Exposes NetworkModule.provideAthleteService as a Dagger Factory. get() obtains a Retrofit from
 * the held provider and forwards it, with the module, to the static provideAthleteService, whose
 * check stops a null service.
 */
package app.lib.core.di.network;

import api.client.AthleteService;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import retrofit2.Retrofit;

/**
 * Creates AthleteService on the Retrofit it is given.
 */
public final class AthleteServiceFactory implements Factory<AthleteService> {
  private final NetworkModule module;

  private final Provider<Retrofit> retrofitProvider;

  public AthleteServiceFactory(NetworkModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public AthleteService get() {
    // Nothing is cached here; each call fetches a Retrofit and asks the module again for a
    // service.
    return provideAthleteService(module, retrofitProvider.get());
  }

  public static AthleteServiceFactory create(NetworkModule module, Provider<Retrofit> retrofitProvider) {
    return new AthleteServiceFactory(module, retrofitProvider);
  }

  public static AthleteService provideAthleteService(NetworkModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(instance.provideAthleteService(retrofit));
  }
}
