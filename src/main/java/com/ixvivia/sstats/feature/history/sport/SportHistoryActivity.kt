/*
 * Shows the recorded activities for one sport and forwards list clicks to the presenter. Callers
 * start it through newIntent, which stores a stat type and a sport name as extras. initContent
 * reads these back and builds the feature's Dagger subcomponent, which injects the presenter.
 * After creation the presenter takes over: it sets the title and the adapter's click callbacks,
 * then pushes loaded items into the adapter.
 */
package com.ixvivia.sstats.feature.history.sport

import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.activity.Activity2
import app.activity.ActivityStats
import app.di.AppComponent
import app.ui.extensions.setupRecyclerView
import app.activities.list.ActivitiesAdapter
import app.ui.base.AdBannerMvpActivity
import com.ixvivia.sstats.R
import kotlinx.android.synthetic.main.activity_sport_history.*

class SportHistoryActivity : AdBannerMvpActivity<SportHistoryPresenter>(), SportHistoryView {

    override lateinit var presenter: SportHistoryPresenter

    override val screenName = "sport_history"

    override val layoutResId: Int = R.layout.activity_sport_history

    // Created with the activity, so it already exists when the presenter registers callbacks on
    // it.
    private val adapter = ActivitiesAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupList()

        // The presenter is lateinit, so it must be injected by this point or Kotlin throws. This
        // call sets the title and listeners and starts loading the list.
        presenter.onPause()
    }

    private fun setupList() {
        list.setupRecyclerView()
        list.adapter = adapter
    }

    // Both extras are required; the non-null assertions throw when the screen is started without
    // newIntent.
    override fun initContent() {
        // The cast requires StatType to be Serializable, matching how newIntent stores it.
        val type = intent?.extras?.getSerializable(EXTRA_ID)!! as ActivityStats.StatType
        val sport = intent?.extras?.getString(SPORT)!!

        AppComponent.instance
            .plusSportHistorySubcomponent(SportHistoryComponent.SportHistoryModule(this, type, sport))
            .inject(this)
    }

    override fun setTitle(name: String) {
        // For example, the name Ride gives the screen title string, then " - ", then Ride.
        setToolbarTitle(getString(R.string.screen_sport_history) + " - " + name)
    }
    override fun setOnActivityRefreshClickListener(callback: (Long) -> Unit) {
        adapter.setRefreshClickListener(callback)
    }

    override fun setOnActivityClickListener(callback: (Long) -> Unit) {
        adapter.setActivityClickListener(callback)
    }

    override fun showActivities(items: List<Activity2>) {
        adapter.updateItems(items)
    }

    companion object {
        private const val EXTRA_ID = "acmeapps.extra.ID"
        private const val SPORT = "acmeapps.extra.SPORT"

        fun newIntent(context: Context, id: ActivityStats.StatType, sport: String): Intent {
            return Intent(context, SportHistoryActivity::class.java).apply {
                putExtra(EXTRA_ID, id)
                putExtra(SPORT, sport)
            }
        }
    }
}
