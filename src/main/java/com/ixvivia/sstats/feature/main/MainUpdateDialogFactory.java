package com.ixvivia.sstats.feature.main;

import app.update.dialog.UpdateDialog;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MainRouterFactory implements Provider<UpdateDialog> {
    private final MainComponent.MainModule module;

    public MainRouterFactory(MainComponent.MainModule module) {
        this.module = module;
    }

    /**
     * Despite the router name, returns the UpdateDialog from module.provideAppRater(). The module
     * is asked again on every call.
     */
    public static UpdateDialog provideRouter(MainComponent.MainModule module) {
        return Preconditions.checkNotNullFromProvides(module.provideAppRater());
    }

    public static MainRouterFactory create(MainComponent.MainModule module) {
        return new MainRouterFactory(module);
    }

    @Override
    public UpdateDialog get() {
        return provideRouter(module);
    }
}
