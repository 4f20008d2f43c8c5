/*
 * Serves the MainNavigator binding from MainComponent.MainModule. get() delegates to the static
 * provideNavigator, which calls module.provideNavigator and throws a NullPointerException through
 * checkNotNullFromProvides when the result is null.
 */
package com.ixvivia.sstats.feature.main;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MainNavigatorFactory implements Provider<MainNavigator> {
    private final MainComponent.MainModule module;

    public MainNavigatorFactory(MainComponent.MainModule module) {
        this.module = module;
    }

    /**
     * Static counterpart of the constructor; it resolves nothing.
     */
    public static MainNavigatorFactory create(MainComponent.MainModule module) {
        return new MainNavigatorFactory(module);
    }

    /**
     * Returns the MainNavigator from module.provideNavigator(). The module
     * is asked again on each call.
     */
    public static MainNavigator provideNavigator(MainComponent.MainModule module) {
        return Preconditions.checkNotNullFromProvides(module.provideNavigator());
    }

    @Override
    public MainNavigator get() {
        return provideNavigator(module);
    }
}
