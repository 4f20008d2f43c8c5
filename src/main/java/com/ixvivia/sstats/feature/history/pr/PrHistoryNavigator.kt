/*
 * Declares how a tapped record opens its activity by id.
 */
package com.ixvivia.sstats.feature.history.pr

interface PrHistoryNavigator {

    fun openActivity(id: Long)

}
