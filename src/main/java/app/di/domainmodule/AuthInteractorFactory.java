/*
 * Builds the AccountInteractor from the remote OAuthService, the AuthDataSource, the
 * SyncInteractor, a DailyJobScheduler and the NetworkMonitor, handing them in that order to
 * DomainModule.provideAuthInteractor. ActivityInteractorFactory, AthleteInteractorFactory and
 * SyncInteractorFactory use its result, while it depends on the SyncInteractor that
 * DataInteractorFactory builds from the data sources.
 */
package app.di.domainmodule;

import api.client.OAuthService;

import app.data.AccountInteractor;
import app.data.DailyJobScheduler;
import app.data.NetworkMonitor;
import app.data.SyncInteractor;
import app.datasource.AuthDataSource;

import javax.inject.Provider;

public final class AuthInteractorFactory implements Provider<AccountInteractor> {
  private final DomainModule module;

  private final Provider<OAuthService> oAuthServiceProvider;

  private final Provider<AuthDataSource> authDataSourceProvider;

  /**
   * Supplied by DataInteractorFactory, which reads every DataModule source except the
   * StatsRepository; getting it builds those sources first.
   */
  private final Provider<SyncInteractor> syncInteractorProvider;

  private final Provider<DailyJobScheduler> dailyJobSchedulerProvider;

  /**
   * The NetworkMonitor from ServiceInteractorFactory, which is built from a Context alone.
   */
  private final Provider<NetworkMonitor> networkMonitorProvider;

  public AuthInteractorFactory(DomainModule module, Provider<OAuthService> oAuthServiceProvider,
      Provider<AuthDataSource> authDataSourceProvider, Provider<SyncInteractor> syncInteractorProvider,
      Provider<DailyJobScheduler> dailyJobSchedulerProvider, Provider<NetworkMonitor> networkMonitorProvider) {
    this.module = module;
    this.oAuthServiceProvider = oAuthServiceProvider;
    this.authDataSourceProvider = authDataSourceProvider;
    this.syncInteractorProvider = syncInteractorProvider;
    this.dailyJobSchedulerProvider = dailyJobSchedulerProvider;
    this.networkMonitorProvider = networkMonitorProvider;
  }

  @Override
  public AccountInteractor get() {
    // Each get() asks every provider again and builds a new AccountInteractor through the module;
    // sharing one instance depends on how these providers are scoped.
    return provideAuthInteractor(module, oAuthServiceProvider.get(), authDataSourceProvider.get(), syncInteractorProvider.get(), dailyJobSchedulerProvider.get(), networkMonitorProvider.get());
  }

  public static AccountInteractor provideAuthInteractor(DomainModule instance,
      OAuthService oAuthService, AuthDataSource authDataSource, SyncInteractor syncInteractor,
      DailyJobScheduler dailyJobScheduler, NetworkMonitor networkMonitor) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideAuthInteractor(oAuthService, authDataSource, syncInteractor, dailyJobScheduler, networkMonitor));
  }

  public static AuthInteractorFactory create(DomainModule module,
      Provider<OAuthService> oAuthServiceProvider, Provider<AuthDataSource> authDataSourceProvider,
      Provider<SyncInteractor> syncInteractorProvider, Provider<DailyJobScheduler> dailyJobSchedulerProvider,
      Provider<NetworkMonitor> networkMonitorProvider) {
    return new AuthInteractorFactory(module, oAuthServiceProvider, authDataSourceProvider, syncInteractorProvider, dailyJobSchedulerProvider, networkMonitorProvider);
  }
}
