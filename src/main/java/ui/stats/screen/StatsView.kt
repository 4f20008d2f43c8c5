/*
 * Calls the stats presenter makes on its screen: refresh hook, empty state, list content and row
 * click handlers.
 */
package ui.stats.screen

import app.data.StatsItem
import app.ui.base.MvpView

interface StatsView : MvpView {

	fun setRefreshCallback(callback: () -> Unit)

	fun showEmptyView(visible: Boolean)

	fun showStats(items: List<StatsItem>)

	fun setClickListeners(distanceClickListener: (String, String) -> Unit, activityClickListener: (Long) -> Unit)
}
