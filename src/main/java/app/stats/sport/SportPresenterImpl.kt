/*
 * Loads total stats per sport and keeps the SportView in step with them. It mirrors the
 * personal-record presenter, except that it reads getTotalStats and has one click path. onPause
 * subscribes to throttled sync states, gives the view its click and refresh callbacks, then loads
 * once. Pull-to-refresh and LOADING or COMPLETE states load again. Subscriptions go through
 * rxSchedulers' io-to-main transformers and are added to disposables.
 */
package app.stats.sport

import app.analytics.Analytics
import app.data.ActivitySource
import app.data.StatsItem
import app.data.SyncState
import app.data.WorkoutStateRepository
import app.activity.ActivityStats
import app.rx.SchedulerTransformers
import app.rx.extensions.addTo
import app.ui.base.BasePresenter

class SportPresenterImpl(
    view: SportView,
    analytics: Analytics,
    private val navigator: SportNavigator,
    private val rxSchedulers: SchedulerTransformers,
    private val statsInteractor: ActivitySource,
    private val loadDataInteractor: WorkoutStateRepository
) : BasePresenter<SportView>(view, analytics), SportPresenter {

    override fun onPause() {
        observeLoadData()

        view.setSportTypeClickListener(::onSportTypeClick)
        view.setRefreshListener(::onRefresh)

        loadStats()
    }

    private fun loadStats() {
        // Each call makes a fresh Single, so overlapping refreshes each deliver their own result.
        // onTerminateDetach releases the chain's references when it ends or is disposed.
        statsInteractor.getTotalStats()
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
     * An empty result shows only the empty view and leaves the adapter untouched. The spinner
     * stops in every case, as it does on the error path.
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
            loadStats()
        }
    }

    private fun onSportTypeClick(statType: ActivityStats.StatType, type: String) {
        analytics.click("stats_sport_type", type)
        navigator.openSportHistory(statType, type)
    }
}
