/*
 * Turns AppModule.provideVersionProvider into a javax.inject Provider. get() first pulls a Context
 * from the held provider, then hands it with the module to the static provide method, which fails
 * fast on a null result.
 */
package app.di;

import android.content.Context;
import com.ixvivia.sstats.app.VersionProvider;

import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Supplies the VersionProvider that the Settings screen reads the version line from.
 */
public final class VersionProviderFactory implements Provider<VersionProvider> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  public VersionProviderFactory(AppModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public VersionProvider get() {
    return provide(module, contextProvider.get());
  }

  public static VersionProvider provide(AppModule instance, Context context) {
    // checkNotNullFromProvides throws NullPointerException if the module method returns null, so
    // callers never receive null.
    return Preconditions.checkNotNullFromProvides(instance.provideVersionProvider(context));
  }

  public static VersionProviderFactory create(AppModule module, Provider<Context> contextProvider) {
    return new VersionProviderFactory(module, contextProvider);
  }
}
