/*
 * Injects the presenter by assigning it directly to the activity's presenter field.
 */
package com.ixvivia.sstats.feature.main;

public final class MainActivityInjector {

    public static void injectPresenter(
            MainActivity instance,
            MainPresenter presenter
    ) {
        instance.presenter = presenter;
    }
}
