package com.ixvivia.sstats.feature.launcher;

public final class LauncherRepositoryFactory implements javax.inject.Provider<LauncherNavigator> {
    private final LauncherComponent.LauncherModule component;

    public LauncherRepositoryFactory(LauncherComponent.LauncherModule component) {
        this.component = component;
    }

    public static LauncherRepositoryFactory create(LauncherComponent.LauncherModule component) {
        return new LauncherRepositoryFactory(component);
    }

    /**
     * Despite its name, returns the navigator from component.createNavigator(). Each call asks the
     * module again.
     */
    public static LauncherNavigator provideRepository(LauncherComponent.LauncherModule component) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(component.createNavigator());
    }

    @Override
    public LauncherNavigator get() {
        return provideRepository(component);
    }
}
