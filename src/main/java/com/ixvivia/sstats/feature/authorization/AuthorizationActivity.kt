/*
 * Shows the authorization screen and forwards its single card click to the presenter. It gets its
 * presenter by building a feature subcomponent from the app-wide component and injecting itself.
 * It also implements AuthorizationView, so the presenter drives it through bindAuthorizeClick.
 */
package com.ixvivia.sstats.feature.authorization

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.google.android.material.card.MaterialCardView
import com.ixvivia.sstats.R
import javax.inject.Inject
import app.di.AppComponent
import app.ui.base.MvpActivity
import app.ui.extensions.setOnThrottledClickListener

class AuthorizationActivity : MvpActivity<AuthorizationPresenter>(), AuthorizationView {

    // Injected in initContent()
    @Suppress("LateinitUsage")
    @Inject
    override lateinit var presenter: AuthorizationPresenter

    override val screenName = "authorization"

    override val layoutResId = R.layout.activity_authorization

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        presenter.onPause()
    }

    override fun initContent() {
        // The module is given this activity, so the presenter receives it as its view and the
        // navigator uses it to start screens. inject then fills presenter.
        val component = AppComponent.instance.plusAuthorizationSubcomponent(
            AuthorizationComponent.AuthorizationModule(this)
        )
        component.inject(this)
    }

    /**
     * Looks up the card each time it is called. The throttled listener limits how fast repeated
     * taps can fire the presenter's callback.
     */
    override fun bindAuthorizeClick(callback: () -> Unit) {
        val authorize = findViewById<MaterialCardView>(R.id.authorize)
        authorize.setOnThrottledClickListener { callback() }
    }

    companion object {

        /**
         * Callers start this screen through this intent.
         */
        fun createIntent(context: Context) = Intent(context, AuthorizationActivity::class.java)
    }
}
