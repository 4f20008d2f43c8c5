/*
 * Looks up string resources from a held Resources object; getFormattedString fills the string's
 * format placeholders from params in order.
 */
package app.util

import android.content.res.Resources
import androidx.annotation.StringRes

class ResourceProvider(private val resources: Resources) {
    fun getString(@StringRes stringRes: Int): String {
        return resources.getString(stringRes)
    }

    fun getFormattedString(@StringRes stringRes: Int, vararg params: Any): String {
        return resources.getString(stringRes, *params)
    }
}
