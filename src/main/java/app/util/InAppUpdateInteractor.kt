/*
 * Drives flexible in-app updates through the Play Core update flow: each public method launches a
 * coroutine in the activity's lifecycleScope that collects requestUpdateFlow, so collecting stops
 * when the activity is destroyed. startUpdateFlow reacts to every update state and starts a
 * flexible download when allowed, while checkIfUpdateIsReadyForInstall reacts only to a finished
 * download. Exceptions thrown while collecting are reported to analytics instead of propagating.
 * After a download, a persistent snackbar lets the user restart to install.
 */
package app.util

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import app.analytics.Analytics
import app.ui.extensions.simpleClassName
import com.google.android.material.snackbar.Snackbar
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.ktx.AppUpdateResult
import com.google.android.play.core.ktx.requestUpdateFlow
import com.ixvivia.sstats.R
import kotlinx.coroutines.launch

class InAppUpdateInteractor(
    private val activity: AppCompatActivity,
    private val analytics: Analytics,
) {
    private val appUpdateManager: AppUpdateManager = AppUpdateManagerFactory.create(activity)

    fun checkIfUpdateIsReadyForInstall() {
        activity.lifecycleScope.launch {
            try {
                appUpdateManager.requestUpdateFlow().collect {
                    if (it is AppUpdateResult.Downloaded) {
                        showUpdateDownloadedSnackbar(it)
                    }
                }
            } catch (e: Exception) {
                analytics.recordException(e)
            }
        }
    }

    fun startUpdateFlow() {
        activity.lifecycleScope.launch {
            try {
                appUpdateManager.requestUpdateFlow().collect {
                    when (it) {
                        is AppUpdateResult.Available -> handleUpdateAvailable(it)
                        is AppUpdateResult.Downloaded -> showUpdateDownloadedSnackbar(it)
                        is AppUpdateResult.InProgress -> handleUpdateInProgress(it)
                        is AppUpdateResult.NotAvailable -> handleUpdateNotAvailable()
                    }
                }
            } catch (e: Exception) {
                analytics.recordException(e)
            }
        }
    }

    private fun handleUpdateAvailable(updateResult: AppUpdateResult.Available) {
        // Only the flexible type is handled; when only immediate updates are allowed, nothing is
        // started.
        if (updateResult.updateInfo.isUpdateTypeAllowed(AppUpdateType.FLEXIBLE)) {
            startFlexUpdate(updateResult)
        }
    }

    private fun startFlexUpdate(updateResult: AppUpdateResult.Available) {
        analytics.event("flex_update_available")
        updateResult.startFlexibleUpdate(activity, 117)
    }

    private fun showUpdateDownloadedSnackbar(result: AppUpdateResult.Downloaded) {
        analytics.event("flex_update_downloaded")
        // LENGTH_INDEFINITE keeps the snackbar visible until the user acts or it is replaced; it
        // is anchored to the activity's content view.
        Snackbar.make(
            activity.findViewById(android.R.id.content),
            R.string.update_downloaded,
            Snackbar.LENGTH_INDEFINITE
        ).setAction(R.string.restart) {
            // completeUpdate is a suspend function, so the click handler launches a coroutine to
            // call it.
            activity.lifecycleScope.launch {
                result.completeUpdate()
            }
        }.show()
    }

    private fun handleUpdateInProgress(it: AppUpdateResult.InProgress) {
        val tag = simpleClassName
        val message = "update InProgress: ${it.installState}"
    }

    private fun handleUpdateNotAvailable() {
        analytics.event("flex_update_not_available")
        val tag = simpleClassName
    }
}
