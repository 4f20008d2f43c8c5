/*
 * Base presenter that holds its view and analytics; onCreate reports the view's screen name, and
 * onDestroy disposes every subscription added to disposables.
 */
package app.ui.base

import app.analytics.Analytics
import io.reactivex.disposables.CompositeDisposable

abstract class BasePresenter<out VIEW : MvpView>(
        val view: VIEW,
        val analytics: Analytics
) : Presenter {

    val disposables = CompositeDisposable()

    override fun onCreate() {
        analytics.screen(view.screenName)
    }

    override fun onResume() {}

    override fun onPause() {}

    override fun onDestroy() {
        disposables.dispose()
    }

}
