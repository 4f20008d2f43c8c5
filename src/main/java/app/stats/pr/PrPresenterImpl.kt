/*
 * Loads personal-record stats and keeps the PrView in step with them. onPause starts everything:
 * it subscribes to throttled sync states, gives the view its click and refresh callbacks, then
 * loads once. Later loads come from pull-to-refresh or from LOADING and COMPLETE sync states.
 * Every subscription goes through rxSchedulers' io-to-main transformers and is added to the base
 * class's disposables.
 */
package app.stats.pr

import app.analytics.Analytics
import app.data.ActivitySource
import app.data.StatsItem
import app.data.SyncState
import app.data.WorkoutStateRepository
import app.rx.SchedulerTransformers
import app.rx.extensions.addTo
import app.ui.base.BasePresenter

class PrPresenterImpl(
    view: PrView,
    analytics: Analytics,
    private val navigator: PrNavigator,
    private val rxSchedulers: SchedulerTransformers,
    private val statsInteractor: ActivitySource,
    private val loadDataInteractor: WorkoutStateRepository
) : BasePresenter<PrView>(view, analytics), PrPresenter {

    override fun onPause() {
        observeLoadData()

        view.setClickListeners(::onDistanceClick, ::onActivityClick)
        view.setRefreshListener(::onRefresh)

        loadStats()
    }

    private fun loadStats() {
        // Each call makes a new Single subscription. onTerminateDetach drops the chain's
        // references once it ends or is disposed, so a finished load keeps no hold on the view.
        statsInteractor.getPrStats()
            .compose(rxSchedulers.getIoToMainTransformerSingle())
            .onTerminateDetach()
            .subscribe(::handleStatsSuccess, ::handleStatsError)
            .addTo(disposables)
    }

    private fun onRefresh() {
        loadStats()
    }

    private fun handleStatsError(e: Throwable) {
        analytics.recordException(e)
        view.hideProgress()
    }

    /**
     * Example: three items hide the empty view and show the list. An empty list only shows the
     * empty view, and showStats is not called. In both cases the spinner stops.
     */
    private fun handleStatsSuccess(list: List<StatsItem>) {
        if (list.isEmpty()) {
            view.showEmptyView(true)
        } else {
            view.showEmptyView(false)
            view.showStats(list)
        }
        view.hideProgress()
    }

    private fun observeLoadData() {
        loadDataInteractor.loadDataEmitterThrottled()
            .compose(rxSchedulers.getIoToMainTransformer())
            .onTerminateDetach()
            .subscribe(::handleLoadState, analytics::recordException)
            .addTo(disposables)
    }

    // Reloads the stats whenever a data load is reported
    private fun handleLoadState(state: SyncState) {
        // LOADING and COMPLETE trigger a reload; every other state is ignored.
        if (state == SyncState.LOADING || state == SyncState.COMPLETE) {
            // A sync that reports LOADING and then COMPLETE therefore runs two loads.
            loadStats()
        }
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
