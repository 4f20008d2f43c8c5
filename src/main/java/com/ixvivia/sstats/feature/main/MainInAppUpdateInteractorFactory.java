/*
 * Supplies an InAppUpdateInteractor for a dependency-injection graph. get() resolves the Analytics
 * instance from the stored provider and passes it, with the module, to provideInteractor.
 * provideInteractor calls the module's provideInAppUpdateInteractor and rejects a null result.
 * Nothing is cached, so each get() repeats the lookup and the module call.
 */
package com.ixvivia.sstats.feature.main;

import app.util.InAppUpdateInteractor;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MainInAppUpdateInteractorFactory implements Provider<InAppUpdateInteractor> {
    private final MainComponent.MainModule module;
    private final Provider<app.analytics.Analytics> storageProvider;

    public MainInAppUpdateInteractorFactory(MainComponent.MainModule module, Provider<app.analytics.Analytics> storageProvider) {
        this.module = module;
        this.storageProvider = storageProvider;
    }

    public static MainInAppUpdateInteractorFactory create(MainComponent.MainModule module, Provider<app.analytics.Analytics> storageProvider) {
        return new MainInAppUpdateInteractorFactory(module, storageProvider);
    }

    public static InAppUpdateInteractor provideInteractor(MainComponent.MainModule module, app.analytics.Analytics storage) {
        // Throws NullPointerException if the module returns null.
        return Preconditions.checkNotNullFromProvides(module.provideInAppUpdateInteractor(storage));
    }

    @Override
    public InAppUpdateInteractor get() {
        return provideInteractor(module, storageProvider.get());
    }
}
