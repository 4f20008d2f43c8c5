/*
 * Drives the sport history screen. On start it loads the banner ad, registers the list callbacks,
 * sets the title to the sport name and fetches that sport's activities. Fetches run on the IO
 * scheduler and deliver on the main thread, and progress stays visible until success or error. A
 * refresh click refreshes one activity's details and, once that completes, reloads the whole list.
 */
package com.ixvivia.sstats.feature.history.sport

import app.ads.AdAnalyticsListener
import app.ads.AdUnitProvider
import app.analytics.Analytics
import app.data.ActivityRepository
import app.activity.Activity2
import app.activity.ActivityStats
import app.rx.extensions.addTo
import app.rx.SchedulerTransformers
import app.ui.base.BasePresenter

class SportHistoryPresenterImpl(
        view: SportHistoryView,
        analytics: Analytics,

        private val navigator: ActivityNavigator,
        private val rxSchedulers: SchedulerTransformers,
        private val id: ActivityStats.StatType,
        private val sport: String,
        private val activityInteractor: ActivityRepository,
        private val adsConfig: AdUnitProvider

) : BasePresenter<SportHistoryView>(view, analytics), SportHistoryPresenter {

    /**
     * Each call registers the callbacks again and starts another fetch, whose subscription is
     * added to disposables.
     */
    override fun onPause() {
        view.loadAd(adsConfig.getBannerAdUnitId(), AdAnalyticsListener(analytics))

        view.setOnActivityClickListener(::onActivityClick)
        view.setOnActivityRefreshClickListener(::onActivityRefreshClick)
        view.setTitle(sport)
        loadActivities()
    }

    /**
     * Progress appears at subscription, before any result arrives. onTerminateDetach lets the
     * chain drop its references to these callbacks once it ends or is disposed.
     */
    private fun loadActivities() {
        activityInteractor.getAllActivitiesBySport(sport)
                .compose(rxSchedulers.getIoToMainTransformerSingle())
                .onTerminateDetach()
                .doOnSubscribe { view.showProgress() }
                .subscribe(
                        { handleGetAllActivitiesBySportSuccess(it) },
                        { handleGetAllActivitiesBySportError(it) }
                )
                .addTo(disposables)
    }

    private fun handleGetAllActivitiesBySportError(throwable: Throwable) {
        analytics.recordException(throwable)
        view.hideProgress()
    }

    private fun handleGetAllActivitiesBySportSuccess(list: List<Activity2>) {
        view.showActivities(list)
        view.hideProgress()
    }

    private fun onActivityClick(activityId: Long) {
        analytics.click("activity_history_view")
        navigator.openActivityDetails(activityId)
    }

    private fun onActivityRefreshClick(activityId: Long) {
        analytics.click("activity_history_refresh")
        // A failed refresh is only recorded: the list is not reloaded and no progress is shown.
        activityInteractor.refreshActivityDetails(activityId)
                .compose(rxSchedulers.getIoToMainTransformerCompletable())
                .onTerminateDetach()
                .subscribe(::loadActivities, analytics::recordException)
                .addTo(disposables)
    }
}
