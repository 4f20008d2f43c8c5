/*
 * Contract the presenter uses to push list data, empty state and progress to the screen and to
 * register its id-based click callbacks.
 */
package app.activities.list

import app.activity.Activity2
import app.ui.base.MvpView

interface ActivitiesView : MvpView {
    fun setRefreshListener(callback: () -> Unit)
    fun showEmptyView(empty: Boolean)
    fun setOnActivityRefreshClickListener(callback: (id: Long) -> Unit)
    fun setOnActivityClickListener(callback: (id: Long) -> Unit)
    fun showActivities(items: List<Activity2>)
}
