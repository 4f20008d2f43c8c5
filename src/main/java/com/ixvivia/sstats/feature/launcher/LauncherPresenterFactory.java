/*
 * Supplies a LauncherPresenter for a dependency-injection graph from a module and three providers.
 * The constructor and create() only keep references. get() resolves one value from each provider
 * and passes them to providePresenter, which delegates to the module's createPresenter and rejects
 * null. No result is cached between calls.
 */
package com.ixvivia.sstats.feature.launcher;

import app.data.AccountInteractor;

public final class LauncherPresenterFactory implements javax.inject.Provider<LauncherPresenter> {
    private final LauncherComponent.LauncherModule component;
    /**
     * Supplies the Analytics instance, passed first to the module.
     */
    private final javax.inject.Provider<app.analytics.Analytics> storageProvider;
    private final javax.inject.Provider<LauncherNavigator> repositoryProvider;
    private final javax.inject.Provider<AccountInteractor> settingsProvider;

    public LauncherPresenterFactory(LauncherComponent.LauncherModule component, javax.inject.Provider<app.analytics.Analytics> storageProvider, javax.inject.Provider<LauncherNavigator> repositoryProvider, javax.inject.Provider<AccountInteractor> settingsProvider) {
        this.component = component;
        this.storageProvider = storageProvider;
        this.repositoryProvider = repositoryProvider;
        this.settingsProvider = settingsProvider;
    }

    public static LauncherPresenterFactory create(LauncherComponent.LauncherModule component, javax.inject.Provider<app.analytics.Analytics> storageProvider, javax.inject.Provider<LauncherNavigator> repositoryProvider, javax.inject.Provider<AccountInteractor> settingsProvider) {
        return new LauncherPresenterFactory(component, storageProvider, repositoryProvider, settingsProvider);
    }

    public static LauncherPresenter providePresenter(LauncherComponent.LauncherModule component, app.analytics.Analytics storage, LauncherNavigator repository, AccountInteractor settings) {
        // checkNotNullFromProvides throws NullPointerException when createPresenter returns null.
        return dagger.internal.Preconditions.checkNotNullFromProvides(component.createPresenter(storage, repository, settings));
    }

    @Override
    public LauncherPresenter get() {
        // Providers are queried left to right: analytics, navigator, then account interactor.
        return providePresenter(component, storageProvider.get(), repositoryProvider.get(), settingsProvider.get());
    }
}
