package com.ixvivia.sstats.feature.authorization.tokenexchange;

import javax.inject.Provider;

public final class TokenExchangeRepositoryFactory implements Provider<TokenExchangeNavigator> {
    private final TokenExchangeModule.Providers component;

    public TokenExchangeRepositoryFactory(TokenExchangeModule.Providers component) {
        this.component = component;
    }

    public static TokenExchangeRepositoryFactory create(TokenExchangeModule.Providers component) {
        return new TokenExchangeRepositoryFactory(component);
    }

    /**
     * Despite its name, returns the navigator from component.provideNavigator(). Each call asks
     * the module again, with nothing kept here.
     */
    public static TokenExchangeNavigator provideRepository(TokenExchangeModule.Providers component) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(component.provideNavigator());
    }

    @Override
    public TokenExchangeNavigator get() {
        return provideRepository(component);
    }
}
