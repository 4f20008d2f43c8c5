/*
 * Stores one boolean preference, saving it asynchronously through apply.
 */
package app.ui.extensions

import android.content.SharedPreferences

fun SharedPreferences.putBooleanPref(key: String, value: Boolean) =
    edit().putBoolean(key, value).apply()
