/*
 * Loads the personal records for one distance and hands them to the view together with a click
 * handler that opens the tapped record's activity. All the work starts in onPause, which requests
 * the banner ad, sets the title from the distance name and subscribes to the interactor's records.
 * Progress is shown on subscribe and hidden on both success and failure, and failures are only
 * recorded.
 */
package com.ixvivia.sstats.feature.history.pr

import app.ads.AdAnalyticsListener
import app.ads.AdUnitProvider
import app.analytics.Analytics
import app.data.PersonalRecordInteractor
import app.activity.PersonalRecord
import app.rx.extensions.addTo
import app.rx.SchedulerTransformers
import app.ui.base.BasePresenter

class PrHistoryPresenterImpl(
    view: PrHistoryView,
    analytics: Analytics,
    private val navigator: PrHistoryNavigator,
    private val rxSchedulers: SchedulerTransformers,
    private val distance: String,
    private val distanceName: String,
    private val personalRecordInteractor: PersonalRecordInteractor,
    private val adsConfig: AdUnitProvider
) : BasePresenter<PrHistoryView>(view, analytics), PrHistoryPresenter {

    private fun handleLoadError(e: Throwable) {
        analytics.recordException(e)
        view.hideProgress()
    }

    private fun showPrList(list: List<PersonalRecord>) {
        view.showPrs(list, ::onPrClick)
        view.hideProgress()
    }

    private fun loadPrs() {
        // Records are looked up by the distance key, not the display name. The subscription joins
        // the disposables, so disposing them cancels the load.
        personalRecordInteractor.getPrsByName(distance)
            .compose(rxSchedulers.getIoToMainTransformerSingle())
            .onTerminateDetach()
            .doOnSubscribe { view.showProgress() }
            .subscribe(
                { showPrList(it) },
                { handleLoadError(it) }
            )
            .addTo(disposables)
    }

    private fun onPrClick(id: Long) {
        analytics.click("pr")
        navigator.openActivity(id)
    }

    override fun onPause() {
        // load banner
        view.loadAd(
            adsConfig.getBannerAdUnitId(),
            AdAnalyticsListener(analytics)
        )

        // set activity title
        view.showTitle(distanceName)

        loadPrs()
    }

}
