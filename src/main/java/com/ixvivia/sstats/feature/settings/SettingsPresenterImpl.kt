/*
 * Presenter for the settings screen: when onPause runs, it loads a banner ad, binds every row's
 * click to a private handler, and fills the units subtitle and version text. Most handlers log an
 * analytics click or event and then delegate to SettingsNavigator. The profile refresh and
 * disconnect handlers run Rx work through the IO-to-main transformers, show progress on subscribe,
 * and hide it on both success and error. Their subscriptions are added to the base presenter's
 * disposables.
 */
package com.ixvivia.sstats.feature.settings

import app.ads.AdAnalyticsListener
import app.ads.AdUnitProvider
import app.analytics.Analytics
import app.data.AccountInteractor
import app.data.AthleteInteractor
import app.data.NetworkMonitor
import app.rx.SchedulerTransformers
import app.rx.extensions.addTo
import app.ui.base.BasePresenter
import app.util.ResourceProvider
import com.ixvivia.sstats.R
import com.ixvivia.sstats.app.VersionProvider

class SettingsPresenterImpl(
    view: SettingsView,
    analytics: Analytics,
    private val navigator: SettingsNavigator,
    private val rxSchedulers: SchedulerTransformers,
    private val stringResolver: ResourceProvider,
    private val authInteractor: AccountInteractor,
    private val athleteInteractor: AthleteInteractor,
    private val adsConfig: AdUnitProvider,
    private val appConfig: VersionProvider,
    private val serviceInteractor: NetworkMonitor
) : BasePresenter<SettingsView>(view, analytics), SettingsPresenter {

    /**
     * All screen setup lives here, so the ad load, listener binding and texts are repeated each
     * time onPause is called.
     */
    override fun onPause() {
        view.loadAd(adsConfig.getBannerAdUnitId(), AdAnalyticsListener(analytics))

        view.setOnChangeLogClickListener(::onChangeLogClick)
        view.setOnDisconnectClickListener(::onDisconnectClick)
        view.setOnFeedbackClickListener(::onFeedbackClick)
        view.setOnHelpClickListener(::onHelpClick)
        view.setOnLoadActivitiesClickListener(::onLoadActivitiesClick)
        view.setOnMoreFromDeveloperClickListener(::onMoreFromDeveloperClick)
        view.setOnOpenSourceLibrariesClickListener(::onOpenSourceLicencesClick)
        view.setOnPrivacyPolicyClickListener(::onPrivacyPolicyClick)
        view.setOnRateAppClickListener(::onRateClick)
        view.setOnRefreshProfileClickListener(::onRefreshProfileClick)
        view.setOnShareAppClickListener(::onShareClick)
        view.setOnProfileClickListener(::onViewProfileClick)
        view.setOnUnitsClickListener(::onUnitsClick)

        showUnitsSubtitle()
        showVersion()
    }

    private fun showVersion() {
        view.showSecondaryInfo(appConfig.version)
    }

    private fun onRefreshProfileClick() {
        analytics.click("profile_refresh")

        // ignoreElement drops the fetched athlete, so the success callback takes no argument.
        // onTerminateDetach cuts references on termination or disposal, so the pending request
        // does not keep this presenter or its view reachable. doOnSubscribe shows progress before
        // the fetch starts.
        athleteInteractor.fetchAthlete()
            .compose(rxSchedulers.getIoToMainTransformerSingle())
            .onTerminateDetach()
            .ignoreElement()
            .doOnSubscribe { view.showProgress() }
            .subscribe(::onFetchAthleteSuccess, ::onFetchAthleteError)
            .addTo(disposables)
    }

    /**
     * Re-reads the measurement units after the fetch, so the subtitle shows whatever
     * getMeasurementUnits now returns.
     */
    private fun onFetchAthleteSuccess() {
        showUnitsSubtitle()
        view.hideProgress()
    }

    private fun onFetchAthleteError(error: Throwable) {
        analytics.recordException(error)
        view.hideProgress()
    }

    private fun onViewProfileClick() {
        analytics.event("profile_view")
        navigator.openProfileView()
    }

    private fun onUnitsClick() {
        analytics.event("profile_units")
        navigator.openProfileUnits()
    }

    private fun onRateClick() {
        analytics.click("app_rate")
        navigator.openAppRate()
    }

    private fun onFeedbackClick() {
        analytics.click("app_feedback")
        navigator.openFeedback()
    }

    private fun onChangeLogClick() {
        analytics.click("change_log")
        navigator.openChangeLog()
    }

    private fun onHelpClick() {
        analytics.click("help_faq")
        navigator.openHelpFaq()
    }

    private fun onOpenSourceLicencesClick() {
        analytics.click("open_source_licences")
        navigator.openOpenSourceLicences()
    }

    private fun onPrivacyPolicyClick() {
        analytics.click("privacy_policy")
        navigator.openPrivacyPolicy()
    }

    private fun onShareClick() {
        analytics.click("app_share")
        navigator.openAppShare()
    }

    private fun onMoreFromDeveloperClick() {
        analytics.click("more_from_developer")
        navigator.openMoreFromDeveloper()
    }

    private fun showUnitsSubtitle() {
        // The unit system value is inserted into the units_edit_on_strava format string, and the
        // result becomes the units row subtitle.
        val unitSystem = athleteInteractor.getMeasurementUnits().unitSystem
        val unitSubtitle = stringResolver.getFormattedString(R.string.units_edit_on_strava, unitSystem)

        view.showUnits(unitSubtitle)
    }

    private fun onLoadActivitiesClick() {
        analytics.click("load_activities")

        // The button is disabled on every click, but refresh is requested only when isConnected is
        // false. When already connected, the click just logs and disables.
        view.disableLoadActivities()
        if (!serviceInteractor.isConnected()) {
            serviceInteractor.refresh()
        }
    }

    private fun onDisconnectClick() {
        analytics.click("strava_disconnect")

        // Same pattern as the profile refresh, but as a Completable: progress shows on subscribe,
        // and the subscription is disposed along with the presenter's disposables.
        authInteractor.deauthorize()
            .compose(rxSchedulers.getIoToMainTransformerCompletable())
            .onTerminateDetach()
            .doOnSubscribe { view.showProgress() }
            .subscribe(::onDeauthorizeSuccess, ::onDeauthorizeError)
            .addTo(disposables)
    }

    private fun onDeauthorizeSuccess() {
        analytics.event("deauthorized")

        view.hideProgress()
        // Settings close only after a successful deauthorize. On error the screen stays open,
        // progress is hidden and the exception is recorded.
        navigator.closeSettings()
    }

    private fun onDeauthorizeError(error: Throwable) {
        analytics.recordException(error)
        view.hideProgress()
    }

}
