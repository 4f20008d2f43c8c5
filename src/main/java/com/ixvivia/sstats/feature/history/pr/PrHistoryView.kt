/*
 * Adds a title and a record list with a tap callback to MvpView and AdLoader.
 */
package com.ixvivia.sstats.feature.history.pr

import app.ads.AdLoader
import app.activity.PersonalRecord
import app.ui.base.MvpView

interface PrHistoryView : MvpView, AdLoader {

    fun showTitle(title: String)

    fun showPrs(items: List<PersonalRecord>, clickListener: (Long) -> Unit)

}
