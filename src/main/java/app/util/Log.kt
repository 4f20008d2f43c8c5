package app.util

import android.util.Log

/**
 * Logs the calling class and method at debug level.
 */
fun logDebug() {
    val caller = Throwable().stackTrace[1]
    Log.d(caller.className.substringAfterLast('.'), caller.methodName)
}
