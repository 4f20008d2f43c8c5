package com.ixvivia.sstats.feature.authorization;

import app.data.AccountInteractor;

public final class AuthorizationPresenterFactory implements g.a.a {
    private final AuthorizationComponent.AuthorizationModule component;
    private final g.a.a<app.analytics.Analytics> storageProvider;
    private final g.a.a<AuthorizationNavigator> repositoryProvider;
    private final g.a.a<AccountInteractor> settingsProvider;

    public AuthorizationPresenterFactory(AuthorizationComponent.AuthorizationModule component, g.a.a<app.analytics.Analytics> storageProvider, g.a.a<AuthorizationNavigator> repositoryProvider, g.a.a<AccountInteractor> settingsProvider) {
        this.component = component;
        this.storageProvider = storageProvider;
        this.repositoryProvider = repositoryProvider;
        this.settingsProvider = settingsProvider;
    }

    public static AuthorizationPresenterFactory create(AuthorizationComponent.AuthorizationModule component, g.a.a<app.analytics.Analytics> storageProvider, g.a.a<AuthorizationNavigator> repositoryProvider, g.a.a<AccountInteractor> settingsProvider) {
        return new AuthorizationPresenterFactory(component, storageProvider, repositoryProvider, settingsProvider);
    }

    /**
     * The storage argument carries the Analytics, repository the navigator and settings the
     * AccountInteractor. They reach the module in that order.
     */
    public static AuthorizationPresenter providePresenter(AuthorizationComponent.AuthorizationModule component, app.analytics.Analytics storage, AuthorizationNavigator repository, AccountInteractor settings) {
        return e.a.b_2.c(component.providePresenter(storage, repository, settings));
    }

    @Override
    public AuthorizationPresenter get() {
        // Each get() resolves all three providers afresh and asks the module again. This class
        // holds no presenter between calls.
        return providePresenter(component, storageProvider.get(), repositoryProvider.get(), settingsProvider.get());
    }
}
