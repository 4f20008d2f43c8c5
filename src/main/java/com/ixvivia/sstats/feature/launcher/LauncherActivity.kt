/*
 * Entry screen with no content of its own. It injects its presenter, and on every start the
 * presenter sends the user to either the main screen or authorization.
 */
package com.ixvivia.sstats.feature.launcher

import android.content.Context
import android.content.Intent
import app.di.AppComponent
import app.ui.base.MvpActivity
import com.ixvivia.sstats.R

class LauncherActivity : MvpActivity<LauncherPresenter>(), LauncherView {

    override lateinit var presenter: LauncherPresenter

    override val screenName = "launcher"

    override val layoutResId: Int = R.layout.activity_launcher

    override fun onStart() {
        super.onStart()
        presenter.onPause()
    }

    override fun initContent() {
        AppComponent.instance
                .plusLauncherSubcomponent(
                        LauncherComponent.LauncherModule(this)
                )
                .inject(this)
    }

    companion object {
        fun createIntent(context: Context): Intent {
            return Intent(context, LauncherActivity::class.java).apply {
                // With both flags, any existing task for this activity is cleared, so earlier
                // screens are dropped and the launcher starts a fresh task.
                flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            }
        }
    }
}
