/*
 * Supplies a PrHistoryNavigator on demand by combining a PrHistoryModule.Providers with a
 * StravaNavigator taken from a second provider. get() resolves that provider and hands the result
 * to the static provideNavigator. provideNavigator calls module.provideNavigator, and Dagger's
 * checkNotNullFromProvides throws a NullPointerException if the module returns null.
 */
package com.ixvivia.sstats.feature.history.pr;

import app.strava.navigation.StravaNavigator;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PrHistoryNavigatorFactory implements Provider<PrHistoryNavigator> {
    private final PrHistoryModule.Providers module;
    /**
     * Held unresolved, so the StravaNavigator is obtained only inside get() and never at
     * construction.
     */
    private final Provider<StravaNavigator> navigatorProvider;

    public PrHistoryNavigatorFactory(PrHistoryModule.Providers module, Provider<StravaNavigator> navigatorProvider) {
        this.module = module;
        this.navigatorProvider = navigatorProvider;
    }

    public static PrHistoryNavigatorFactory create(PrHistoryModule.Providers module, Provider<StravaNavigator> navigatorProvider) {
        return new PrHistoryNavigatorFactory(module, navigatorProvider);
    }

    /**
     * Returns the PrHistoryNavigator that the module builds from the given StravaNavigator.
     */
    public static PrHistoryNavigator provideNavigator(PrHistoryModule.Providers module, StravaNavigator navigator) {
        return Preconditions.checkNotNullFromProvides(module.provideNavigator(navigator));
    }

    @Override
    public PrHistoryNavigator get() {
        // Fetches the StravaNavigator again on every call.
        return provideNavigator(module, navigatorProvider.get());
    }
}
