package com.ixvivia.sstats.feature.main;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MainViewFactory implements Provider<MainNavigator> {
    private final MainComponent.MainModule module;

    public MainViewFactory(MainComponent.MainModule module) {
        this.module = module;
    }

    public static MainViewFactory create(MainComponent.MainModule module) {
        return new MainViewFactory(module);
    }

    /**
     * Despite the view name, returns the MainNavigator from module.provideNavigator(). The module
     * is asked again on each call.
     */
    public static MainNavigator provideView(MainComponent.MainModule module) {
        return Preconditions.checkNotNullFromProvides(module.provideNavigator());
    }

    @Override
    public MainNavigator get() {
        return provideView(module);
    }
}
