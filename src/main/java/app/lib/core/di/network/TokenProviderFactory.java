/*
 * Wraps NetworkModule.provideTokenProvider as a Dagger Factory. get() pulls an AuthDataSource and
 * passes it with the module to the static provideTokenProvider, whose null result is rejected.
 * TokenProvider is also the type RetrofitFactory takes as its fourth dependency.
 */
package app.lib.core.di.network;

import app.datasource.AuthDataSource;
import app.sstats.network.TokenProvider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Supplies the TokenProvider that reads the access token from AuthDataSource.
 */
public final class TokenProviderFactory implements Factory<TokenProvider> {
  private final NetworkModule module;

  private final Provider<AuthDataSource> authDataSourceProvider;

  public TokenProviderFactory(NetworkModule module, Provider<AuthDataSource> authDataSourceProvider) {
    this.module = module;
    this.authDataSourceProvider = authDataSourceProvider;
  }

  @Override
  public TokenProvider get() {
    // A fresh AuthDataSource lookup happens on every get(); this class stores only the provider
    // and the module.
    return provideTokenProvider(module, authDataSourceProvider.get());
  }

  public static TokenProviderFactory create(NetworkModule module, Provider<AuthDataSource> authDataSourceProvider) {
    return new TokenProviderFactory(module, authDataSourceProvider);
  }

  public static TokenProvider provideTokenProvider(NetworkModule instance, AuthDataSource authDataSource) {
    return Preconditions.checkNotNullFromProvides(instance.provideTokenProvider(authDataSource));
  }
}
