/*
 * Checks the distance, elevation, pace and length formatters in metric and imperial units, each
 * given a lambda that returns the units to use. The default locale is set to US for each test and
 * restored after it, so grouping commas and decimal points are fixed.
 */
package app.format

import api.model.ActivitySummary.RUN
import api.model.ActivitySummary.SWIM
import app.activity.MeasurementUnits
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import java.util.Locale

class FormattersTest {

    private val metric = MeasurementUnits(true, "Metric", "km", "m", "/km", "m", "/100 m")
    private val imperial = MeasurementUnits(false, "Imperial", "mi", "ft", "/mi", "yd", "/100 yd")
    private lateinit var locale: Locale

    @Before
    fun setUp() {
        locale = Locale.getDefault()
        Locale.setDefault(Locale.US)
    }

    @After
    fun tearDown() = Locale.setDefault(locale)

    @Test
    fun distanceRoundsDownInKilometresMilesMetresAndYards() {
        // 10549 m is 10.549 km, cut to 10.54; 3218.688 m is exactly 2 mi; swims use metres or
        // yards, 91.44 m being 100 yd; zero distance gives an empty string.
        assertEquals("10.54 km", DistanceFormatter { metric }.formatDistance(RUN, 10549.0))
        assertEquals("2 mi", DistanceFormatter { imperial }.formatDistance(RUN, 3218.688))
        assertEquals("1,500 m", DistanceFormatter { metric }.formatDistance(SWIM, 1500.9))
        assertEquals("100 yd", DistanceFormatter { imperial }.formatDistance(SWIM, 91.44))
        assertEquals("", DistanceFormatter { metric }.formatDistance(RUN, 0.0))
    }

    @Test
    fun elevationRoundsHalfUpInMetresOrFeet() {
        // 12.5 m rounds up to 13; 30.48 m is exactly 100 ft.
        assertEquals("13 m", ElevationFormatter { metric }.formatElevation(RUN, 12.5))
        assertEquals("100 ft", ElevationFormatter { imperial }.formatElevation(RUN, 30.48))
    }

    @Test
    fun elevationIsNullWhenMissingZeroOrSwim() {
        val formatter = ElevationFormatter { metric }
        assertNull(formatter.formatElevation(RUN, null))
        assertNull(formatter.formatElevation(RUN, 0.0))
        assertNull(formatter.formatElevation(SWIM, 20.0))
    }

    @Test
    fun paceIsPerKilometreMileOr100MetresYards() {
        // 3000 s over 10 km is 300 s per km; 2400 s over 5 mi is 480 s per mile; 900 s over 1000 m
        // is 90 s per 100 m, and 914.4 m is 1000 yd; zero distance gives an empty string.
        assertEquals("05:00 /km", PaceFormatter { metric }.formatPace(RUN, 3000, 10000.0))
        assertEquals("08:00 /mi", PaceFormatter { imperial }.formatPace(RUN, 2400, 1609.344 * 5))
        assertEquals("01:30 /100 m", PaceFormatter { metric }.formatPace(SWIM, 900, 1000.0))
        assertEquals("01:30 /100 yd", PaceFormatter { imperial }.formatPace(SWIM, 900, 914.4))
        assertEquals("", PaceFormatter { metric }.formatPace(RUN, 600, 0.0))
    }

    @Test
    fun lengthUsesGivenDecimalsOnlyWithUnit() {
        val formatter = DistanceTextFormatter { metric }
        // 1234.567 km is cut to two decimals with the unit but to one without it; 3200 m is about
        // 1.99 mi, cut to 1.9.
        assertEquals("1,234.56 km", formatter.formatLength(1234567.0, 2, true))
        assertEquals("1,234.5", formatter.formatLength(1234567.0, 2, false))
        assertEquals("1.9 mi", DistanceTextFormatter { imperial }.formatLength(3200.0, 1, true))
    }
}
