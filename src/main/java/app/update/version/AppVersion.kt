/*
 * Checks a new version string against the version name saved in preferences, which is read once at
 * construction, and saves versions.
 */
package app.update.version

import android.content.Context

class AppVersion(
    context: Context,
    val newVersion: String,
) {
    private val versionStore: VersionPreferences = VersionPreferences(context.applicationContext)

    val currentVersion: String? = versionStore.versionName

    fun isUpdateAvailable(): Boolean {
        // Any difference counts, newer or older; with nothing saved the result is false.
        return currentVersion != null && VersionComparator.compare(newVersion, currentVersion) != 0
    }

    fun saveVersion(version: String) {
        versionStore.versionName = version
    }
}
