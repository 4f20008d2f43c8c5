/*
 * Resolves AppVersion lazily: nothing happens at construction, and each get() fetches the Context,
 * then calls provideAppVersion through the static provide(), which callers can also use directly
 * with their own Context.
 */
package app.di;

import android.content.Context;
import app.update.version.AppVersion;

import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Supplies the AppVersion that compares the saved version with the new one.
 */
public final class AppVersionFactory implements Provider<AppVersion> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  public AppVersionFactory(AppModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public AppVersion get() {
    return provide(module, contextProvider.get());
  }

  public static AppVersion provide(AppModule instance, Context context) {
    // Fails with NullPointerException when the module yields null, rather than handing null to the
    // caller.
    return Preconditions.checkNotNullFromProvides(instance.provideAppVersion(context));
  }

  public static AppVersionFactory create(AppModule module, Provider<Context> contextProvider) {
    return new AppVersionFactory(module, contextProvider);
  }
}
