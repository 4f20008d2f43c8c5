/*
 * Opens a URL in a Custom Tab whose toolbar uses the app's primary color, showing the page title
 * and a default share menu item.
 */
package app.util

import android.app.Activity
import android.net.Uri
import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.content.ContextCompat
import com.ixvivia.sstats.R

fun openUrl(activity: Activity, url: String) {
    CustomTabsIntent
        .Builder()
        .addDefaultShareMenuItem()
        .setToolbarColor(ContextCompat.getColor(activity, R.color.primary_color))
        .setShowTitle(true)
        .build()
        .launchUrl(activity, Uri.parse(url))
}
