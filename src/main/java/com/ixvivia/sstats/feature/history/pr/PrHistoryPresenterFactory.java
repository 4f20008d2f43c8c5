package com.ixvivia.sstats.feature.history.pr;

import app.strava.navigation.StravaNavigator;

import e.a.b_2;

import g.a.a;

public final class PrHistoryPresenterFactory implements a {
    private final PrHistoryModule.Providers module;
    private final a<StravaNavigator> navigatorProvider;

    public PrHistoryPresenterFactory(PrHistoryModule.Providers module, a<StravaNavigator> navigatorProvider) {
        this.module = module;
        this.navigatorProvider = navigatorProvider;
    }

    public static PrHistoryPresenterFactory create(PrHistoryModule.Providers module, a<StravaNavigator> navigatorProvider) {
        return new PrHistoryPresenterFactory(module, navigatorProvider);
    }

    /**
     * Despite its name, returns a PrHistoryNavigator that the module builds from the given
     * StravaNavigator. No presenter is made here.
     */
    public static PrHistoryNavigator providePresenter(PrHistoryModule.Providers module, StravaNavigator navigator) {
        return b_2.c(module.provideNavigator(navigator));
    }

    @Override
    public PrHistoryNavigator get() {
        // Fetches the StravaNavigator again on every call.
        return providePresenter(module, navigatorProvider.get());
    }
}
