/*
 * Formats a second count as mm:ss below one hour and h:mm:ss from one hour up; null or zero gives
 * an empty string.
 */
package app.util

fun formatDuration(seconds: Int?): String =
    when {
        seconds == null || seconds == 0 -> ""
        seconds < 60 * 60 -> formatMinutesSeconds(seconds)
        else -> formatHms(seconds)
    }

fun Int.formatDuration(): String = formatDuration(this)

private fun formatHms(totalSeconds: Int): String {
    // For 3725 seconds: hours 1, minutes 62 % 60 = 2, seconds 5, giving 1:02:05.
    val hours = totalSeconds / 3600
    val minutes = (totalSeconds / 60) % 60
    val mm = String.format("%02d", minutes)
    val ss = String.format("%02d", totalSeconds - (hours * 3600) - (minutes * 60))
    return "$hours:$mm:$ss"
}

private fun formatMinutesSeconds(totalSeconds: Int): String {
    val minutes = totalSeconds / 60
    val mm = String.format("%02d", minutes)
    val ss = String.format("%02d", totalSeconds - minutes * 60)
    return "$mm:$ss"
}
