/*
 * Hosts the main tabbed screen. It injects its presenter through the feature subcomponent, builds
 * a five-page pager with tabs, and forwards lifecycle, menu and activity-result events to the
 * presenter. The presenter calls back through the MainView methods, which switch between the
 * complete, error and loading views. Injection in initContent must fill presenter before onCreate
 * and onResume use it.
 */
package com.ixvivia.sstats.feature.main

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import app.di.AppComponent
import app.ui.extensions.setVisible
import app.ui.base.AdBannerMvpActivity
import com.google.android.material.tabs.TabLayoutMediator
import com.ixvivia.sstats.R
import javax.inject.Inject
import kotlinx.android.synthetic.main.activity_main.*

class MainActivity : AdBannerMvpActivity<MainPresenter>(), MainView {

    // Builds the explicit intent other screens use to open this activity.
    companion object {
        fun newIntent(context: Context) = Intent(context, MainActivity::class.java)
    }

    // Filled by MainComponent.inject; because it is lateinit, any read before initContent runs
    // throws UninitializedPropertyAccessException.
    @Inject
    override lateinit var presenter: MainPresenter

    override val screenName: String
        get() = "main"

    override val layoutResId: Int
        get() = R.layout.activity_main

    private lateinit var pagerAdapter: MainPagerAdapter

    // Creates the feature subcomponent with this activity as the module argument, so the
    // presenter, navigator and update helpers it builds all hold this instance. It then fills the
    // presenter field.
    override fun initContent() {
        AppComponent.instance
            .plusFeatureMainSubcomponent(MainComponent.MainModule(this))
            .inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The pager exists before presenter.onPause runs. In MainPresenterImpl that call
        // subscribes to sync state, loads the banner, may show the rating dialog and starts the
        // in-app update flow, once per creation.
        setupViewPager()
        presenter.onPause()
    }

    override fun onResume() {
        super.onResume()
        // Each resume asks the update interactor whether an update is ready to install.
        presenter.onScreenResumed()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_main, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun shouldShowHomeUp(): Boolean {
        return false
    }

    override fun onOptionsItemSelected(menuItem: MenuItem): Boolean {
        var consume = false
        // Only the settings item is consumed here; any other item falls through to the base class,
        // which decides the return value.
        if (menuItem.itemId == R.id.action_settings) {
            presenter.onSettingsClicked()
            consume = true
        }
        return consume || super.onOptionsItemSelected(menuItem)
    }

    // The four state callbacks toggle the same three views. onFailure, reached for the rescheduled
    // sync state, shows the loading view just as onLoading does.
    override fun onLoading() {
        state_complete.setVisible(false)
        state_error.setVisible(false)
        state_loading.setVisible(true)
    }

    override fun onSuccess() {
        state_complete.setVisible(true)
        state_error.setVisible(false)
        state_loading.setVisible(false)
    }

    override fun onRetry() {
        state_complete.setVisible(false)
        state_error.setVisible(true)
        state_loading.setVisible(false)
    }

    override fun onFailure() {
        state_complete.setVisible(false)
        state_error.setVisible(false)
        state_loading.setVisible(true)
    }

    /**
     * Creates the view pager with the stats, photos and activities tabs and attaches the tab
     * layout to it.
     */
    private fun setupViewPager() {
        // Tab title strings come from the pager's own context, and the activity lifecycle lets
        // FragmentStateAdapter save and restore the page fragments along with it.
        pagerAdapter = MainPagerAdapter(context = view_pager.context, supportFragmentManager, lifecycle)
        view_pager.adapter = pagerAdapter

        // The mediator asks the adapter for each tab's title by position, so the tab count follows
        // getItemCount.
        TabLayoutMediator(tab_layout, view_pager) { tab, position ->
            tab.text = pagerAdapter.getTabTitle(position)
        }.attach()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // 117 is the request code of the flexible in-app update flow
        if (requestCode == 117) {
            // A cancel or any other non-OK result is logged through the presenter; RESULT_OK needs
            // no action here.
            if (resultCode != Activity.RESULT_OK) {
                presenter.onFlexUpdateCancelled()
            }
        }
    }
}
