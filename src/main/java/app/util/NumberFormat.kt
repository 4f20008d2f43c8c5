/*
 * Formats doubles with locale-specific grouping and at most a chosen number of decimals, rounding
 * down or half up.
 */
package app.util

import java.math.RoundingMode
import java.text.DecimalFormat
import java.text.NumberFormat
import java.util.Locale

private fun formatNumber(value: Double, decimals: Int, mode: RoundingMode): String {
    return buildString {
        // For decimals 2 the pattern is ###,###.##; # digits drop trailing zeros, so in an English
        // locale 1234.5 prints 1,234.5 and 1234.567 rounds down to 1,234.56.
        append("###,###")
        if (decimals > 0) {
            append(".")
            for (i in 1..decimals) {
                append("#")
            }
        }
    }.let {
        val format = NumberFormat.getNumberInstance(Locale.getDefault()) as DecimalFormat
        format.applyPattern(it)
        format.roundingMode = mode
        format
    }.format(value)
}

fun formatRoundDown(value: Double, decimals: Int): String {
    return formatNumber(value, decimals, RoundingMode.DOWN)
}

fun formatRoundHalfUp(value: Double, decimals: Int): String {
    return formatNumber(value, decimals, RoundingMode.HALF_UP)
}
