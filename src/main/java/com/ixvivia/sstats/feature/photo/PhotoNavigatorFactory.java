/*
 * Turns PhotoModule.PhotoProviders into a javax.inject.Provider of PhotoNavigator. get() first
 * resolves a StravaNavigator from its provider, and the static provide then passes it to the
 * module's provideNavigator. Each call repeats both steps, so nothing is cached here.
 */
package com.ixvivia.sstats.feature.photo;

import app.strava.navigation.StravaNavigator;

import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Supplies the photo screen navigator, bound to the activity.
 */
public final class PhotoNavigatorFactory implements Provider<PhotoNavigator> {
  private final PhotoModule.PhotoProviders module;

  private final Provider<StravaNavigator> stravaNavigatorProvider;

  public PhotoNavigatorFactory(PhotoModule.PhotoProviders module, Provider<StravaNavigator> stravaNavigatorProvider) {
    this.module = module;
    this.stravaNavigatorProvider = stravaNavigatorProvider;
  }

  @Override
  public PhotoNavigator get() {
    return provide(module, stravaNavigatorProvider.get());
  }

  /**
   * instance is the module; checkNotNullFromProvides rejects a null navigator from
   * provideNavigator with a NullPointerException.
   */
  public static PhotoNavigator provide(PhotoModule.PhotoProviders instance, StravaNavigator stravaNavigator) {
    return Preconditions.checkNotNullFromProvides(instance.provideNavigator(stravaNavigator));
  }

  /**
   * Static counterpart of the constructor; it resolves nothing.
   */
  public static PhotoNavigatorFactory create(PhotoModule.PhotoProviders module, Provider<StravaNavigator> stravaNavigatorProvider) {
    return new PhotoNavigatorFactory(module, stravaNavigatorProvider);
  }
}
