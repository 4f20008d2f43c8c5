/*
 * Reads the current clock to derive the year and short waiting times.
 */
package app.util

import java.util.Calendar
import java.util.TimeZone

fun currentYear(): Int {
    val calendar = Calendar.getInstance()
    return calendar.get(Calendar.YEAR)
}

fun getHoursUntilTomorrowUtc(): Int {
    val calendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"))
    // Minutes are ignored: at 23:59 UTC this returns 1, and at 00:10 it returns 24.
    return 24 - calendar.get(Calendar.HOUR_OF_DAY)
}

fun getMinutesUntilNextQuarterHour(): Int {
    val calendar = Calendar.getInstance()
    val minute = calendar.get(Calendar.MINUTE)
    // The result ranges from 1 to 15; at minute 15 it returns 15, not 0.
    return when {
        minute < 15 -> 15 - minute
        minute < 30 -> 30 - minute
        minute < 45 -> 45 - minute
        else -> 60 - minute
    }
}
