/*
 * Wraps NetworkModule.provideActivityService as a Dagger Factory. get() asks the held Retrofit
 * provider for a Retrofit, then passes it with the module to the static provideActivityService,
 * which rejects a null result.
 */
package app.lib.core.di.network;

import api.client.ActivityService;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import retrofit2.Retrofit;

/**
 * Creates ActivityService on the Retrofit it is given.
 */
public final class ActivityServiceFactory implements Factory<ActivityService> {
  private final NetworkModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ActivityServiceFactory(NetworkModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ActivityService get() {
    // Pulls a Retrofit on every call and keeps no cached service, so any reuse of one service
    // depends on the upstream provider and the module.
    return provideActivityService(module, retrofitProvider.get());
  }

  public static ActivityServiceFactory create(NetworkModule module, Provider<Retrofit> retrofitProvider) {
    return new ActivityServiceFactory(module, retrofitProvider);
  }

  public static ActivityService provideActivityService(NetworkModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(instance.provideActivityService(retrofit));
  }
}
