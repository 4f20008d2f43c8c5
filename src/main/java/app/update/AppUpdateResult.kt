/*
 * Models the states of an in-app update check as a sealed hierarchy, so a when over it can be
 * exhaustive. Available starts a flexible update flow through its AppUpdateManager,
 * InstallProgress carries an install state, and CompleteUpdate asks its manager to finish
 * installing an update.
 */
package app.update

import android.app.Activity
import com.google.android.play.core.install.InstallState
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.ktx.requestCompleteUpdate

sealed class AppUpdateResult {

    object Idle : AppUpdateResult()

    class Available(
        private val appUpdateManager: AppUpdateManager,
        val updateInfo: AppUpdateInfo,
    ) : AppUpdateResult() {

        /**
         * Requests the FLEXIBLE flow, where the update downloads in the background while the app
         * stays usable; the result reaches the activity under requestCode.
         */
        fun startUpdate(activity: Activity, requestCode: Int): Boolean {
            return appUpdateManager.startUpdateFlowForResult(
                updateInfo,
                AppUpdateType.FLEXIBLE,
                activity,
                requestCode,
            )
        }
    }

    class InstallProgress(
        val installState: InstallState,
    ) : AppUpdateResult()

    class CompleteUpdate(
        private val appUpdateManager: AppUpdateManager,
    ) : AppUpdateResult() {

        /**
         * Completing update process.
         */
        suspend fun completeUpdate() {
            // Suspends until requestCompleteUpdate returns; any exception it throws reaches the
            // caller uncaught.
            appUpdateManager.requestCompleteUpdate()
        }
    }
}
