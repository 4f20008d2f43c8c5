package com.ixvivia.sstats.feature.history.pr

interface PrHistoryNavigator {

    fun onPrClick(id: Long)

}
