package app.update

import android.app.Activity
import com.google.android.play.core.install.InstallState
import d.a.b.d.a.a.a
import d.a.b.d.a.a.b_2

sealed class AppUpdateResult {

    /**
     * A singleton, so check it with is Idle or ==.
     */
    object Idle : AppUpdateResult()

    class Available(
        private val appUpdateManager: b_2,
        val updateInfo: a,
    ) : AppUpdateResult() {

        fun startUpdate(activity: Activity, requestCode: Int): Boolean {
            return appUpdateManager.d(
                updateInfo,
                0,
                activity,
                requestCode,
            )
        }
    }

    /**
     * Holds the state exactly as delivered, without mapping it.
     */
    class InstallProgress(
        val installState: InstallState,
    ) : AppUpdateResult()

    class CompleteUpdate(
        private val appUpdateManager: b_2,
    ) : AppUpdateResult() {

        /**
         * Completing update process.
         */
        suspend fun completeUpdate() {
            // Suspends until awaitUpdateCompletion returns; any exception it throws reaches the
            // caller uncaught.
            awaitUpdateCompletion(appUpdateManager)
        }
    }
}
