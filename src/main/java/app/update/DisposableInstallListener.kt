package app.update

import com.google.android.play.core.install.InstallState
import com.google.android.play.core.install.InstallStateUpdatedListener
import com.google.android.play.core.install.model.InstallStatus

/**
 * Wrapper allowing an install listener to be one-time. Listener will be
 * disposed when it gets one of the install statuses listed below.
 */
private class DisposableInstallListener(
    private val listener: InstallStateUpdatedListener,
    private val disposeAction: (DisposableInstallListener) -> Unit
) : InstallStateUpdatedListener {

    override fun onStateUpdate(state: InstallState) {
        // The wrapped listener sees every state, including the one that triggers disposal.
        listener.onStateUpdate(state)

        when (state.installStatus()) {
            InstallStatus.UNKNOWN,
            InstallStatus.DOWNLOADED,
            InstallStatus.FAILED,
            InstallStatus.CANCELED -> {
                // Passes this wrapper so the caller can unregister it; other statuses keep it
                // registered.
                disposeAction(this)
            }
            else -> Unit
        }
    }
}
