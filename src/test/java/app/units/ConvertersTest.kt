/*
 * Checks conversions from metres and seconds: distances to kilometres or miles, swims to metres or
 * yards, elevations to metres or feet with null kept, and pace per kilometre, per mile or per 100
 * metres or yards for swims. A true Boolean selects metric units.
 */
package app.units

import api.model.ActivitySummary.RUN
import api.model.ActivitySummary.SWIM
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class ConvertersTest {

    @Test
    fun distanceIsKilometresOrMilesAndSwimsMetresOrYards() {
        assertEquals(2.5, DistanceConverter.convertDistance(RUN, true, 2500.0), 1e-9)
        // 3218.688 m divided by 1609.344 m per mile is 2.0 miles.
        assertEquals(2.0, DistanceConverter.convertDistance(RUN, false, 3218.688), 1e-9)
        assertEquals(1500.0, DistanceConverter.convertDistance(SWIM, true, 1500.0), 1e-9)
        // 91.44 m divided by 0.9144 m per yard is 100 yards.
        assertEquals(100.0, DistanceConverter.convertDistance(SWIM, false, 91.44), 1e-9)
    }

    @Test
    fun elevationIsMetresOrFeetAndNullStaysNull() {
        assertEquals(30.48, NullableDistanceConverter.convertOptional(true, 30.48)!!, 1e-9)
        // 30.48 m divided by 0.3048 m per foot is 100 feet.
        assertEquals(100.0, NullableDistanceConverter.convertOptional(false, 30.48)!!, 1e-9)
        assertNull(NullableDistanceConverter.convertOptional(false, null))
    }

    @Test
    fun paceIsSecondsPerKilometreOrMile() {
        assertEquals(300, PaceConverter.convertPace(RUN, true, 10000.0, 3000))
        // 2400 s over 5 miles is 480 s per mile.
        assertEquals(480, PaceConverter.convertPace(RUN, false, 1609.344 * 5, 2400))
    }

    @Test
    fun swimPaceIsSecondsPer100MetresOr100Yards() {
        assertEquals(90, PaceConverter.convertPace(SWIM, true, 1000.0, 900))
        // 914.4 m is 1000 yards, ten lots of 100, so 900 s gives 90 s per 100 yards.
        assertEquals(90, PaceConverter.convertPace(SWIM, false, 914.4, 900))
    }

    @Test
    fun paceOfZeroDistanceIsZero() {
        // Zero distance gives 0 instead of a division by zero.
        assertEquals(0, PaceConverter.convertPace(RUN, true, 0.0, 600))
    }
}
