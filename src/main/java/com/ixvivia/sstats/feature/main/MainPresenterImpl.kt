/*
 * Drives the main screen. onPause starts the sync-state subscription, the banner ad, the rating
 * and version checks and the in-app update flow, while the other methods log clicks and update
 * events. Sync states are mapped to MainView callbacks on the main thread, and the subscription is
 * held in the base presenter's disposables. The rating dialog can appear only when AppVersion
 * already has a stored version and reports no update.
 */
package com.ixvivia.sstats.feature.main

import android.content.DialogInterface
import app.ads.AdAnalyticsListener
import app.ads.AdUnitProvider
import app.analytics.Analytics
import app.data.SyncState
import app.data.WorkoutStateRepository
import app.update.dialog.UpdateDialog
import app.rx.extensions.addTo
import app.rx.SchedulerTransformers
import app.ui.base.BasePresenter
import app.util.InAppUpdateInteractor
import app.update.version.AppVersion

class MainPresenterImpl(
    view: MainView,
    analytics: Analytics,
    private val navigator: MainNavigator,
    private val rxSchedulers: SchedulerTransformers,
    private val appRater: UpdateDialog,
    private val updater: AppVersion,
    private val adsConfig: AdUnitProvider,
    private val loadDataInteractor: WorkoutStateRepository,
    private val inAppUpdateInteractor: InAppUpdateInteractor
) : BasePresenter<MainView>(view, analytics), MainPresenter {

    override fun onSettingsClicked() {

        analytics.click("settings")
        navigator.openSettings()
    }

    override fun onFlexUpdateCancelled() {
        analytics.event("flex_update_cancelled")
    }

    /**
     * MainActivity calls this from onCreate, so everything here runs once per activity creation.
     */
    override fun onPause() {
        subscribeToLoadData()
        view.loadAd(adsConfig.getBannerAdUnitId(), AdAnalyticsListener(analytics))

        appRater.showPrompt()
        // Exactly one branch runs. An upgrade is logged and the new version is stored; with no
        // stored version, the new one is stored without an event; only otherwise may the rating
        // dialog show.
        if (updater.isUpdateAvailable()) {
            analytics.event("app_upgraded")
            updater.saveVersion(updater.newVersion)
        } else if (updater.currentVersion == null) {
            updater.saveVersion(updater.newVersion)
        } else {
            if (appRater.isUpdateAvailable()) {
                analytics.event("app_rate_show")
                appRater.showDialogWithButtons(createRateListener(), createRateLaterListener(), createRateCancelListener())
            }
        }
        checkAppUpdates()
    }

    override fun onScreenResumed() {
        inAppUpdateInteractor.checkIfUpdateIsReadyForInstall()
    }

    /**
     * Each call starts the interactor's update flow, and onScreenResumed later checks whether that
     * update can be installed.
     */
    fun checkAppUpdates() {
        inAppUpdateInteractor.startUpdateFlow()
    }

    private fun subscribeToLoadData() {
        // onTerminateDetach drops references when the stream ends. Errors go to recordException
        // rather than to the view, so the last shown state stays on screen.
        loadDataInteractor.loadDataEmitterDistinct()
            .compose(rxSchedulers.getIoToMainTransformer())
            .onTerminateDetach()
            .subscribe(::handleLoadDataState, analytics::recordException)
            .addTo(disposables)
    }

    private fun handleLoadDataState(state: SyncState) {
        // ERROR maps to onRetry and RESCHEDULED to onFailure, so the error view appears only for
        // ERROR.
        when (state) {
            SyncState.COMPLETE -> view.onSuccess()
            SyncState.LOADING -> view.onLoading()
            SyncState.ERROR -> view.onRetry()
            SyncState.RESCHEDULED -> view.onFailure()
        }
    }

    /**
     * Each button listener only logs its own analytics event; any further action is left to
     * UpdateDialog.
     */
    private fun createRateListener(): DialogInterface.OnClickListener {
        return DialogInterface.OnClickListener { _, _ -> analytics.event("app_rate_rate") }
    }

    private fun createRateLaterListener(): DialogInterface.OnClickListener {
        return DialogInterface.OnClickListener { _, _ -> analytics.event("app_rate_later") }
    }

    private fun createRateCancelListener(): DialogInterface.OnClickListener {
        return DialogInterface.OnClickListener { _, _ -> analytics.event("app_rate_cancel") }
    }
}
