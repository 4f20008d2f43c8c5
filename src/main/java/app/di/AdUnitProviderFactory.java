/*
 * Hands out the AdUnitProvider from AppModule: get() and the static provide() both go to
 * provideAdUnitProvider, and create() only wraps the module.
 */
package app.di;

import app.ads.AdUnitProvider;

import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Supplies the ad unit ids for the banners.
 */
public final class AdUnitProviderFactory implements Provider<AdUnitProvider> {
  private final AppModule module;

  public AdUnitProviderFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public AdUnitProvider get() {
    return provide(module);
  }

  public static AdUnitProvider provide(AppModule instance) {
    // Throws NullPointerException if the module returns null, instead of passing null on.
    return Preconditions.checkNotNullFromProvides(instance.provideAdUnitProvider());
  }

  public static AdUnitProviderFactory create(AppModule module) {
    return new AdUnitProviderFactory(module);
  }
}
