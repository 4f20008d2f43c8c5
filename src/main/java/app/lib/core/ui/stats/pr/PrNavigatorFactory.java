/*
 * Turns PrModule.Factory.createNavigator into a javax.inject Provider. get() pulls a
 * StravaNavigator and passes it, with the module, to the static provide method, which throws
 * NullPointerException if createNavigator returns null.
 */
package app.lib.core.ui.stats.pr;

import app.stats.pr.PrModule;
import app.stats.pr.PrNavigator;

import app.strava.navigation.StravaNavigator;

import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Supplies the PR tab navigator, bound to the fragment's activity.
 */
public final class PrNavigatorFactory implements Provider<PrNavigator> {
  private final PrModule.Factory module;

  private final Provider<StravaNavigator> stravaNavigatorProvider;

  public PrNavigatorFactory(PrModule.Factory module, Provider<StravaNavigator> stravaNavigatorProvider) {
    this.module = module;
    this.stravaNavigatorProvider = stravaNavigatorProvider;
  }

  @Override
  public PrNavigator get() {
    // Each call queries the StravaNavigator provider and the module anew; no result is kept.
    return provide(module, stravaNavigatorProvider.get());
  }

  public static PrNavigator provide(PrModule.Factory instance, StravaNavigator stravaNavigator) {
    return Preconditions.checkNotNullFromProvides(instance.createNavigator(stravaNavigator));
  }

  /**
   * create and the constructor are interchangeable; both only store the arguments.
   */
  public static PrNavigatorFactory create(PrModule.Factory module, Provider<StravaNavigator> stravaNavigatorProvider) {
    return new PrNavigatorFactory(module, stravaNavigatorProvider);
  }
}
