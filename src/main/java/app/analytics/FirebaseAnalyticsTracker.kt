/*
 * Implements Analytics by sending clicks, events and screen views to Firebase Analytics and
 * exceptions to Crashlytics. Both SDK instances are fetched once, when the tracker is built. Each
 * method builds an event name or parameter Bundle, sends it, and then passes a text summary to
 * logMessage or the throwable to logException.
 */
package app.analytics

import android.content.Context
import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics

class FirebaseAnalyticsTracker(
    applicationContext: Context
) : Analytics {

    /**
     * FirebaseAnalytics.getInstance needs a Context, and the one given to the constructor is used
     * only here.
     */
    private val firebaseAnalytics = FirebaseAnalytics.getInstance(applicationContext)
    private val firebaseCrashlytics = FirebaseCrashlytics.getInstance()

    /**
     * Joins parts with underscores, skipping a blank item and a null count, then keeps the first
     * 40 characters: ("save", "route", 3) gives "click_save_route_3", and ("save", " ", 3) gives
     * "click_save_3".
     */
    private fun buildClickName(name: String, item: String?, count: Int?): String =
        StringBuilder()
            .append("click_")
            .append(name)
            .run { if (item.isNullOrBlank()) this else append('_').append(item) }
            .run { if (count == null) this else append('_').append(count) }
            .toString()
            .take(40) // truncate if needed

    /**
     * Clicks are logged as custom events named after the click.
     */
    override fun click(button: String, item: String?, count: Int?) {
        val eventName = buildClickName(button, item, count)
        firebaseAnalytics.logEvent(eventName, null)
        logMessage("click: $eventName")
    }

    override fun event(event: String, item: String?, count: Int?) {
        // Keys are added only for non-null values, so with no item and no count the event is sent
        // with an empty Bundle.
        val params = Bundle().apply {
            if (item != null) putString("item_name", item)
            if (count != null) putInt("count", count)
        }

        firebaseAnalytics.logEvent(event, params)

        logMessage("event: $event : $item : $count")
    }

    override fun screen(screen: String) {
        val params = Bundle().apply {
            putString("screen_name", screen)
        }

        // Screens are sent as a "screen_view" event with the name in "screen_name", not through a
        // separate screen API.
        firebaseAnalytics.logEvent("screen_view", params)

        logMessage("screen: $screen")
    }

    override fun recordException(throwable: Throwable) {
        // Crashlytics records this as a non-fatal exception, so the app keeps running.
        firebaseCrashlytics.recordException(throwable)
        logException(throwable)
    }

    private fun logMessage(message: String) {
    }

    private fun logException(e: Throwable) {
    }

}
