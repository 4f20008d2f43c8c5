/*
 * Operations a presenter may call on its screen, plus the name reported to analytics.
 */
package app.ui.base

interface MvpView {

    val screenName: String

    fun showProgress()

    fun hideProgress()

    fun showMessage(message: String)

    fun close()

}
