/*
 * Turns SportModule.Factory.createNavigator, which needs no dependency, into a javax.inject
 * Provider. get() delegates to the static provide method, whose check turns a null navigator into
 * a NullPointerException.
 */
package app.lib.core.ui.stats.sport;

import app.stats.sport.SportModule;
import app.stats.sport.SportNavigator;

import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Supplies the totals tab navigator, bound to the fragment's activity.
 */
public final class SportNavigatorFactory implements Provider<SportNavigator> {
  private final SportModule.Factory module;

  public SportNavigatorFactory(SportModule.Factory module) {
    this.module = module;
  }

  @Override
  public SportNavigator get() {
    // Asks the module again on every call; nothing is cached here.
    return provide(module);
  }

  public static SportNavigator provide(SportModule.Factory instance) {
    return Preconditions.checkNotNullFromProvides(instance.createNavigator());
  }

  public static SportNavigatorFactory create(SportModule.Factory module) {
    return new SportNavigatorFactory(module);
  }
}
