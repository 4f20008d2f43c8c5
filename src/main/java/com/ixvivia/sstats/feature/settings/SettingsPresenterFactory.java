/*
 * Builds the SettingsPresenter from SettingsComponent.SettingsModule and nine dependencies. The
 * factory holds the module plus one javax.inject.Provider per dependency. get() resolves all nine
 * on every call and passes them to the static provide, which hands them to the module's
 * providePresenter. checkNotNullFromProvides throws a NullPointerException if that returns null.
 * Nothing is cached, so each get() calls providePresenter again.
 */
package com.ixvivia.sstats.feature.settings;

import app.ads.AdUnitProvider;
import app.analytics.Analytics;
import app.data.AccountInteractor;
import app.data.AthleteInteractor;
import app.data.NetworkMonitor;
import app.rx.SchedulerTransformers;
import app.util.ResourceProvider;
import com.ixvivia.sstats.app.VersionProvider;

import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Supplies the settings presenter; the activity is its view.
 */
public final class SettingsPresenterFactory implements Provider<SettingsPresenter> {
  /**
   * A plain module instance shared by every get() call; only the dependencies go through
   * providers.
   */
  private final SettingsComponent.SettingsModule module;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<SettingsNavigator> navigatorProvider;

  private final Provider<SchedulerTransformers> schedulerTransformersProvider;

  private final Provider<ResourceProvider> resourceProviderProvider;

  private final Provider<AccountInteractor> accountInteractorProvider;

  private final Provider<AthleteInteractor> athleteInteractorProvider;

  private final Provider<AdUnitProvider> adUnitProvider;

  private final Provider<VersionProvider> versionProvider;

  private final Provider<NetworkMonitor> networkMonitorProvider;

  /**
   * Stores the ten arguments without resolving any provider, so building the factory creates none
   * of the presenter's dependencies.
   */
  public SettingsPresenterFactory(SettingsComponent.SettingsModule module, Provider<Analytics> analyticsProvider, Provider<SettingsNavigator> navigatorProvider, Provider<SchedulerTransformers> schedulerTransformersProvider, Provider<ResourceProvider> resourceProviderProvider, Provider<AccountInteractor> accountInteractorProvider, Provider<AthleteInteractor> athleteInteractorProvider, Provider<AdUnitProvider> adUnitProvider, Provider<VersionProvider> versionProvider, Provider<NetworkMonitor> networkMonitorProvider) {
    this.module = module;
    this.analyticsProvider = analyticsProvider;
    this.navigatorProvider = navigatorProvider;
    this.schedulerTransformersProvider = schedulerTransformersProvider;
    this.resourceProviderProvider = resourceProviderProvider;
    this.accountInteractorProvider = accountInteractorProvider;
    this.athleteInteractorProvider = athleteInteractorProvider;
    this.adUnitProvider = adUnitProvider;
    this.versionProvider = versionProvider;
    this.networkMonitorProvider = networkMonitorProvider;
  }

  @Override
  public SettingsPresenter get() {
    // Providers are resolved in field order: analytics, navigator, scheduler transformers,
    // resources, account, athlete, ads, version and network monitor. A provider that throws stops
    // the call before the module is reached.
    return provide(module, analyticsProvider.get(), navigatorProvider.get(), schedulerTransformersProvider.get(), resourceProviderProvider.get(), accountInteractorProvider.get(), athleteInteractorProvider.get(), adUnitProvider.get(), versionProvider.get(), networkMonitorProvider.get());
  }

  /**
   * Several parameter names differ from their types: stringResolver is the ResourceProvider,
   * authInteractor the AccountInteractor, adsConfig the AdUnitProvider, appConfig the
   * VersionProvider and serviceInteractor the NetworkMonitor. They are passed to providePresenter
   * in the order received.
   */
  public static SettingsPresenter provide(SettingsComponent.SettingsModule instance, Analytics analytics, SettingsNavigator navigator, SchedulerTransformers rxSchedulers, ResourceProvider stringResolver, AccountInteractor authInteractor, AthleteInteractor athleteInteractor, AdUnitProvider adsConfig, VersionProvider appConfig, NetworkMonitor serviceInteractor) {
    return Preconditions.checkNotNullFromProvides(instance.providePresenter(analytics, navigator, rxSchedulers, stringResolver, authInteractor, athleteInteractor, adsConfig, appConfig, serviceInteractor));
  }

  /**
   * Static counterpart of the constructor, with the same argument order; it resolves nothing.
   */
  public static SettingsPresenterFactory create(SettingsComponent.SettingsModule module, Provider<Analytics> analyticsProvider, Provider<SettingsNavigator> navigatorProvider, Provider<SchedulerTransformers> schedulerTransformersProvider, Provider<ResourceProvider> resourceProviderProvider, Provider<AccountInteractor> accountInteractorProvider, Provider<AthleteInteractor> athleteInteractorProvider, Provider<AdUnitProvider> adUnitProvider, Provider<VersionProvider> versionProvider, Provider<NetworkMonitor> networkMonitorProvider) {
    return new SettingsPresenterFactory(module, analyticsProvider, navigatorProvider, schedulerTransformersProvider, resourceProviderProvider, accountInteractorProvider, athleteInteractorProvider, adUnitProvider, versionProvider, networkMonitorProvider);
  }
}
