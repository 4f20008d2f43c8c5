/*
 * The view only needs to wire the authorize click callback.
 */
package com.ixvivia.sstats.feature.authorization

import app.ui.base.MvpView

interface AuthorizationView : MvpView {

    fun bindAuthorizeClick(callback: () -> Unit)
}
