/*
 * Hosts the stats list screen as the view side of an MVP pair. initViews injects the presenter
 * through a subcomponent built around this fragment. onViewCreated then sets up the list and calls
 * the presenter, which installs click and refresh callbacks and pushes results back through
 * showStats, showEmptyView and hideProgress. The adapter belongs to the fragment, and it stays the
 * same object across presenter calls.
 */
package ui.stats.screen

import android.os.Bundle
import android.view.View
import app.di.AppComponent
import app.data.StatsItem
import app.ui.extensions.setVisible
import app.ui.extensions.setupRecyclerView
import app.ui.base.MvpFragment
import ui.stats.adapter.StatsAdapter
import com.ixvivia.sstats.R
import javax.inject.Inject
import kotlinx.android.synthetic.main.fragment_stats.*

class StatsFragment : MvpFragment<StatsPresenter>(), StatsView {

	override val screenName: String = "stats_other"

	protected override val layoutResId: Int = R.layout.fragment_stats

	@Inject override lateinit var presenter: StatsPresenter

	// Created with the fragment, so listeners set through setClickListeners survive later calls to
	// setItems.
	private val adapter = StatsAdapter()

	private fun setupList() {
		list.setupRecyclerView(false)
		list.adapter = adapter
		swipeRefresh.setColorSchemeResources(R.color.accent_color)
	}

	override fun initViews() {
		// Fills the lateinit presenter; it has to run before anything reads presenter, or that
		// read throws.
		AppComponent.instance
				.plusStatsSubcomponent(StatsModule.Provider(this))
				.inject(this)
	}

	override fun hideProgress() {
		// Ends the pull-to-refresh spinner on both the success path and the error path.
		swipeRefresh.isRefreshing = false
	}

	override fun setRefreshCallback(callback: () -> Unit) {
		swipeRefresh.setOnRefreshListener { callback() }
	}

	override fun showEmptyView(visible: Boolean) {
		empty_view.setVisible(visible)
	}

	override fun showStats(items: List<StatsItem>) {
		adapter.setItems(items)
		// After the new items replace the old ones, the list jumps back to the first row.
		list.scrollToPosition(0)
	}

	override fun setClickListeners(
                distanceClickListener: (String, String) -> Unit, activityClickListener: (Long) -> Unit
        ) {
		adapter.setDistanceClickListener(distanceClickListener)
		adapter.setActivityClickListener(activityClickListener)
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		setupList()
		// In StatsPresenterImpl this call sets the click and refresh callbacks, subscribes to sync
		// state and starts the first load. The list must already have its adapter, because results
		// come back through showStats.
		presenter.onPause()
	}

	companion object {

		fun newInstance(): StatsFragment {
			return StatsFragment()
		}
	}
}
