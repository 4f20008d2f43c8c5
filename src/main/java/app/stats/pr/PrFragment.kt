/*
 * Shows personal-record stats in a swipe-to-refresh list and passes user actions to the presenter.
 * initViews builds a PrModule.Factory around this fragment and injects the presenter.
 * onViewCreated then sets up the list and calls presenter.onPause, which subscribes to data, hands
 * back the refresh and click callbacks, and starts the first load. The presenter changes the
 * screen only through the PrView methods here.
 */
package app.stats.pr

import android.os.Bundle
import android.view.View
import app.data.StatsItem
import app.di.AppComponent
import ui.stats.adapter.StatsAdapter
import app.ui.base.MvpFragment
import app.ui.extensions.setVisible
import app.ui.extensions.setupRecyclerView
import com.ixvivia.sstats.R
import kotlinx.android.synthetic.main.fragment_stats.*

class PrFragment : MvpFragment<PrPresenter>(), PrView {

    companion object {

        fun newInstance(): PrFragment {
            return PrFragment()
        }
    }

    // lateinit: the inject call in initViews assigns it, and reading it before then throws
    // UninitializedPropertyAccessException.
    override lateinit var presenter: PrPresenter

    override val screenName = "stats_prs"

    override val layoutResId: Int = R.layout.fragment_stats

    private val adapter = StatsAdapter()

    override fun initViews() {
        AppComponent.instance
            .plusActivityDetailSubcomponent(PrModule.Factory(this))
            .inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupViews()
        // Runs after setupViews, so the adapter is attached to the list before any loaded items
        // reach it.
        presenter.onPause()
    }

    private fun setupViews() {
        list.setupRecyclerView(false)
        list.adapter = adapter

        swipeRefresh.setColorSchemeResources(R.color.accent_color)
    }

    override fun hideProgress() {
        // Only stops the pull-to-refresh spinner. The presenter calls it after both successful and
        // failed loads.
        swipeRefresh.isRefreshing = false
    }

    override fun setRefreshListener(callback: () -> Unit) {
        swipeRefresh.setOnRefreshListener {
            callback()
        }
    }

    override fun showEmptyView(show: Boolean) {
        empty_view.setVisible(show)
    }

    override fun showStats(items: List<StatsItem>) {
        adapter.setItems(items)
    }

    override fun setClickListeners(
        distanceClickListener: (String, String) -> Unit,
        activityClickListener: (Long) -> Unit
    ) {
        adapter.setDistanceClickListener(distanceClickListener)
        adapter.setActivityClickListener(activityClickListener)
    }
}
