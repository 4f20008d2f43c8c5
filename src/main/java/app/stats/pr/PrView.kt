/*
 * The calls the presenter makes on the personal-record screen. Callbacks flow back through the
 * listener setters.
 */
package app.stats.pr

import app.data.StatsItem
import app.ui.base.MvpView

interface PrView : MvpView {

    fun setRefreshListener(callback: () -> Unit)

    fun showEmptyView(show: Boolean)

    fun showStats(items: List<StatsItem>)

    fun setClickListeners(distanceClickListener: (String, String) -> Unit, activityClickListener: (Long) -> Unit)
}
