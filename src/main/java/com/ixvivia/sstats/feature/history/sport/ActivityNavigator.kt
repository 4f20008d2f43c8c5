/*
 * Abstracts opening the detail screen for one activity by its numeric id.
 */
package com.ixvivia.sstats.feature.history.sport

interface ActivityNavigator {
    fun openActivityDetails(id: Long)
}
