/*
 * Toggles visibility between VISIBLE and GONE, and installs click listeners that ignore taps
 * arriving within delayMillis after the previous handled action finished.
 */
package app.ui.extensions

import android.os.SystemClock
import android.view.View

fun View.setVisible(visible: Boolean) {
    visibility = if (visible) View.VISIBLE else View.GONE
}

fun View.setOnThrottledClickListener(delayMillis: Long = 500L, action: () -> Unit) {
    var lastClickTime = 0L
    setOnClickListener {
        if (SystemClock.elapsedRealtime() - lastClickTime < delayMillis) return@setOnClickListener
        action()
        lastClickTime = SystemClock.elapsedRealtime()
    }
}
