/*
 * Supplies the HTTP logging interceptor by delegating every get() to
 * HttpModule.provideLoggingInterceptor through the static provide method. HttpModule creates a new
 * interceptor at level NONE on each call, and Dagger's Preconditions check throws if the module
 * returns null.
 */
package com.ixvivia.sstats.app.di.http;

import com.ixvivia.sstats.app.network.HttpModule;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import okhttp3.logging.HttpLoggingInterceptor;

/**
 * Supplies the HTTP logging interceptor of HttpModule.
 */
public final class LoggingInterceptorFactory implements Factory<HttpLoggingInterceptor> {
  private final HttpModule module;

  public LoggingInterceptorFactory(HttpModule module) {
    this.module = module;
  }

  @Override
  public HttpLoggingInterceptor get() {
    return provideLoggingInterceptor(module);
  }

  public static LoggingInterceptorFactory create(HttpModule module) {
    return new LoggingInterceptorFactory(module);
  }

  public static HttpLoggingInterceptor provideLoggingInterceptor(HttpModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideLoggingInterceptor());
  }
}
