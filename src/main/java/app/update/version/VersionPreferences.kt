/*
 * Stores a single version name in a private preferences file that is opened lazily on first
 * access.
 */
package app.update.version

import android.content.Context
import android.content.SharedPreferences

internal class VersionPreferences(context: Context) {

    private val preferences: Lazy<SharedPreferences> = lazy {
        context.getSharedPreferences(Companion.PREFS_FILE, Context.MODE_PRIVATE)
    }

    private val sharedPreferences: SharedPreferences get() = preferences.value

    /**
     * Null when nothing is stored; assigning null removes the key, because putString with a null
     * value acts as remove.
     */
    var versionName: String?
        get() = sharedPreferences.getString(Companion.VERSION_NAME, null)
        set(versionName) {
            sharedPreferences.edit().putString(Companion.VERSION_NAME, versionName).apply()
        }

    companion object {
        private const val PREFS_FILE = "com.ixvivia.updater.preferences"
        private const val VERSION_NAME = "version_name"
    }
}
