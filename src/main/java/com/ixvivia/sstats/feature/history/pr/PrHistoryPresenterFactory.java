package com.ixvivia.sstats.feature.history.pr;

import app.strava.navigation.StravaNavigator;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PrHistoryPresenterFactory implements Provider<PrHistoryNavigator> {
    private final PrHistoryModule.Providers module;
    private final Provider<StravaNavigator> navigatorProvider;

    public PrHistoryPresenterFactory(PrHistoryModule.Providers module, Provider<StravaNavigator> navigatorProvider) {
        this.module = module;
        this.navigatorProvider = navigatorProvider;
    }

    public static PrHistoryPresenterFactory create(PrHistoryModule.Providers module, Provider<StravaNavigator> navigatorProvider) {
        return new PrHistoryPresenterFactory(module, navigatorProvider);
    }

    /**
     * Despite its name, returns a PrHistoryNavigator that the module builds from the given
     * StravaNavigator. No presenter is made here.
     */
    public static PrHistoryNavigator providePresenter(PrHistoryModule.Providers module, StravaNavigator navigator) {
        return Preconditions.checkNotNullFromProvides(module.provideNavigator(navigator));
    }

    @Override
    public PrHistoryNavigator get() {
        // Fetches the StravaNavigator again on every call.
        return providePresenter(module, navigatorProvider.get());
    }
}
