/*
 * Exposes a synchronous connectivity check and a refresh call.
 */
package app.data

interface NetworkMonitor {
    fun isConnected(): Boolean
    fun refresh()
}
