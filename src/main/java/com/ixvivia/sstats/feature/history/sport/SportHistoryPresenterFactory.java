package com.ixvivia.sstats.feature.history.sport;

import app.strava.navigation.StravaNavigator;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SportHistoryPresenterFactory implements Provider<ActivityNavigator> {
    private final SportHistoryComponent.SportHistoryModule module;
    private final Provider<StravaNavigator> navigatorProvider;

    public SportHistoryPresenterFactory(SportHistoryComponent.SportHistoryModule module, Provider<StravaNavigator> navigatorProvider) {
        this.module = module;
        this.navigatorProvider = navigatorProvider;
    }

    public static SportHistoryPresenterFactory create(SportHistoryComponent.SportHistoryModule module, Provider<StravaNavigator> navigatorProvider) {
        return new SportHistoryPresenterFactory(module, navigatorProvider);
    }

    /**
     * Despite its name, returns an ActivityNavigator that module.createActivityNavigator builds
     * from the given StravaNavigator. No presenter is made here.
     */
    public static ActivityNavigator providePresenter(SportHistoryComponent.SportHistoryModule module, StravaNavigator navigator) {
        return Preconditions.checkNotNullFromProvides(module.createActivityNavigator(navigator));
    }

    @Override
    public ActivityNavigator get() {
        // Fetches the StravaNavigator again on every call.
        return providePresenter(module, navigatorProvider.get());
    }
}
