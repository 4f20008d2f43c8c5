/*
 * Serves the ActivityNavigator binding for the sport history screen from
 * SportHistoryComponent.SportHistoryModule and a provider of StravaNavigator. get() resolves a
 * StravaNavigator and passes it with the module to the static provideNavigator, which delegates to
 * the module's createActivityNavigator.
 */
package com.ixvivia.sstats.feature.history.sport;

import app.strava.navigation.StravaNavigator;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SportHistoryNavigatorFactory implements Provider<ActivityNavigator> {
    private final SportHistoryComponent.SportHistoryModule module;
    /**
     * Held unresolved; the StravaNavigator is fetched only when get() runs.
     */
    private final Provider<StravaNavigator> navigatorProvider;

    public SportHistoryNavigatorFactory(SportHistoryComponent.SportHistoryModule module, Provider<StravaNavigator> navigatorProvider) {
        this.module = module;
        this.navigatorProvider = navigatorProvider;
    }

    public static SportHistoryNavigatorFactory create(SportHistoryComponent.SportHistoryModule module, Provider<StravaNavigator> navigatorProvider) {
        return new SportHistoryNavigatorFactory(module, navigatorProvider);
    }

    /**
     * Returns the ActivityNavigator that module.createActivityNavigator builds from the given
     * StravaNavigator.
     */
    public static ActivityNavigator provideNavigator(SportHistoryComponent.SportHistoryModule module, StravaNavigator navigator) {
        // A null from createActivityNavigator makes checkNotNullFromProvides throw a
        // NullPointerException, so the caller never receives null.
        return Preconditions.checkNotNullFromProvides(module.createActivityNavigator(navigator));
    }

    @Override
    public ActivityNavigator get() {
        // Fetches the StravaNavigator again on every call.
        return provideNavigator(module, navigatorProvider.get());
    }
}
