/*
 * Everything the settings presenter can do to its screen: one setter per tappable row, each taking
 * a no-argument callback, two text setters, and a switch that disables the load activities row.
 * Banner ads come from AdLoader.
 */
package com.ixvivia.sstats.feature.settings

import app.ads.AdLoader
import app.ui.base.MvpView

interface SettingsView : MvpView, AdLoader {

    fun setOnProfileClickListener(callback: () -> Unit)

    fun setOnUnitsClickListener(callback: () -> Unit)

    fun setOnLoadActivitiesClickListener(callback: () -> Unit)

    fun setOnRefreshProfileClickListener(callback: () -> Unit)

    fun setOnShareAppClickListener(callback: () -> Unit)

    fun setOnPrivacyPolicyClickListener(callback: () -> Unit)

    fun setOnHelpClickListener(callback: () -> Unit)

    fun setOnRateAppClickListener(callback: () -> Unit)

    fun setOnFeedbackClickListener(callback: () -> Unit)

    fun setOnChangeLogClickListener(callback: () -> Unit)

    fun setOnOpenSourceLibrariesClickListener(callback: () -> Unit)

    fun setOnMoreFromDeveloperClickListener(callback: () -> Unit)

    fun setOnDisconnectClickListener(callback: () -> Unit)

    fun showUnits(value: String)

    fun showSecondaryInfo(value: String)

    /**
     * Only disables the row; no method here turns it back on.
     */
    fun disableLoadActivities()
}
