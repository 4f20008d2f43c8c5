/*
 * Presenter contract that takes the redirect's code, scope and state, each possibly null.
 */
package com.ixvivia.sstats.feature.authorization.tokenexchange

import app.ui.base.Presenter

interface TokenExchangePresenter : Presenter {

    fun onAuthorizationCallback(code: String?, scope: String?, state: String?)

}
