/*
 * Sets a PhotoActivity's presenter field from outside the activity.
 */
package com.ixvivia.sstats.feature.photo;

public final class PhotoActivityInjector {

    public static void injectPresenter(
            PhotoActivity instance,
            PhotoPresenter presenter
    ) {
        // Assigns directly, replacing any presenter already set.
        instance.presenter = presenter;
    }
}
