/*
 * Wraps NetworkModule.provideRetrofit as a Dagger Factory. get() gathers a logging interceptor, a
 * Gson converter factory and a TokenProvider from three providers and passes them, with the
 * module, to the static provideRetrofit. The TokenProvider input is what separates this binding
 * from PublicRetrofitFactory, which takes only the first two.
 */
package app.lib.core.di.network;

import app.sstats.network.TokenProvider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import okhttp3.logging.HttpLoggingInterceptor;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Supplies the Retrofit of the web API, whose client sends the stored token.
 */
public final class RetrofitFactory implements Factory<Retrofit> {
  private final NetworkModule module;

  private final Provider<HttpLoggingInterceptor> loggingInterceptorProvider;

  private final Provider<GsonConverterFactory> converterFactoryProvider;

  private final Provider<TokenProvider> tokenProviderProvider;

  public RetrofitFactory(NetworkModule module, Provider<HttpLoggingInterceptor> loggingInterceptorProvider, Provider<GsonConverterFactory> converterFactoryProvider, Provider<TokenProvider> tokenProviderProvider) {
    this.module = module;
    this.loggingInterceptorProvider = loggingInterceptorProvider;
    this.converterFactoryProvider = converterFactoryProvider;
    this.tokenProviderProvider = tokenProviderProvider;
  }

  @Override
  public Retrofit get() {
    // Each call pulls all three dependencies in argument order and builds anew through the module;
    // a provider that throws stops the later ones from being queried, and nothing is cached here.
    return provideRetrofit(module, loggingInterceptorProvider.get(), converterFactoryProvider.get(), tokenProviderProvider.get());
  }

  public static RetrofitFactory create(NetworkModule module, Provider<HttpLoggingInterceptor> loggingInterceptorProvider, Provider<GsonConverterFactory> converterFactoryProvider, Provider<TokenProvider> tokenProviderProvider) {
    return new RetrofitFactory(module, loggingInterceptorProvider, converterFactoryProvider, tokenProviderProvider);
  }

  public static Retrofit provideRetrofit(NetworkModule instance, HttpLoggingInterceptor loggingInterceptor, GsonConverterFactory converterFactory, TokenProvider tokenProvider) {
    // checkNotNullFromProvides turns a null from provideRetrofit into a NullPointerException at
    // this point.
    return Preconditions.checkNotNullFromProvides(instance.provideRetrofit(loggingInterceptor, converterFactory, tokenProvider));
  }
}
