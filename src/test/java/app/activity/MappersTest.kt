/*
 * Checks the API-to-model mappers: photo URL and caption defaults, athlete places and gear types,
 * and the formatted fields that Activity.populate fills.
 */
package app.activity

import api.model.ActivitySummary
import api.model.ApiAthlete
import api.model.ApiGear
import api.model.PhotoDto
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class MappersTest {

    @Test
    fun photoTakesFirstUrlAndEmptyCaptionForMissingOne() {
        // linkedMapOf keeps insertion order, so the first URL is the 5000 entry; no caption is
        // given, so the model's caption is empty.
        val dto = PhotoDto(
            5L, "u1", linkedMapOf("5000" to "https://x/big.jpg", "100" to "https://x/small.jpg"),
            3L, 7L, "Run", null, "up", "created", "local", true
        )

        val photo = dto.toModel()

        assertEquals("https://x/big.jpg", photo.url)
        assertEquals("", photo.caption)
        assertEquals(7L, photo.activityId)
    }

    @Test
    fun athleteGetsEmptyPlacesAndTypedGear() {
        val gear = ApiGear("b1", 2, true, "Bike", 1200.0, null, null, null, null)
        val api = ApiAthlete(
            1L, null, "Ann", "Lee", "p", "pm", null, null, "DE", null, false, 0, "meters",
            listOf(gear), null
        )

        val athlete = api.toModel()

        // A missing city becomes an empty string, the bike gear maps to GearType.BIKE, and absent
        // shoes stay null.
        assertEquals("", athlete.city)
        assertEquals("DE", athlete.country)
        assertEquals(GearType.BIKE, athlete.bikes!!.single().type)
        assertNull(athlete.shoes)
    }

    @Test
    fun populateFillsFormattedFields() {
        val activity = Activity(1L, "Run", 2L, null, ActivitySummary.RUN, "2021-03-07T18:30:00Z", 5000.0, null, 3725, 125)

        activity.populate(
            { _, metres -> "$metres" },
            { _, elevation -> elevation?.toString() },
            { _, seconds, _ -> "p$seconds" }
        )

        assertEquals("5000.0", activity.formattedDistance)
        assertNull(activity.formattedElevation)
        // 3725 s is 1 h 2 min 5 s, printed as 1:02:05; 125 s has no hour part and prints as 02:05.
        assertEquals("1:02:05", activity.formattedElapsedTime)
        assertEquals("02:05", activity.formattedMovingTime)
        assertEquals("p3725", activity.formattedElapsedPace)
        assertEquals("p125", activity.formattedMovingPace)
    }
}
