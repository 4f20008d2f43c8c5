/*
 * isDailyLimitReached is true when the fourth argument equals the second (100 and 100). It is
 * false when the fourth drops to 99, and false when the second is null, even at equal usage.
 */
package com.ixvivia.strava.exception

import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class TooManyRequestsExceptionTest {

    @Test
    fun rateLimitedOnlyWhenUsageReachesKnownLimit() {
        assertTrue(TooManyRequestsException(100, 100, 1000, 100, "").isDailyLimitReached())
        assertFalse(TooManyRequestsException(100, 100, 1000, 99, "").isDailyLimitReached())
        assertFalse(TooManyRequestsException(100, null, 1000, 100, "").isDailyLimitReached())
    }
}
