package com.ixvivia.sstats.feature.authorization.tokenexchange;

import app.data.AccountInteractor;

import app.rx.SchedulerTransformers;

import app.util.ResourceProvider;

import e.a.b_2;

import g.a.a;

public final class TokenExchangePresenterFactory implements a {
    private final TokenExchangeModule.Providers component;
    private final a<app.analytics.Analytics> storageProvider;
    private final a<TokenExchangeNavigator> navigatorProvider;
    private final a<SchedulerTransformers> schedulerProvider;
    private final a<AccountInteractor> accountInteractorProvider;
    private final a<ResourceProvider> resourceProvider;

    /**
     * Keeps every provider unresolved. Nothing is fetched until get() runs, so constructing this
     * factory builds none of the presenter's dependencies.
     */
    public TokenExchangePresenterFactory(TokenExchangeModule.Providers component, a<app.analytics.Analytics> storageProvider, a<TokenExchangeNavigator> navigatorProvider, a<SchedulerTransformers> schedulerProvider, a<AccountInteractor> accountInteractorProvider, a<ResourceProvider> resourceProvider) {
        this.component = component;
        this.storageProvider = storageProvider;
        this.navigatorProvider = navigatorProvider;
        this.schedulerProvider = schedulerProvider;
        this.accountInteractorProvider = accountInteractorProvider;
        this.resourceProvider = resourceProvider;
    }

    public static TokenExchangePresenterFactory create(TokenExchangeModule.Providers component, a<app.analytics.Analytics> storageProvider, a<TokenExchangeNavigator> navigatorProvider, a<SchedulerTransformers> schedulerProvider, a<AccountInteractor> accountInteractorProvider, a<ResourceProvider> resourceProvider) {
        return new TokenExchangePresenterFactory(component, storageProvider, navigatorProvider, schedulerProvider, accountInteractorProvider, resourceProvider);
    }

    /**
     * The storage argument carries the Analytics, and scheduler holds the transformers. The module
     * receives the arguments in this order: analytics, navigator, scheduler, interactor,
     * resources.
     */
    public static TokenExchangePresenter providePresenter(TokenExchangeModule.Providers component, app.analytics.Analytics storage, TokenExchangeNavigator navigator, SchedulerTransformers scheduler, AccountInteractor interactor, ResourceProvider resource) {
        return b_2.c(component.providePresenter(storage, navigator, scheduler, interactor, resource));
    }

    @Override
    public TokenExchangePresenter get() {
        // Resolves the five providers left to right on every call, then asks the module again. Any
        // reuse of instances has to come from the providers themselves.
        return providePresenter(component, storageProvider.get(), navigatorProvider.get(), schedulerProvider.get(), accountInteractorProvider.get(), resourceProvider.get());
    }
}
