/*
 * Connects an activity to its presenter by forwarding onCreate, onResume and onDestroy to it. The
 * MvpView calls are answered by a view with id progress, a long toast, or finishing with
 * RESULT_OK.
 */
package app.ui.base

import android.os.Bundle
import android.view.View
import android.widget.Toast
import com.ixvivia.sstats.R

abstract class MvpActivity<out PRESENTER : Presenter> : InitActivity(), MvpView {

    private var progressView: View? = null

    open override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs after the layout exists but before progressView is found, so progress calls made
        // inside presenter.onCreate have no effect.
        presenter.onCreate()
        progressView = findViewById(R.id.progress)
    }

    override fun onResume() {
        super.onResume()
        presenter.onResume()
    }

    override fun onDestroy() {
        // The presenter is destroyed first, so its subscriptions are disposed before the
        // activity's own teardown.
        presenter.onDestroy()
        super.onDestroy()
    }

    /*
     * Public API
     */

    override fun showProgress() {
        progressView?.visibility = View.VISIBLE
    }

    override fun hideProgress() {
        progressView?.visibility = View.GONE
    }

    override fun showMessage(message: String) {
        Toast.makeText(this, message, Toast.LENGTH_LONG).show()
    }

    override fun close() {
        setResult(RESULT_OK)
        finish()
    }

    /*
     * Abstract
     */

    abstract val presenter: PRESENTER
}
