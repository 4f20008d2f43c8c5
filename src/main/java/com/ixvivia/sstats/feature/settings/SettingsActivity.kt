/*
 * Settings screen built from MenuItemView rows whose behavior the presenter supplies through
 * SettingsView. Each listener setter looks its row up by id and wraps the given callback in a
 * throttled click listener, and the text setters write into rows, so the presenter never touches
 * views directly. The presenter comes from a Dagger subcomponent built in initContent and is first
 * called in onCreate. Some rows, like units, are both written to and tapped, and load_activities
 * can be disabled.
 */
package com.ixvivia.sstats.feature.settings

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.ixvivia.design.widget.MenuItemView
import com.ixvivia.sstats.R
import app.di.AppComponent
import app.ui.base.AdBannerMvpActivity
import app.ui.extensions.setOnThrottledClickListener
import javax.inject.Inject

class SettingsActivity : AdBannerMvpActivity<SettingsPresenter>(), SettingsView {

    override val screenName = "settings"

    @Inject
    override lateinit var presenter: SettingsPresenter

    override val layoutResId = R.layout.activity_settings

    /**
     * presenter is lateinit, so this call throws unless initContent has already injected it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        presenter.onPause()
    }

    /**
     * Builds the settings subcomponent around this activity and injects presenter from it.
     */
    override fun initContent() {
        AppComponent.instance
                .plusSettingsScreenSubcomponent(SettingsComponent.SettingsModule(this))
                .inject(this)
    }

    override fun setOnProfileClickListener(callback: () -> Unit) {
        findViewById<MenuItemView>(R.id.view_profile).setOnThrottledClickListener {
            callback()
        }
    }

    override fun setOnUnitsClickListener(callback: () -> Unit) {
        findViewById<MenuItemView>(R.id.units).setOnThrottledClickListener {
            callback()
        }
    }

    override fun setOnLoadActivitiesClickListener(callback: () -> Unit) {
        findViewById<MenuItemView>(R.id.load_activities).setOnThrottledClickListener {
            callback()
        }
    }

    override fun setOnRefreshProfileClickListener(callback: () -> Unit) {
        findViewById<MenuItemView>(R.id.refresh_profile).setOnThrottledClickListener {
            callback()
        }
    }

    override fun setOnShareAppClickListener(callback: () -> Unit) {
        findViewById<MenuItemView>(R.id.share_app).setOnThrottledClickListener {
            callback()
        }
    }

    override fun setOnPrivacyPolicyClickListener(callback: () -> Unit) {
        findViewById<MenuItemView>(R.id.privacy_policy).setOnThrottledClickListener {
            callback()
        }
    }

    override fun setOnHelpClickListener(callback: () -> Unit) {
        findViewById<MenuItemView>(R.id.help).setOnThrottledClickListener {
            callback()
        }
    }

    override fun setOnRateAppClickListener(callback: () -> Unit) {
        findViewById<MenuItemView>(R.id.rate_app).setOnThrottledClickListener {
            callback()
        }
    }

    override fun setOnFeedbackClickListener(callback: () -> Unit) {
        findViewById<MenuItemView>(R.id.feedback).setOnThrottledClickListener {
            callback()
        }
    }

    override fun setOnChangeLogClickListener(callback: () -> Unit) {
        findViewById<MenuItemView>(R.id.change_log).setOnThrottledClickListener {
            callback()
        }
    }

    override fun setOnOpenSourceLibrariesClickListener(callback: () -> Unit) {
        findViewById<MenuItemView>(R.id.open_source_libraries).setOnThrottledClickListener {
            callback()
        }
    }

    override fun setOnMoreFromDeveloperClickListener(callback: () -> Unit) {
        findViewById<MenuItemView>(R.id.more_from_developer).setOnThrottledClickListener {
            callback()
        }
    }

    /**
     * Sets the primary text of the same units row that setOnUnitsClickListener makes tappable.
     */
    override fun showUnits(value: String) {
        findViewById<MenuItemView>(R.id.units).setPrimaryText(value)
    }

    /**
     * Writes to the about row, which gets no click listener in this class.
     */
    override fun showSecondaryInfo(value: String) {
        findViewById<MenuItemView>(R.id.about).setSecondaryText(value)
    }

    /**
     * Like the other rows, disconnect only forwards taps; what disconnecting does is up to the
     * callback.
     */
    override fun setOnDisconnectClickListener(callback: () -> Unit) {
        findViewById<MenuItemView>(R.id.disconnect).setOnThrottledClickListener {
            callback()
        }
    }

    /**
     * A disabled View ignores taps, so the listener from setOnLoadActivitiesClickListener stays
     * attached but stops firing; nothing here enables the row again.
     */
    override fun disableLoadActivities() {
        findViewById<MenuItemView>(R.id.load_activities).isEnabled = false
    }

    companion object {

        /**
         * Carries no extras, since this screen needs nothing passed in.
         */
        fun newIntent(context: Context): Intent {
            return Intent(context, SettingsActivity::class.java)
        }
    }
}
