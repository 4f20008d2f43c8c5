/*
 * Screen that lists activities with pull-to-refresh and acts as the passive view for
 * ActivitiesPresenter. It builds its dependencies through the activities module, wires the
 * RecyclerView and swipe layout, then hands control to the presenter, which pushes items, empty
 * state and progress back through the ActivitiesView methods.
 */
package app.activities.list

import android.os.Bundle
import android.view.View
import app.activity.Activity2
import app.di.AppComponent
import app.ui.base.MvpFragment
import app.ui.extensions.setVisible
import app.ui.extensions.setupRecyclerView
import com.ixvivia.sstats.R
import kotlinx.android.synthetic.main.fragment_activities.*

class ActivitiesFragment : MvpFragment<ActivitiesPresenter>(), ActivitiesView {

    companion object {
        fun newInstance(): ActivitiesFragment {
            return ActivitiesFragment()
        }
    }

    override lateinit var presenter: ActivitiesPresenter
    override val screenName = "activities"
    override val layoutResId = R.layout.fragment_activities

    private val adapter = ActivitiesAdapter()

    // Fills the lateinit presenter; this must happen before onViewCreated, where the presenter is
    // first used.
    override fun initViews() {
        AppComponent.instance
            .plusStatsSubcomponent(ActivitiesComponent.ActivitiesModule(this))
            .inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Views are set up first because presenter.onPause immediately registers listeners on the
        // adapter and swipe layout and starts a load.
        setupViews()
        presenter.onPause()
    }

    private fun setupViews() {
        list.setupRecyclerView()
        list.adapter = adapter

        swipeRefresh.setColorSchemeResources(R.color.accent_color)
    }

    override fun showActivities(items: List<Activity2>) {
        adapter.updateItems(items)

        if (adapter.itemCount == 0) {
            list.scrollToPosition(0)
        }
    }

    override fun showEmptyView(empty: Boolean) {
        empty_view.setVisible(empty)
    }

    override fun setOnActivityClickListener(callback: (id: Long) -> Unit) {
        adapter.setActivityClickListener(callback)
    }

    override fun setOnActivityRefreshClickListener(callback: (id: Long) -> Unit) {
        adapter.setRefreshClickListener(callback)
    }

    override fun setRefreshListener(callback: () -> Unit) {
        swipeRefresh.setOnRefreshListener {
            callback.invoke()
        }
    }

    override fun showProgress() {
        // Drives the swipe layout's spinner, so the same indicator shows for pull-to-refresh and
        // for loads the presenter starts.
        swipeRefresh.isRefreshing = true
    }

    override fun hideProgress() {
        swipeRefresh.isRefreshing = false
    }
}
