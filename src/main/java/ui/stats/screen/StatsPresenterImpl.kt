/*
 * Drives the stats screen. It loads the list from ActivitySource and reloads it whenever the
 * sync-state stream reports LOADING or COMPLETE. Results are turned into view calls: either the
 * empty view, or the list followed by hiding progress. Clicks are recorded in analytics before
 * navigating. Every subscription goes into the shared disposables owned by BasePresenter.
 */
package ui.stats.screen

import app.analytics.Analytics
import app.rx.SchedulerTransformers
import app.data.ActivitySource
import app.data.StatsItem
import app.data.SyncState
import app.data.WorkoutStateRepository
import app.rx.extensions.addTo
import app.ui.base.BasePresenter

class StatsPresenterImpl(view: StatsView,
    analytics: Analytics,
    private val navigator: StatsNavigator,
    private val rxSchedulers: SchedulerTransformers,
    private val statsInteractor: ActivitySource,
    private val loadDataInteractor: WorkoutStateRepository
) : BasePresenter<StatsView>(view, analytics), StatsPresenter {

	/**
	 * Performs all setup. Each call adds another sync subscription and sets the callbacks again,
	 * so more than one call means duplicate reloads.
	 */
	override fun onPause() {
		subscribeToLoadData()
		view.setClickListeners({ distance, distanceName ->
			onDistanceClick(distance, distanceName)
		}, { activityId ->
			onActivityClick(activityId)
		})
		view.setRefreshCallback {
			this.onRefresh()
		}
		// Loads once right away instead of waiting for the first sync event.
		loadStats()
	}

	private fun onRefresh() {
		loadStats()
	}

	private fun handleGetStatsError(e: Throwable) {
		analytics.recordException(e)
		view.hideProgress()
	}

	private fun handleGetStatsSuccess(stats: List<StatsItem>) {
		// With an empty result the empty view is shown and the adapter keeps its previous items.
		// With three items, the empty view is hidden and all three are passed to showStats.
		if (stats.isEmpty()) {
			view.showEmptyView(true)
		} else {
			view.showEmptyView(false)
			view.showStats(stats)
		}
		view.hideProgress()
	}

	private fun handleLoadDataState(state: SyncState) {
        // LOADING and COMPLETE trigger a reload. Every other state is ignored.
        when (state) {
            SyncState.LOADING, SyncState.COMPLETE -> loadStats()
            else -> {}
        }
	}

	private fun subscribeToLoadData() {
		// Throttling upstream limits how often sync events can start a reload. Errors are only
		// recorded, and they end this subscription.
		loadDataInteractor.loadDataEmitterThrottled()
				.compose(rxSchedulers.getIoToMainTransformer())
				.onTerminateDetach()
				.subscribe(::handleLoadDataState, analytics::recordException)
				.addTo(disposables)
	}

	private fun loadStats() {
		// Each load, whether from setup, refresh or a sync event, adds its own disposable;
		// overlapping loads are not cancelled.
		statsInteractor.getOtherStats()
				.compose(rxSchedulers.getIoToMainTransformerSingle())
				.onTerminateDetach()
				.subscribe({ handleGetStatsSuccess(it) }, { handleGetStatsError(it) })
				.addTo(disposables)
	}

	private fun onActivityClick(activityId: Long) {
		analytics.click("stats_activity")
		navigator.openActivity(activityId)
	}

	private fun onDistanceClick(distance: String, distanceName: String) {
		analytics.click("stats_distance", distanceName)
		navigator.openDistance(distance, distanceName)
	}
}
