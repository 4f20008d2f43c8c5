/*
 * Lifecycle hooks that MVP activities and fragments forward to their presenter.
 */
package app.ui.base

interface Presenter {

    fun onCreate()

    fun onResume()

    fun onPause()

    fun onDestroy()

}
