/*
 * Sets the activity's presenter field to the given presenter by plain assignment, overwriting any
 * previous value.
 */
package com.ixvivia.sstats.feature.history.sport;

public final class SportHistoryActivityInjector {

    public static void injectPresenter(
            SportHistoryActivity instance,
            SportHistoryPresenter presenter
    ) {
        instance.presenter = presenter;
    }
}
