/*
 * Checks the label sets that DistanceUnit.toMeasurementUnits builds from app resources: metric
 * labels for METERS and imperial labels for FEET.
 */
package app.activity

import android.app.Application
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import api.model.DistanceUnit
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.junit.After
import app.TestProcess

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class UnitsTest {

    /**
     * Clears the static database and graph fields left behind by this test's app.
     */
    @After
    fun tearDown() = TestProcess.reset()

    private val context: Context = ApplicationProvider.getApplicationContext()

    @Test
    fun metersGiveMetricLabels() {
        assertEquals(
            MeasurementUnits(true, "Metric", "km", "m", "/km", "m", "/100 m"),
            DistanceUnit.METERS.toMeasurementUnits(context)
        )
    }

    @Test
    fun feetGiveImperialLabelsWithYardsForSwims() {
        // FEET gives miles and feet on land, but yards and a per-100-yard pace for swims.
        assertEquals(
            MeasurementUnits(false, "Imperial", "mi", "ft", "/mi", "yd", "/100 yd"),
            DistanceUnit.FEET.toMeasurementUnits(context)
        )
    }
}
