/*
 * Turns StatsModule.Provider.createNavigator into a javax.inject Provider. get() pulls a
 * StravaNavigator and passes it with the module to the static provide method, which throws
 * NullPointerException on a null result. StatsModule.Provider is a module type of its own, not the
 * javax.inject interface this class implements.
 */
package app.lib.core.ui.stats.summary;

import ui.stats.screen.StatsModule;
import ui.stats.screen.StatsNavigator;

import app.strava.navigation.StravaNavigator;

import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Supplies the other-stats tab navigator, bound to the fragment's activity.
 */
public final class SummaryNavigatorFactory implements Provider<StatsNavigator> {
  /**
   * Refers to the nested StatsModule.Provider, distinct from the javax.inject Provider of the next
   * field.
   */
  private final StatsModule.Provider module;

  private final Provider<StravaNavigator> stravaNavigatorProvider;

  public SummaryNavigatorFactory(StatsModule.Provider module, Provider<StravaNavigator> stravaNavigatorProvider) {
    this.module = module;
    this.stravaNavigatorProvider = stravaNavigatorProvider;
  }

  @Override
  public StatsNavigator get() {
    return provide(module, stravaNavigatorProvider.get());
  }

  public static StatsNavigator provide(StatsModule.Provider instance, StravaNavigator stravaNavigator) {
    return Preconditions.checkNotNullFromProvides(instance.createNavigator(stravaNavigator));
  }

  public static SummaryNavigatorFactory create(StatsModule.Provider module, Provider<StravaNavigator> stravaNavigatorProvider) {
    return new SummaryNavigatorFactory(module, stravaNavigatorProvider);
  }
}
