/*
 * Adapts TokenExchangeModule.Providers to javax.inject.Provider so an injector can ask for a
 * TokenExchangeNavigator. get() forwards to the static provideNavigator, which calls the module
 * and uses Dagger's checkNotNullFromProvides to turn a null navigator into a NullPointerException.
 */
package com.ixvivia.sstats.feature.authorization.tokenexchange;

import javax.inject.Provider;

public final class TokenExchangeNavigatorFactory implements Provider<TokenExchangeNavigator> {
    private final TokenExchangeModule.Providers component;

    public TokenExchangeNavigatorFactory(TokenExchangeModule.Providers component) {
        this.component = component;
    }

    /**
     * Static counterpart of the constructor; neither of them calls the module.
     */
    public static TokenExchangeNavigatorFactory create(TokenExchangeModule.Providers component) {
        return new TokenExchangeNavigatorFactory(component);
    }

    /**
     * Returns the navigator from component.provideNavigator(). Each call asks
     * the module again, with nothing kept here.
     */
    public static TokenExchangeNavigator provideNavigator(TokenExchangeModule.Providers component) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(component.provideNavigator());
    }

    @Override
    public TokenExchangeNavigator get() {
        return provideNavigator(component);
    }
}
