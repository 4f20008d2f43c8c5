/*
 * Unchecked exception with optional rate figures, of which only usage and limit are read.
 */
package com.ixvivia.strava.exception

class TooManyRequestsException(
    private val shortTermLimit: Int?,
    private val limit: Int?,
    private val longTermLimit: Int?,
    private val usage: Int?,
    message: String,
) : RuntimeException(message) {

    fun isDailyLimitReached(): Boolean {
        // Example: usage 1000, limit 1000 gives true; a null gives false.
        return usage != null && limit != null && usage >= limit
    }
}
