/*
 * Fragment counterpart of MvpActivity: onCreate, onResume and onDestroy are forwarded to the
 * presenter, while the progress view is found only once the view is created. Because
 * presenter.onCreate runs before onCreateView, any progress call it makes finds no view and does
 * nothing. close finishes the host activity without setting a result.
 */
package app.ui.base

import android.os.Bundle
import android.view.View
import android.widget.Toast
import com.ixvivia.sstats.R

abstract class MvpFragment<out PRESENTER : Presenter> : InitFragment(), MvpView {

    private var progressView: View? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        presenter.onCreate()
    }

    override fun onResume() {
        super.onResume()
        presenter.onResume()
    }

    override fun onDestroy() {
        presenter.onDestroy()
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        progressView = view.findViewById(R.id.progress)
    }

    override fun showProgress() {
        progressView?.visibility = View.VISIBLE
    }

    override fun hideProgress() {
        progressView?.visibility = View.GONE
    }

    override fun showMessage(message: String) {
        // requireContext throws if the fragment is not attached when a message arrives.
        Toast.makeText(requireContext(), message, Toast.LENGTH_LONG).show()
    }

    override fun close() {
        activity?.finish()
    }

    /*
     * Abstract
     */

    abstract val presenter: PRESENTER

}
