/*
 * Shows total stats by sport in a swipe-to-refresh list. It is built like the personal-record
 * screen but has a single sport-type click handler. initViews injects the presenter through
 * SportModule.Factory. onViewCreated sets up the list and calls presenter.onPause, which wires the
 * refresh and click callbacks and starts loading.
 */
package app.stats.sport

import android.os.Bundle
import android.view.View
import app.data.StatsItem
import app.activity.ActivityStats
import app.di.AppComponent
import ui.stats.adapter.StatsAdapter
import app.ui.base.MvpFragment
import app.ui.extensions.setVisible
import app.ui.extensions.setupRecyclerView
import com.ixvivia.sstats.R
import kotlinx.android.synthetic.main.fragment_stats.*

class SportFragment : MvpFragment<SportPresenter>(), SportView {

    companion object {

        fun newInstance(): SportFragment {
            return SportFragment()
        }
    }

    // lateinit, set by the inject call in initViews; reading it earlier throws.
    override lateinit var presenter: SportPresenter

    override val screenName = "stats_totals"

    override val layoutResId: Int = R.layout.fragment_stats

    private val adapter = StatsAdapter()

    override fun initViews() {
        AppComponent.instance
            .plusSportSubcomponent(SportModule.Factory(this))
            .inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupViews()
        presenter.onPause()
    }

    private fun setupViews() {
        list.setupRecyclerView(false)
        list.adapter = adapter

        swipeRefresh.setColorSchemeResources(R.color.accent_color)
    }

    override fun hideProgress() {
        swipeRefresh.isRefreshing = false
    }

    override fun setSportTypeClickListener(listener: (ActivityStats.StatType, String) -> Unit) {
        // Passed straight to the adapter. The presenter's handler logs the click and opens that
        // sport's history.
        adapter.setStatsClickListener(listener)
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
        // Scrolling to the top after every new list means that a refresh or a reload triggered by
        // sync returns the view to the first item.
        list.scrollToPosition(0)
    }
}
