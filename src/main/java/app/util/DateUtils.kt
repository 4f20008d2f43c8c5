/*
 * Turns ISO-style timestamp strings into epoch seconds or locale-formatted date and time text;
 * each function returns null instead of throwing on bad input.
 */
package app.util

import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone

private val isoFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.ENGLISH).apply {
    timeZone = TimeZone.getTimeZone("UTC")
}

/**
 * SimpleDateFormat and DateFormat are not thread-safe, so the two display formatters are used
 * under their own locks.
 */
private var shortDateFormat = SimpleDateFormat("yyyy, MMM dd", Locale.getDefault())

private var timeFormat = DateFormat.getTimeInstance(DateFormat.SHORT)

fun parseIsoToEpoch(s: String?): Int? {
    if (s == null) return null
    // Only the exact pattern with a literal Z is accepted, read as UTC; milliseconds are truncated
    // to whole seconds.
    return runCatching { (isoFormat.parse(s)!!.time / 1000L).toInt() }.getOrNull()
}

fun formatDate(s: String?): String? {
    if (s == null) return null

    return runCatching {
        // Fields come from fixed positions 0-3, 5-6 and 8-9, so any yyyy-MM-dd prefix works and
        // too-short strings give null.
        val year = s.substring(0..3).toInt()
        val month = s.substring(5..6).toInt()
        val day = s.substring(8..9).toInt()

        val date = Calendar.getInstance().apply {
            set(year, month - 1, day, 0, 0, 0)
            set(Calendar.MILLISECOND, 0)
        }

        synchronized(shortDateFormat) {
            return shortDateFormat.format(date.time)
        }
    }.getOrNull()
}

fun formatTime(s: String?): String? {
    if (s == null) return null

    return runCatching {
        // Hour and minute come from positions 11-12 and 14-15 and are set in the device time zone.
        val hour = s.substring(11..12).toInt()
        val min = s.substring(14..15).toInt()

        val time = Calendar.getInstance().apply {
            set(Calendar.HOUR_OF_DAY, hour)
            set(Calendar.MINUTE, min)
        }

        synchronized(timeFormat) {
            return timeFormat.format(time.time)
        }
    }.getOrNull()
}

fun String.parseYear(): Int = substring(0..3).toInt()
