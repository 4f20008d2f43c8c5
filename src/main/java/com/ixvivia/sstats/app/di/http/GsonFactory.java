/*
 * Supplies Gson by routing each get() through the static provide method to HttpModule.provideGson,
 * which builds a new default Gson per call; Dagger's Preconditions check throws if the module
 * returns null.
 */
package com.ixvivia.sstats.app.di.http;

import com.google.gson.Gson;
import com.ixvivia.sstats.app.network.HttpModule;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the Gson of HttpModule.
 */
public final class GsonFactory implements Factory<Gson> {
  private final HttpModule module;

  public GsonFactory(HttpModule module) {
    this.module = module;
  }

  @Override
  public Gson get() {
    return provideGson(module);
  }

  public static GsonFactory create(HttpModule module) {
    return new GsonFactory(module);
  }

  public static Gson provideGson(HttpModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideGson());
  }
}
