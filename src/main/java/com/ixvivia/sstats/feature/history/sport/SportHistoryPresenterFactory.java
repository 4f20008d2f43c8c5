package com.ixvivia.sstats.feature.history.sport;

import app.strava.navigation.StravaNavigator;

import e.a.b_2;

import g.a.a;

public final class SportHistoryPresenterFactory implements a {
    private final SportHistoryComponent.SportHistoryModule module;
    private final a<StravaNavigator> navigatorProvider;

    public SportHistoryPresenterFactory(SportHistoryComponent.SportHistoryModule module, a<StravaNavigator> navigatorProvider) {
        this.module = module;
        this.navigatorProvider = navigatorProvider;
    }

    public static SportHistoryPresenterFactory create(SportHistoryComponent.SportHistoryModule module, a<StravaNavigator> navigatorProvider) {
        return new SportHistoryPresenterFactory(module, navigatorProvider);
    }

    /**
     * Despite its name, returns an ActivityNavigator that module.createActivityNavigator builds
     * from the given StravaNavigator. No presenter is made here.
     */
    public static ActivityNavigator providePresenter(SportHistoryComponent.SportHistoryModule module, StravaNavigator navigator) {
        return b_2.c(module.createActivityNavigator(navigator));
    }

    @Override
    public ActivityNavigator get() {
        // Fetches the StravaNavigator again on every call.
        return providePresenter(module, navigatorProvider.get());
    }
}
