/*
 * Provides the StravaNavigator through AppModule.provideStravaNavigator, which takes the athlete
 * store rather than a Context; get() resolves the store from its provider and hands it to the
 * static provide().
 */
package app.di;

import app.datasource.UserProfileStore;
import app.strava.navigation.StravaNavigator;

import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Supplies the StravaNavigator for the stored athlete. Each get() reads the store and builds a new
 * navigator.
 */
public final class ProfileHelperFactory implements Provider<StravaNavigator> {
  private final AppModule module;

  private final Provider<UserProfileStore> userProfileStoreProvider;

  public ProfileHelperFactory(AppModule module, Provider<UserProfileStore> userProfileStoreProvider) {
    this.module = module;
    this.userProfileStoreProvider = userProfileStoreProvider;
  }

  @Override
  public StravaNavigator get() {
    return provide(module, userProfileStoreProvider.get());
  }

  public static StravaNavigator provide(AppModule instance, UserProfileStore userProfileStore) {
    // Null from the module becomes a NullPointerException, so callers of get() and provide() never
    // see null.
    return Preconditions.checkNotNullFromProvides(instance.provideStravaNavigator(userProfileStore));
  }

  public static ProfileHelperFactory create(AppModule module, Provider<UserProfileStore> userProfileStoreProvider) {
    return new ProfileHelperFactory(module, userProfileStoreProvider);
  }
}
