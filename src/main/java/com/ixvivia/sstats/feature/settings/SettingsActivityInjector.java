/*
 * Sets a SettingsActivity's presenter field from outside the activity.
 */
package com.ixvivia.sstats.feature.settings;

public final class SettingsActivityInjector {

    public static void injectPresenter(
            SettingsActivity instance,
            SettingsPresenter presenter
    ) {
        // Assigns directly, replacing any presenter already set.
        instance.presenter = presenter;
    }
}
