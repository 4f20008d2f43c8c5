/*
 * The calls the presenter makes on the sport-totals screen. The click and refresh setters carry
 * its callbacks back.
 */
package app.stats.sport

import app.data.StatsItem
import app.activity.ActivityStats
import app.ui.base.MvpView

interface SportView : MvpView {

    fun setSportTypeClickListener(listener: (ActivityStats.StatType, String) -> Unit)

    fun setRefreshListener(callback: () -> Unit)

    fun showEmptyView(show: Boolean)

    fun showStats(items: List<StatsItem>)
}
