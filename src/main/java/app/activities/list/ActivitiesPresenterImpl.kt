/*
 * Drives the activities list: onPause subscribes to throttled sync states, registers the view's
 * click and refresh callbacks and loads all activities. Every reload, whether from a sync state, a
 * pull-to-refresh or a finished single-activity refresh, goes through loadActivities, which shows
 * progress, then either updates the list or records the error, and hides progress. All
 * subscriptions are added to disposables.
 */
package app.activities.list

import app.activity.Activity2
import app.analytics.Analytics
import app.data.ActivityRepository
import app.data.SyncState
import app.data.WorkoutStateRepository
import app.rx.SchedulerTransformers
import app.rx.extensions.addTo
import app.ui.base.BasePresenter

class ActivitiesPresenterImpl(
        view: ActivitiesView,
        analytics: Analytics,
        private val navigator: ActivityNavigator,
        private val rxSchedulers: SchedulerTransformers,
        private val activityInteractor: ActivityRepository,
        private val loadDataInteractor: WorkoutStateRepository
) : BasePresenter<ActivitiesView>(view, analytics), ActivitiesPresenter {

    override fun onPause() {
        observeLoadData()

        view.setOnActivityClickListener(::onActivityClick)
        view.setOnActivityRefreshClickListener(::onActivityRefreshClick)
        view.setRefreshListener(::onRefresh)

        loadActivities()
    }

    private fun observeLoadData() {
        // An error on the sync state stream goes to analytics and ends this subscription, so later
        // sync states are no longer observed.
        loadDataInteractor.loadDataEmitterThrottled()
            .compose(rxSchedulers.getIoToMainTransformer())
            .onTerminateDetach()
            .subscribe(::handleLoadDataState, analytics::recordException)
            .addTo(disposables)
    }

    /**
     * LOADING and COMPLETE trigger a reload; every other sync state is ignored.
     */
    private fun handleLoadDataState(state: SyncState) {
        if (state == SyncState.LOADING || state == SyncState.COMPLETE) {
            loadActivities()
        }
    }

    private fun loadActivities() {
        activityInteractor.getAllActivities()
                .compose(rxSchedulers.getIoToMainTransformerSingle())
                .onTerminateDetach()
                .doOnSubscribe { view.showProgress() }
                .subscribe({ handleGetAllActivitiesSuccess(it) }, { handleGetAllActivitiesError(it) })
                .addTo(disposables)
    }

    private fun handleGetAllActivitiesSuccess(items: List<Activity2>) {
        // An empty result only shows the empty view; showActivities is not called, so the adapter
        // keeps whatever items it had.
        if (items.isEmpty()) {
            view.showEmptyView(true)
        } else {
            view.showEmptyView(false)
            view.showActivities(items)
        }
        view.hideProgress()
    }

    private fun handleGetAllActivitiesError(e: Throwable) {
        // The empty view and the current list are left as they were.
        analytics.recordException(e)
        view.hideProgress()
    }

    private fun onActivityClick(activityId: Long) {
        analytics.click("activity_view")
        navigator.openActivity(activityId)
    }

    private fun onActivityRefreshClick(activityId: Long) {
        analytics.click("activity_refresh")

        // On completion the whole list is reloaded rather than the single item; on failure the
        // error is only recorded.
        activityInteractor.refreshActivityDetails(activityId)
                .compose(rxSchedulers.getIoToMainTransformerCompletable())
                .onTerminateDetach()
                .subscribe(::loadActivities, analytics::recordException)
                .addTo(disposables)
    }

    private fun onRefresh() {
        analytics.event("refresh_activity")
        loadActivities()
    }
}
