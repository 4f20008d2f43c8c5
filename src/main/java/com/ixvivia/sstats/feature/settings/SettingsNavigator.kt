package com.ixvivia.sstats.feature.settings

/**
 * The settings actions that leave this screen: web pages, store pages, other apps and the
 * launcher after a disconnect.
 */
interface SettingsNavigator {
    fun openProfileView()
    fun openProfileUnits()
    fun openAppRate()
    fun openFeedback()
    fun openChangeLog()
    fun openHelpFaq()
    fun openOpenSourceLicences()
    fun openPrivacyPolicy()
    fun openAppShare()
    fun openMoreFromDeveloper()
    fun closeSettings()
}
