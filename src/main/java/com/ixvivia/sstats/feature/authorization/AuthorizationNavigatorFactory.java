package com.ixvivia.sstats.feature.authorization;

public final class AuthorizationRepositoryFactory implements javax.inject.Provider<AuthorizationNavigator> {
    private final AuthorizationComponent.AuthorizationModule component;

    public AuthorizationRepositoryFactory(AuthorizationComponent.AuthorizationModule component) {
        this.component = component;
    }

    public static AuthorizationRepositoryFactory create(AuthorizationComponent.AuthorizationModule component) {
        return new AuthorizationRepositoryFactory(component);
    }

    /**
     * Despite its name, returns the navigator from component.provideNavigator(). Each call asks
     * the module again, and this class keeps no result between calls.
     */
    public static AuthorizationNavigator provideRepository(AuthorizationComponent.AuthorizationModule component) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(component.provideNavigator());
    }

    @Override
    public AuthorizationNavigator get() {
        return provideRepository(component);
    }
}
