/*
 * Turns ActivitiesComponent.ActivitiesModule.provideActivityNavigator into a javax.inject
 * Provider. get() pulls a StravaNavigator and passes it with the module to the static provide
 * method, which throws NullPointerException on a null navigator. ActivityNavigator is the type
 * ActivitiesPresenterFactory takes as its navigator dependency.
 */
package app.lib.core.ui.activities;

import app.activities.list.ActivitiesComponent;
import app.activities.list.ActivityNavigator;

import app.strava.navigation.StravaNavigator;

import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Supplies the activities tab navigator, bound to the fragment's activity.
 */
public final class ActivitiesNavigatorFactory implements Provider<ActivityNavigator> {
  private final ActivitiesComponent.ActivitiesModule module;

  private final Provider<StravaNavigator> stravaNavigatorProvider;

  public ActivitiesNavigatorFactory(ActivitiesComponent.ActivitiesModule module, Provider<StravaNavigator> stravaNavigatorProvider) {
    this.module = module;
    this.stravaNavigatorProvider = stravaNavigatorProvider;
  }

  @Override
  public ActivityNavigator get() {
    // Builds through the module on every call; this class caches nothing, so any scoping lies
    // upstream.
    return provide(module, stravaNavigatorProvider.get());
  }

  public static ActivityNavigator provide(ActivitiesComponent.ActivitiesModule instance, StravaNavigator stravaNavigator) {
    return Preconditions.checkNotNullFromProvides(instance.provideActivityNavigator(stravaNavigator));
  }

  public static ActivitiesNavigatorFactory create(ActivitiesComponent.ActivitiesModule module, Provider<StravaNavigator> stravaNavigatorProvider) {
    return new ActivitiesNavigatorFactory(module, stravaNavigatorProvider);
  }
}
