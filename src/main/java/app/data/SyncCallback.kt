package app.data

/**
 * A view that shows the state of a data load.
 */
interface SyncCallback {
    fun onLoading()
    fun onSuccess()
    fun onRetry()
    fun onFailure()
}
