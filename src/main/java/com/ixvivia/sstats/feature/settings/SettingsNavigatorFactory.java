/*
 * Turns SettingsComponent.SettingsModule into a javax.inject.Provider of SettingsNavigator. get()
 * resolves a StravaNavigator from its provider and passes it with the module to the static
 * provide, which calls the module's provideNavigator. A fresh StravaNavigator lookup and module
 * call happen on every get().
 */
package com.ixvivia.sstats.feature.settings;

import app.strava.navigation.StravaNavigator;

import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Supplies the settings navigator, bound to the activity.
 */
public final class SettingsNavigatorFactory implements Provider<SettingsNavigator> {
  private final SettingsComponent.SettingsModule module;

  private final Provider<StravaNavigator> stravaNavigatorProvider;

  public SettingsNavigatorFactory(SettingsComponent.SettingsModule module, Provider<StravaNavigator> stravaNavigatorProvider) {
    this.module = module;
    this.stravaNavigatorProvider = stravaNavigatorProvider;
  }

  @Override
  public SettingsNavigator get() {
    return provide(module, stravaNavigatorProvider.get());
  }

  /**
   * instance is the module; a null navigator from provideNavigator makes checkNotNullFromProvides
   * throw a NullPointerException.
   */
  public static SettingsNavigator provide(SettingsComponent.SettingsModule instance, StravaNavigator stravaNavigator) {
    return Preconditions.checkNotNullFromProvides(instance.provideNavigator(stravaNavigator));
  }

  /**
   * Static counterpart of the constructor; it resolves nothing.
   */
  public static SettingsNavigatorFactory create(SettingsComponent.SettingsModule module, Provider<StravaNavigator> stravaNavigatorProvider) {
    return new SettingsNavigatorFactory(module, stravaNavigatorProvider);
  }
}
