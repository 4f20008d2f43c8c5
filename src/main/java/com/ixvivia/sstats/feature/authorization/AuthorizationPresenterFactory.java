/*
 * Supplies an AuthorizationPresenter on demand for a dependency-injection graph. The constructor
 * and create() only store the module and three providers, and nothing is resolved until get().
 * get() pulls one value from each provider and hands them, with the module, to providePresenter.
 * That static method delegates building to the module and rejects a null result.
 */
package com.ixvivia.sstats.feature.authorization;

import app.data.AccountInteractor;

public final class AuthorizationPresenterFactory implements javax.inject.Provider<AuthorizationPresenter> {
    private final AuthorizationComponent.AuthorizationModule component;
    /**
     * Supplies the Analytics instance, passed as the module's first argument.
     */
    private final javax.inject.Provider<app.analytics.Analytics> storageProvider;
    private final javax.inject.Provider<AuthorizationNavigator> repositoryProvider;
    private final javax.inject.Provider<AccountInteractor> settingsProvider;

    public AuthorizationPresenterFactory(AuthorizationComponent.AuthorizationModule component, javax.inject.Provider<app.analytics.Analytics> storageProvider, javax.inject.Provider<AuthorizationNavigator> repositoryProvider, javax.inject.Provider<AccountInteractor> settingsProvider) {
        this.component = component;
        this.storageProvider = storageProvider;
        this.repositoryProvider = repositoryProvider;
        this.settingsProvider = settingsProvider;
    }

    public static AuthorizationPresenterFactory create(AuthorizationComponent.AuthorizationModule component, javax.inject.Provider<app.analytics.Analytics> storageProvider, javax.inject.Provider<AuthorizationNavigator> repositoryProvider, javax.inject.Provider<AccountInteractor> settingsProvider) {
        return new AuthorizationPresenterFactory(component, storageProvider, repositoryProvider, settingsProvider);
    }

    /**
     * Throws NullPointerException if the module returns null. Callers that already hold resolved
     * instances can call this directly and skip the providers.
     */
    public static AuthorizationPresenter providePresenter(AuthorizationComponent.AuthorizationModule component, app.analytics.Analytics storage, AuthorizationNavigator repository, AccountInteractor settings) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(component.providePresenter(storage, repository, settings));
    }

    @Override
    public AuthorizationPresenter get() {
        // Java evaluates arguments left to right, so the providers are queried as analytics,
        // navigator, then account interactor. No result is kept between calls.
        return providePresenter(component, storageProvider.get(), repositoryProvider.get(), settingsProvider.get());
    }
}
