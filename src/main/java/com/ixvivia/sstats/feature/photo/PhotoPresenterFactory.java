/*
 * Turns PhotoModule.PhotoProviders into a javax.inject.Provider of PhotoPresenter. get() resolves
 * Analytics, PhotoNavigator and AdUnitProvider from their providers in that order. It passes them
 * with the module to the static provide, which calls the module's providePresenter and rejects a
 * null result with a NullPointerException.
 */
package com.ixvivia.sstats.feature.photo;

import app.ads.AdUnitProvider;
import app.analytics.Analytics;

import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Supplies the photo screen presenter for the module's photo; the activity is its view.
 */
public final class PhotoPresenterFactory implements Provider<PhotoPresenter> {
  private final PhotoModule.PhotoProviders module;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<PhotoNavigator> navigatorProvider;

  private final Provider<AdUnitProvider> adUnitProvider;

  /**
   * Stores the module and the three providers without resolving any of them.
   */
  public PhotoPresenterFactory(PhotoModule.PhotoProviders module, Provider<Analytics> analyticsProvider, Provider<PhotoNavigator> navigatorProvider, Provider<AdUnitProvider> adUnitProvider) {
    this.module = module;
    this.analyticsProvider = analyticsProvider;
    this.navigatorProvider = navigatorProvider;
    this.adUnitProvider = adUnitProvider;
  }

  @Override
  public PhotoPresenter get() {
    return provide(module, analyticsProvider.get(), navigatorProvider.get(), adUnitProvider.get());
  }

  /**
   * adsConfig receives the AdUnitProvider. The parameter names differ from the field names, but
   * the order analytics, navigator, ads matches providePresenter.
   */
  public static PhotoPresenter provide(PhotoModule.PhotoProviders instance, Analytics analytics, PhotoNavigator navigator, AdUnitProvider adsConfig) {
    return Preconditions.checkNotNullFromProvides(instance.providePresenter(analytics, navigator, adsConfig));
  }

  /**
   * Static counterpart of the constructor; it resolves nothing.
   */
  public static PhotoPresenterFactory create(PhotoModule.PhotoProviders module, Provider<Analytics> analyticsProvider, Provider<PhotoNavigator> navigatorProvider, Provider<AdUnitProvider> adUnitProvider) {
    return new PhotoPresenterFactory(module, analyticsProvider, navigatorProvider, adUnitProvider);
  }
}
