/*
 * Lets the presenter name the screen for analytics and stop the service.
 */
package com.ixvivia.sstats.service.loaddata

interface LoadDataView {
    val screenName: String
    fun stopSelf()
}
