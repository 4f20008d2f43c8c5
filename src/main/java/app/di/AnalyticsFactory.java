/*
 * Builds the Analytics tracker on demand: get() first pulls a Context from its provider, then
 * passes it with the module to the static provide(), which calls provideAnalytics.
 */
package app.di;

import android.content.Context;
import app.analytics.Analytics;

import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Supplies the Analytics tracker built from the application Context.
 */
public final class AnalyticsFactory implements Provider<Analytics> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  public AnalyticsFactory(AppModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public Analytics get() {
    return provide(module, contextProvider.get());
  }

  public static Analytics provide(AppModule instance, Context context) {
    // A null from provideAnalytics is turned into a NullPointerException here, so get() never
    // returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideAnalytics(context));
  }

  public static AnalyticsFactory create(AppModule module, Provider<Context> contextProvider) {
    return new AnalyticsFactory(module, contextProvider);
  }
}
