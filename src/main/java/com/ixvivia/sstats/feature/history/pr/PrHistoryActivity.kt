/*
 * Shows the history of personal records for one distance, with an ad banner. The distance key and
 * display name come from the extras written by newIntent and go into the subcomponent in
 * initContent, which injects the presenter. onCreate then calls the presenter's onPause, which
 * loads the banner, sets the title and fetches the records. The results come back through
 * showTitle and showPrs.
 */
package com.ixvivia.sstats.feature.history.pr

import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.di.AppComponent
import app.activity.PersonalRecord
import app.ui.extensions.setupRecyclerView
import app.ui.base.AdBannerMvpActivity
import com.ixvivia.sstats.R
import kotlinx.android.synthetic.main.activity_pr_history.list

class PrHistoryActivity : AdBannerMvpActivity<PrHistoryPresenter>(), PrHistoryView {

    override val screenName = "pr_history"

    override val layoutResId = R.layout.activity_pr_history

    companion object {

        fun newIntent(
            context: Context,
            distance: String,
            distanceName: String
        ): Intent = Intent(context, PrHistoryActivity::class.java).apply {
            // These keys must match the ones initContent reads, or its !! throws.
            putExtra("ixvivia.extra.DISTANCE", distance)
            putExtra("ixvivia.extra.DISTANCE_NAME", distanceName)
        }

    }

    override lateinit var presenter: PrHistoryPresenter

    private lateinit var adapter: PrHistoryAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        presenter.onPause()
    }

    override fun showTitle(name: String) {
        val title = getString(R.string.screen_pr_history) + " - " + name
        setToolbarTitle(title)
    }

    override fun showPrs(items: List<PersonalRecord>, clickListener: (Long) -> Unit) {
        // A new adapter is created on each call and bound to the given click listener, replacing
        // any earlier one on the list.
        adapter = PrHistoryAdapter(clickListener)
        list.setupRecyclerView()
        list.adapter = adapter
        adapter.submitList(items)
    }

    override fun initContent() {
        // Both extras are required. A missing intent, extras bundle or key makes !! throw
        // NullPointerException before any injection happens.
        val distance = intent?.extras?.getString("ixvivia.extra.DISTANCE")!!
        val distanceName = intent?.extras?.getString("ixvivia.extra.DISTANCE_NAME")!!
        AppComponent.instance
            .plusPersonalRecordsSubcomponent(PrHistoryModule.Providers(this, distance, distanceName))
            .inject(this)
    }

}
