/*
 * Produces the NetworkMonitor from an Android Context alone via
 * DomainModule.provideServiceInteractor; AuthInteractorFactory and SyncInteractorFactory take that
 * type.
 */
package app.di.domainmodule;

import android.content.Context;

import app.data.NetworkMonitor;

import javax.inject.Provider;

public final class ServiceInteractorFactory implements Provider<NetworkMonitor> {
  private final DomainModule module;

  private final Provider<Context> contextProvider;

  public ServiceInteractorFactory(DomainModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public NetworkMonitor get() {
    return provideServiceInteractor(module, contextProvider.get());
  }

  public static NetworkMonitor provideServiceInteractor(DomainModule instance, Context context) {
    // Since the Context is its only input, this binding can be built without any Database or data
    // source, and a null result throws NullPointerException.
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideServiceInteractor(context));
  }

  public static ServiceInteractorFactory create(DomainModule module, Provider<Context> contextProvider) {
    return new ServiceInteractorFactory(module, contextProvider);
  }
}
