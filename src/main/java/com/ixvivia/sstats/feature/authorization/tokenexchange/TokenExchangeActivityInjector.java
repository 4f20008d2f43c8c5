/*
 * Injects a presenter by assigning it directly to the activity's presenter field, overwriting any
 * earlier reference.
 */
package com.ixvivia.sstats.feature.authorization.tokenexchange;

public final class TokenExchangeActivityInjector {

    public static void injectPresenter(
            TokenExchangeActivity instance,
            TokenExchangePresenter presenter
    ) {
        instance.presenter = presenter;
    }
}
