/*
 * Wraps UpdateDialogUtils for one Activity: version code and update availability are read once at
 * construction, so isUpdateAvailable returns that cached answer, while the prompt and three-button
 * dialog calls pass straight through.
 */
package app.update.dialog

import android.app.Activity
import android.content.DialogInterface
import com.ixvivia.update.UpdateDialogUtils

class UpdateDialog(private val activity: Activity) {

    private val versionCode: Int = UpdateDialogUtils.getVersionCode(activity)

    private val updateAvailable: Boolean = UpdateDialogUtils.isUpdateAvailable(activity)

    fun showPrompt() {
        UpdateDialogUtils.showPrompt(activity)
    }

    fun isUpdateAvailable(): Boolean = updateAvailable

    fun showDialogWithButtons(positive: DialogInterface.OnClickListener, negative: DialogInterface.OnClickListener, neutral: DialogInterface.OnClickListener) {
        UpdateDialogUtils.showDialogWithButtons(activity, positive, negative, neutral)
    }
}
