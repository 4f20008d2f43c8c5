/*
 * Stores the given presenter in the activity's presenter field by direct assignment, replacing any
 * value already there.
 */
package com.ixvivia.sstats.feature.authorization;

public final class AuthorizationActivityInjector {

    public static void injectPresenter(
            AuthorizationActivity instance,
            AuthorizationPresenter presenter
    ) {
        instance.presenter = presenter;
    }
}
