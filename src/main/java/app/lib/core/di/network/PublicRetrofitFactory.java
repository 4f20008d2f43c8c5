/*
 * Wraps NetworkModule.providePublicRetrofit as a Dagger Factory. get() pulls the logging
 * interceptor first and the Gson converter factory second, then passes both with the module to the
 * static providePublicRetrofit. No TokenProvider is among its inputs, which sets it apart from
 * RetrofitFactory.
 */
package app.lib.core.di.network;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import okhttp3.logging.HttpLoggingInterceptor;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Supplies the Retrofit of the OAuth endpoints, whose client sends no token.
 */
public final class PublicRetrofitFactory implements Factory<Retrofit> {
  private final NetworkModule module;

  private final Provider<HttpLoggingInterceptor> loggingInterceptorProvider;

  private final Provider<GsonConverterFactory> converterFactoryProvider;

  public PublicRetrofitFactory(NetworkModule module, Provider<HttpLoggingInterceptor> loggingInterceptorProvider, Provider<GsonConverterFactory> converterFactoryProvider) {
    this.module = module;
    this.loggingInterceptorProvider = loggingInterceptorProvider;
    this.converterFactoryProvider = converterFactoryProvider;
  }

  @Override
  public Retrofit get() {
    // Arguments are evaluated left to right, so the interceptor provider is queried before the
    // converter provider on each call; nothing is cached here.
    return providePublicRetrofit(module, loggingInterceptorProvider.get(), converterFactoryProvider.get());
  }

  public static PublicRetrofitFactory create(NetworkModule module, Provider<HttpLoggingInterceptor> loggingInterceptorProvider, Provider<GsonConverterFactory> converterFactoryProvider) {
    return new PublicRetrofitFactory(module, loggingInterceptorProvider, converterFactoryProvider);
  }

  public static Retrofit providePublicRetrofit(NetworkModule instance, HttpLoggingInterceptor loggingInterceptor, GsonConverterFactory converterFactory) {
    // A null Retrofit from the module raises NullPointerException here instead of reaching any
    // consumer.
    return Preconditions.checkNotNullFromProvides(instance.providePublicRetrofit(loggingInterceptor, converterFactory));
  }
}
