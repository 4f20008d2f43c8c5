/*
 * Builds a TokenExchangePresenter for dependency injection from a module plus five providers for
 * analytics, navigation, schedulers, account access and resources. The constructor and create()
 * only keep references. get() resolves one instance from each provider and passes them to
 * providePresenter, which delegates construction to the module's providePresenter and refuses a
 * null result. Nothing is cached here, so every get() repeats the lookups and the module call.
 */
package com.ixvivia.sstats.feature.authorization.tokenexchange;

import app.data.AccountInteractor;

import app.rx.SchedulerTransformers;

import app.util.ResourceProvider;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TokenExchangePresenterFactory implements Provider<TokenExchangePresenter> {
    private final TokenExchangeModule.Providers component;
    /**
     * Supplies the Analytics instance given to the module as its first argument.
     */
    private final Provider<app.analytics.Analytics> storageProvider;
    private final Provider<TokenExchangeNavigator> navigatorProvider;
    private final Provider<SchedulerTransformers> schedulerProvider;
    private final Provider<AccountInteractor> accountInteractorProvider;
    private final Provider<ResourceProvider> resourceProvider;

    public TokenExchangePresenterFactory(TokenExchangeModule.Providers component, Provider<app.analytics.Analytics> storageProvider, Provider<TokenExchangeNavigator> navigatorProvider, Provider<SchedulerTransformers> schedulerProvider, Provider<AccountInteractor> accountInteractorProvider, Provider<ResourceProvider> resourceProvider) {
        this.component = component;
        this.storageProvider = storageProvider;
        this.navigatorProvider = navigatorProvider;
        this.schedulerProvider = schedulerProvider;
        this.accountInteractorProvider = accountInteractorProvider;
        this.resourceProvider = resourceProvider;
    }

    public static TokenExchangePresenterFactory create(TokenExchangeModule.Providers component, Provider<app.analytics.Analytics> storageProvider, Provider<TokenExchangeNavigator> navigatorProvider, Provider<SchedulerTransformers> schedulerProvider, Provider<AccountInteractor> accountInteractorProvider, Provider<ResourceProvider> resourceProvider) {
        return new TokenExchangePresenterFactory(component, storageProvider, navigatorProvider, schedulerProvider, accountInteractorProvider, resourceProvider);
    }

    public static TokenExchangePresenter providePresenter(TokenExchangeModule.Providers component, app.analytics.Analytics storage, TokenExchangeNavigator navigator, SchedulerTransformers scheduler, AccountInteractor interactor, ResourceProvider resource) {
        // Preconditions.checkNotNullFromProvides throws NullPointerException when the module
        // returns null, so a null presenter never reaches the caller.
        return Preconditions.checkNotNullFromProvides(component.providePresenter(storage, navigator, scheduler, interactor, resource));
    }

    @Override
    public TokenExchangePresenter get() {
        // Java evaluates these arguments left to right, so the five providers are queried in field
        // order before the module is called.
        return providePresenter(component, storageProvider.get(), navigatorProvider.get(), schedulerProvider.get(), accountInteractorProvider.get(), resourceProvider.get());
    }
}
