package lib.android.utils.app

import android.content.Context

object AppUtils {
    /**
     * The installed package's version name, e.g. "1.4.2"; empty when the manifest sets none.
     */
    @JvmStatic
    fun getAppVersion(context: Context): String =
        context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: ""
}
