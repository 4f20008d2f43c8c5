/*
 * Stores the given presenter in the activity's presenter field by direct assignment.
 */
package com.ixvivia.sstats.feature.launcher;

public final class LauncherActivityInjector {

    public static void injectPresenter(
            LauncherActivity instance,
            LauncherPresenter presenter
    ) {
        instance.presenter = presenter;
    }
}
