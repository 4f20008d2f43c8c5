package app.di;

import android.content.Context;

import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Supplies the application Context that AppModule keeps. Every other AppModule binding and the
 * database, sync and monitor factories take it.
 */
public final class ContextFactory implements Provider<Context> {
  private final AppModule module;

  public ContextFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public Context get() {
    return provide(module);
  }

  public static Context provide(AppModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.getAppContext());
  }

  public static ContextFactory create(AppModule module) {
    return new ContextFactory(module);
  }
}
