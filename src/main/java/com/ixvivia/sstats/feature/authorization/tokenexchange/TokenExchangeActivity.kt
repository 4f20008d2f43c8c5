/*
 * Receives the authorization redirect, reads the code, scope and state query parameters from the
 * launching intent's data URI and hands them to the presenter, which decides what happens next.
 * The presenter is lateinit and is set only by the injection in initContent, so the call in
 * onCreate after super.onCreate needs that injection to have run first; otherwise Kotlin throws
 * UninitializedPropertyAccessException.
 */
package com.ixvivia.sstats.feature.authorization.tokenexchange

import android.os.Bundle
import android.widget.Toast
import app.di.AppComponent
import app.ui.base.MvpActivity
import com.ixvivia.sstats.R

class TokenExchangeActivity : MvpActivity<TokenExchangePresenter>(), TokenExchangeView {

    override val screenName = "token_exchange"

    private val layoutId = R.layout.activity_token_exchange

    override lateinit var presenter: TokenExchangePresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing intent, data URI or parameter yields null instead of throwing, and the
        // presenter treats a null code or scope as an empty callback.
        val code = intent?.data?.getQueryParameter("code")
        val scope = intent?.data?.getQueryParameter("scope")
        val state = intent?.data?.getQueryParameter("state")
        presenter.onAuthorizationCallback(code, scope, state)
    }

    override fun showMessage(message: String) {
        Toast.makeText(this, message, Toast.LENGTH_LONG).show()
    }

    override val layoutResId = layoutId

    override fun initContent() {
        AppComponent.instance
            .plusTokenExchangeSubcomponent(TokenExchangeModule.Providers(this))
            .inject(this)
    }
}
