/*
 * Wraps a value of type T with nullable 15-minute and daily limit and usage counts.
 */
package api.model

data class StravaResponse<T>(
    val limit15Minute: Int?,
    val limitDaily: Int?,
    val usage15Minute: Int?,
    val usageDaily: Int?,
    val value: T)
