/*
 * Assigns the supplied presenter directly to the activity's presenter field, replacing any earlier
 * one.
 */
package com.ixvivia.sstats.feature.history.pr;

public final class PrHistoryActivityInjector {

    public static void injectPresenter(
            PrHistoryActivity instance,
            PrHistoryPresenter presenter
    ) {
        instance.presenter = presenter;
    }
}
