/*
 * Rate-limit caps and usage, all null when either header is missing.
 */
package api.client

internal data class Limits(
    val limit15Minute: Int? = null,
    val limitDaily: Int? = null,
    val usage15Minute: Int? = null,
    val usageDaily: Int? = null
)
