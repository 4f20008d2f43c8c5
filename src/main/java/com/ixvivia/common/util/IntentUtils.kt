package com.ixvivia.common.util

import android.app.Activity
import android.content.Intent
import android.net.Uri

/**
 * Hands common actions to other apps: mail, the store's developer page and sharing.
 */
object IntentUtils {

    /**
     * Opens a mail app with the address and the subject filled in.
     */
    @JvmStatic
    fun sendEmail(activity: Activity, email: String, subject: String) {
        val intent = Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"))
            .putExtra(Intent.EXTRA_EMAIL, arrayOf(email))
            .putExtra(Intent.EXTRA_SUBJECT, subject)
        activity.startActivity(Intent.createChooser(intent, null))
    }

    /**
     * Opens the developer's page of the store, which lists the developer's other apps.
     */
    @JvmStatic
    fun openDeveloperPage(activity: Activity, developerId: String) {
        val uri = Uri.parse("https://play.google.com/store/apps/dev?id=$developerId")
        activity.startActivity(Intent(Intent.ACTION_VIEW, uri))
    }

    @JvmStatic
    fun shareText(activity: Activity, text: String) {
        val intent = Intent(Intent.ACTION_SEND)
            .setType("text/plain")
            .putExtra(Intent.EXTRA_TEXT, text)
        activity.startActivity(Intent.createChooser(intent, null))
    }
}
