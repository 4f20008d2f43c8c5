/*
 * Exposes LauncherComponent.LauncherModule as a javax.inject.Provider of LauncherNavigator. get()
 * calls the static provideNavigator, which takes the navigator from the module's createNavigator
 * and throws a NullPointerException if it is null.
 */
package com.ixvivia.sstats.feature.launcher;

public final class LauncherNavigatorFactory implements javax.inject.Provider<LauncherNavigator> {
    private final LauncherComponent.LauncherModule component;

    public LauncherNavigatorFactory(LauncherComponent.LauncherModule component) {
        this.component = component;
    }

    /**
     * Same as the constructor; the module is not called until get().
     */
    public static LauncherNavigatorFactory create(LauncherComponent.LauncherModule component) {
        return new LauncherNavigatorFactory(component);
    }

    /**
     * Returns the navigator from component.createNavigator(). Each call asks the
     * module again.
     */
    public static LauncherNavigator provideNavigator(LauncherComponent.LauncherModule component) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(component.createNavigator());
    }

    @Override
    public LauncherNavigator get() {
        return provideNavigator(component);
    }
}
