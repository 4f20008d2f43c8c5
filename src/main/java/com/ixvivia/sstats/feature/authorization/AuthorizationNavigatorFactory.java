package com.ixvivia.sstats.feature.authorization;

public final class AuthorizationNavigatorFactory implements javax.inject.Provider<AuthorizationNavigator> {
    private final AuthorizationComponent.AuthorizationModule component;

    public AuthorizationNavigatorFactory(AuthorizationComponent.AuthorizationModule component) {
        this.component = component;
    }

    public static AuthorizationNavigatorFactory create(AuthorizationComponent.AuthorizationModule component) {
        return new AuthorizationNavigatorFactory(component);
    }

    /**
     * Returns the navigator from component.provideNavigator(). Each call asks
     * the module again, and this class keeps no result between calls.
     */
    public static AuthorizationNavigator provideNavigator(AuthorizationComponent.AuthorizationModule component) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(component.provideNavigator());
    }

    @Override
    public AuthorizationNavigator get() {
        return provideNavigator(component);
    }
}
