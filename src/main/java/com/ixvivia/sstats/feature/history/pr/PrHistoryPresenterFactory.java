/*
 * Supplies a PrHistoryPresenter to a dependency-injection graph from a module and five providers
 * covering analytics, navigation, schedulers, personal-record data and ad units. Construction and
 * create() only store these references. Each get() resolves one value per provider and hands them
 * to provideScreen, which asks the module's providePresenter for the presenter and rejects null.
 * No result is cached, so repeated get() calls repeat every lookup.
 */
package com.ixvivia.sstats.feature.history.pr;

import app.data.PersonalRecordInteractor;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PrHistoryPresenterFactory implements Provider<PrHistoryPresenter> {
    /**
     * Builds the presenter; it is called on every get() with the values just taken from the
     * providers.
     */
    private final PrHistoryModule.Providers module;
    private final Provider<app.analytics.Analytics> analyticsProvider;
    private final Provider<PrHistoryNavigator> navigatorProvider;
    private final Provider<app.rx.SchedulerTransformers> schedulerProvider;
    private final Provider<PersonalRecordInteractor> personalRecordInteractorProvider;
    /**
     * Supplies the ad unit source passed last to the module.
     */
    private final Provider<app.ads.AdUnitProvider> adUnitProvider;

    public PrHistoryPresenterFactory(PrHistoryModule.Providers module, Provider<app.analytics.Analytics> analyticsProvider, Provider<PrHistoryNavigator> navigatorProvider, Provider<app.rx.SchedulerTransformers> schedulerProvider, Provider<PersonalRecordInteractor> personalRecordInteractorProvider, Provider<app.ads.AdUnitProvider> adUnitProvider) {
        this.module = module;
        this.analyticsProvider = analyticsProvider;
        this.navigatorProvider = navigatorProvider;
        this.schedulerProvider = schedulerProvider;
        this.personalRecordInteractorProvider = personalRecordInteractorProvider;
        this.adUnitProvider = adUnitProvider;
    }

    public static PrHistoryPresenterFactory create(PrHistoryModule.Providers module, Provider<app.analytics.Analytics> analyticsProvider, Provider<PrHistoryNavigator> navigatorProvider, Provider<app.rx.SchedulerTransformers> schedulerProvider, Provider<PersonalRecordInteractor> personalRecordInteractorProvider, Provider<app.ads.AdUnitProvider> adUnitProvider) {
        return new PrHistoryPresenterFactory(module, analyticsProvider, navigatorProvider, schedulerProvider, personalRecordInteractorProvider, adUnitProvider);
    }

    /**
     * Builds the PrHistoryPresenter. The module receives the dependencies in field order.
     */
    public static PrHistoryPresenter provideScreen(PrHistoryModule.Providers module, app.analytics.Analytics analytics, PrHistoryNavigator navigator, app.rx.SchedulerTransformers rxSchedulers, PersonalRecordInteractor interactor, app.ads.AdUnitProvider adProvider) {
        // checkNotNullFromProvides throws NullPointerException when the module returns null,
        // rather than passing the null on.
        return Preconditions.checkNotNullFromProvides(module.providePresenter(analytics, navigator, rxSchedulers, interactor, adProvider));
    }

    @Override
    public PrHistoryPresenter get() {
        // Arguments evaluate left to right, so the providers are queried in field order before
        // provideScreen runs.
        return provideScreen(module, analyticsProvider.get(), navigatorProvider.get(), schedulerProvider.get(), personalRecordInteractorProvider.get(), adUnitProvider.get());
    }
}
