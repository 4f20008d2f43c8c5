package com.ixvivia.sstats.feature.main;

import app.update.dialog.UpdateDialog;

import e.a.b_2;

import g.a.a;

public final class MainRouterFactory implements a {
    private final MainComponent.MainModule module;

    public MainRouterFactory(MainComponent.MainModule module) {
        this.module = module;
    }

    /**
     * Despite the router name, returns the UpdateDialog from module.provideAppRater(). The module
     * is asked again on every call.
     */
    public static UpdateDialog provideRouter(MainComponent.MainModule module) {
        return b_2.c(module.provideAppRater());
    }

    public static MainRouterFactory create(MainComponent.MainModule module) {
        return new MainRouterFactory(module);
    }

    @Override
    public UpdateDialog get() {
        return provideRouter(module);
    }
}
