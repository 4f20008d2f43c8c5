/*
 * Adds nothing to MvpView, whose members are all the presenter calls.
 */
package com.ixvivia.sstats.feature.authorization.tokenexchange

import app.ui.base.MvpView

interface TokenExchangeView : MvpView {
}
