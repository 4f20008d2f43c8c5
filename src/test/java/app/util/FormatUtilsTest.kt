/*
 * Checks the format helpers for numbers, durations, ISO date strings and years. The default locale
 * is forced to US in setUp and restored in tearDown, so separators and month names are
 * predictable. The last test formats dates and times from four threads at once and requires each
 * result to match a single-threaded run.
 */
package app.util

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import java.text.DateFormat
import java.util.Calendar
import java.util.Locale
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit

class FormatUtilsTest {

    /**
     * The locale in force before the test, put back afterwards so other tests keep it.
     */
    private lateinit var locale: Locale

    @Before
    fun setUp() {
        locale = Locale.getDefault()
        Locale.setDefault(Locale.US)
    }

    @After
    fun tearDown() = Locale.setDefault(locale)

    @Test
    fun numbersRoundDownOrHalfUpAndDropTrailingZeros() {
        // Rounding down cuts 1234.567 to 1234.56, half up gives 1234.57, and the US locale adds
        // the grouping comma.
        assertEquals("1,234.56", formatRoundDown(1234.567, 2))
        assertEquals("1,234.57", formatRoundHalfUp(1234.567, 2))
        // Half up takes 2.5 to 3, not to the even 2.
        assertEquals("3", formatRoundHalfUp(2.5, 0))
        assertEquals("2", formatRoundDown(2.99, 0))
        // Two digits are allowed but trailing zeros are dropped, so 1.50 becomes "1.5".
        assertEquals("1.5", formatRoundDown(1.50, 2))
    }

    @Test
    fun durationIsEmptyMinutesSecondsOrHoursMinutesSeconds() {
        assertEquals("", formatDuration(null))
        // Zero seconds gives the empty string, just as null does.
        assertEquals("", formatDuration(0))
        // 125 s is 2 min 5 s with padded minutes; 3725 s is 1 h 2 min 5 s with the hour unpadded.
        assertEquals("02:05", formatDuration(125))
        assertEquals("1:02:05", formatDuration(3725))
    }

    @Test
    fun isoDateParsesToEpochSecondsOrNull() {
        // One day after the epoch is 86400 s; a date without a time part does not parse.
        assertEquals(86400, parseIsoToEpoch("1970-01-02T00:00:00Z"))
        assertNull(parseIsoToEpoch("1970-01-02"))
        assertNull(parseIsoToEpoch(null))
    }

    @Test
    fun dateAndTimeAreReadFromFixedPositions() {
        assertEquals("2021, Mar 07", formatDate("2021-03-07T18:30:00Z"))
        // The expected text is 18:30 local time in the default short format, so formatTime must
        // show the clock time written in the string whatever the default time zone.
        val time = Calendar.getInstance().apply {
            set(Calendar.HOUR_OF_DAY, 18)
            set(Calendar.MINUTE, 30)
        }.time
        assertEquals(DateFormat.getTimeInstance(DateFormat.SHORT).format(time), formatTime("2021-03-07T18:30:00Z"))
        assertEquals(2021, "2021-03-07T18:30:00Z".parseYear())
    }

    @Test
    fun shortOrMissingDateGivesNull() {
        // "2021-3" is too short to read at fixed positions, and formatTime needs the time part.
        assertNull(formatDate("2021-3"))
        assertNull(formatTime("2021-03-07"))
        assertNull(formatDate(null))
    }

    @Test
    fun datesAndTimesFormattedFromSeveralThreadsMatchOneThread() {
        val dates = listOf("2024-06-01T06:05:00Z", "2025-03-03T07:00:00Z", "2026-11-29T18:30:00Z", "2023-12-24T23:45:00Z")
        val expected = dates.map { formatDate(it) to formatTime(it) }
        val pool = Executors.newFixedThreadPool(4)
        // Each of four tasks formats every date 5000 times and counts the results that differ; an
        // exception in a task surfaces from get and fails the test.
        val wrongCounts = (1..4).map {
            pool.submit<Int> {
                (1..5000).sumOf { dates.indices.count { i -> formatDate(dates[i]) to formatTime(dates[i]) != expected[i] } }
            }
        }
        pool.shutdown()
        // Each get waits at most one minute and fails with a timeout otherwise.
        assertEquals(0, wrongCounts.sumOf { it.get(1, TimeUnit.MINUTES) })
    }
}
