/*
 * Screen contract for sport history, covering the title, the click and refresh callbacks keyed by
 * activity id, and the list. Ad loading comes from AdLoader.
 */
package com.ixvivia.sstats.feature.history.sport

import app.ads.AdLoader
import app.activity.Activity2
import app.ui.base.MvpView

interface SportHistoryView : MvpView, AdLoader {
    fun setTitle(name: String)
    fun setOnActivityRefreshClickListener(callback: (Long) -> Unit)
    fun setOnActivityClickListener(callback: (Long) -> Unit)
    fun showActivities(items: List<Activity2>)
}
