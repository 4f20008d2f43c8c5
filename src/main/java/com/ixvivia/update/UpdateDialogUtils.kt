package com.ixvivia.update

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.SharedPreferences
import android.net.Uri
import androidx.appcompat.app.AlertDialog
import androidx.core.content.pm.PackageInfoCompat
import com.ixvivia.sstats.R

/**
 * The rate prompt: counts launches, says when the prompt is due, shows it and opens the app's
 * store page. Rating or declining ends the prompt for good; "later" starts the count again.
 */
object UpdateDialogUtils {

    private const val PREFS_FILE = "com.ixvivia.update.rate"
    private const val KEY_LAUNCHES = "launches"
    private const val KEY_DONE = "done"

    /**
     * Launches counted before the prompt is due.
     */
    private const val LAUNCHES_UNTIL_PROMPT = 5

    @JvmStatic
    fun getVersionCode(context: Context): Int {
        val info = context.packageManager.getPackageInfo(context.packageName, 0)
        return PackageInfoCompat.getLongVersionCode(info).toInt()
    }

    /**
     * Records one launch.
     */
    @JvmStatic
    fun showPrompt(context: Context) {
        val prefs = prefs(context)
        prefs.edit().putInt(KEY_LAUNCHES, prefs.getInt(KEY_LAUNCHES, 0) + 1).apply()
    }

    /**
     * True once enough launches are counted, unless the user already rated or declined.
     */
    @JvmStatic
    fun isUpdateAvailable(context: Context): Boolean {
        val prefs = prefs(context)
        return !prefs.getBoolean(KEY_DONE, false) && prefs.getInt(KEY_LAUNCHES, 0) >= LAUNCHES_UNTIL_PROMPT
    }

    /**
     * Rate opens the store page, later counts again from zero, no thanks ends the prompt. Each
     * button then calls its listener.
     */
    @JvmStatic
    fun showDialogWithButtons(
        activity: Activity,
        rate: DialogInterface.OnClickListener,
        later: DialogInterface.OnClickListener,
        noThanks: DialogInterface.OnClickListener
    ) {
        AlertDialog.Builder(activity)
            .setTitle(R.string.rate_dialog_title)
            .setMessage(R.string.rate_dialog_message)
            .setPositiveButton(R.string.rate_dialog_rate) { dialog, which ->
                prefs(activity).edit().putBoolean(KEY_DONE, true).apply()
                rateApp(activity)
                rate.onClick(dialog, which)
            }
            .setNegativeButton(R.string.rate_dialog_later) { dialog, which ->
                prefs(activity).edit().putInt(KEY_LAUNCHES, 0).apply()
                later.onClick(dialog, which)
            }
            .setNeutralButton(R.string.rate_dialog_no_thanks) { dialog, which ->
                prefs(activity).edit().putBoolean(KEY_DONE, true).apply()
                noThanks.onClick(dialog, which)
            }
            .show()
    }

    /**
     * Opens the app's store page; the store app takes the link where it is installed.
     */
    @JvmStatic
    fun rateApp(activity: Activity) {
        val uri = Uri.parse("https://play.google.com/store/apps/details?id=${activity.packageName}")
        activity.startActivity(Intent(Intent.ACTION_VIEW, uri))
    }

    private fun prefs(context: Context): SharedPreferences =
        context.getSharedPreferences(PREFS_FILE, Context.MODE_PRIVATE)
}
