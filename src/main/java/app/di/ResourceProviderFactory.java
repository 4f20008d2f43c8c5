/*
 * Makes the ResourceProvider from AppModule.provideStringResolver, given the Context its provider
 * yields at each get(); the static provide() does the same for a Context passed in.
 */
package app.di;

import android.content.Context;
import app.util.ResourceProvider;

import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Supplies the ResourceProvider over the application resources.
 */
public final class ResourceProviderFactory implements Provider<ResourceProvider> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  public ResourceProviderFactory(AppModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public ResourceProvider get() {
    return provide(module, contextProvider.get());
  }

  public static ResourceProvider provide(AppModule instance, Context context) {
    // checkNotNullFromProvides throws NullPointerException if provideStringResolver returns null,
    // so get() yields a non-null provider or fails.
    return Preconditions.checkNotNullFromProvides(instance.provideStringResolver(context));
  }

  public static ResourceProviderFactory create(AppModule module, Provider<Context> contextProvider) {
    return new ResourceProviderFactory(module, contextProvider);
  }
}
