/*
 * Supplies HttpModule's Gson converter factory on request: get() pulls a Gson from the injected
 * provider and passes it, with the module, to the static provide method. That method calls
 * HttpModule.provideConverterFactory and uses Dagger's Preconditions check to reject a null
 * result.
 */
package com.ixvivia.sstats.app.di.http;

import com.google.gson.Gson;
import com.ixvivia.sstats.app.network.HttpModule;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Supplies the Gson converter of HttpModule.
 */
public final class ConverterFactoryFactory implements Factory<GsonConverterFactory> {
  private final HttpModule module;

  private final Provider<Gson> gsonProvider;

  public ConverterFactoryFactory(HttpModule module, Provider<Gson> gsonProvider) {
    this.module = module;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public GsonConverterFactory get() {
    // The provider is asked for Gson on every get(), so each converter factory wraps whatever Gson
    // that provider yields at that moment.
    return provideConverterFactory(module, gsonProvider.get());
  }

  public static ConverterFactoryFactory create(HttpModule module, Provider<Gson> gsonProvider) {
    return new ConverterFactoryFactory(module, gsonProvider);
  }

  public static GsonConverterFactory provideConverterFactory(HttpModule instance, Gson gson) {
    return Preconditions.checkNotNullFromProvides(instance.provideConverterFactory(gson));
  }
}
