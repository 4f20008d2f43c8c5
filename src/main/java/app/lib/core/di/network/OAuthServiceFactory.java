/*
 * Serves NetworkModule.provideOAuthService through a Dagger Factory. get() draws a Retrofit from
 * the held provider, then calls the static provideOAuthService with the module, which turns a null
 * service into a NullPointerException.
 */
package app.lib.core.di.network;

import api.client.OAuthService;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import retrofit2.Retrofit;

/**
 * Creates OAuthService on the Retrofit it is given.
 */
public final class OAuthServiceFactory implements Factory<OAuthService> {
  private final NetworkModule module;

  private final Provider<Retrofit> retrofitProvider;

  public OAuthServiceFactory(NetworkModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public OAuthService get() {
    // No result is kept, so each call reaches the Retrofit provider and the module again.
    return provideOAuthService(module, retrofitProvider.get());
  }

  public static OAuthServiceFactory create(NetworkModule module, Provider<Retrofit> retrofitProvider) {
    return new OAuthServiceFactory(module, retrofitProvider);
  }

  public static OAuthService provideOAuthService(NetworkModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(instance.provideOAuthService(retrofit));
  }
}
