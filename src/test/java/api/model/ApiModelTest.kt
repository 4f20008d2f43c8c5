/*
 * Checks ActivitySummary.byId lookups, and checks that a plain Gson reads snake_case API JSON into
 * ActivityRecord and PhotoDto.
 */
package api.model

import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class ApiModelTest {

    @Test
    fun activityTypeIsFoundByItsExactId() {
        // The lookup needs the exact id, including its mixed case, as in EBikeRide.
        assertEquals(ActivitySummary.RUN, ActivitySummary.byId("Run"))
        assertEquals(ActivitySummary.EBIKE_RIDE, ActivitySummary.byId("EBikeRide"))
    }

    /**
     * Differing from Run only in case is enough to make byId throw IllegalArgumentException.
     */
    @Test(expected = IllegalArgumentException::class)
    fun unknownActivityTypeThrows() {
        ActivitySummary.byId("run")
    }

    @Test
    fun activityIsReadFromSnakeCaseJson() {
        val json = """{"id":7,"athlete":{"id":3,"resource_state":1},"name":"Morning Run",
            "distance":5000.5,"moving_time":1500,"elapsed_time":1600,"total_elevation_gain":12.0,
            "type":"Run","start_date":"2021-03-07T06:00:00Z","start_date_local":"2021-03-07T07:00:00Z",
            "timezone":"Europe/Berlin","start_latlng":[52.5,13.4],"total_photo_count":2,"private":true,
            "gear_id":"g1","best_efforts":[{"id":9,"name":"1k","distance":1000.0,"elapsed_time":280,
            "achievements":[{"type_id":3,"type":"pr","rank":1}]}]}"""

        // This Gson has no field naming policy, so the model classes themselves must map the
        // snake_case names.
        val activity = Gson().fromJson(json, ActivityRecord::class.java)

        assertEquals(3L, activity.athlete.id)
        assertEquals(1600, activity.elapsedTime)
        assertEquals("2021-03-07T07:00:00Z", activity.startDateLocal)
        // start_latlng arrives as a two-number array and is kept as a list of doubles.
        assertEquals(listOf(52.5, 13.4), activity.startLatLng)
        assertEquals(2, activity.totalPhotoCount)
        assertTrue(activity.`private`)
        assertEquals("g1", activity.gearId)
        // Nested arrays are read as well: best_efforts holds one effort, and that effort's
        // achievements hold one entry of type pr.
        assertEquals("pr", activity.bestEfforts!!.single().achievements.single().type)
    }

    @Test
    fun photoIsReadFromSnakeCaseJson() {
        val json = """{"unique_id":"u1","urls":{"5000":"https://x/p.jpg"},"activity_id":7,
            "activity_name":"Morning Run","created_at_local":"2021-03-07T07:10:00Z","default_photo":true}"""

        val photo = Gson().fromJson(json, PhotoDto::class.java)

        assertEquals("u1", photo.uniqueId)
        // urls is a map keyed by the size string from the JSON.
        assertEquals("https://x/p.jpg", photo.urls["5000"])
        assertEquals(7L, photo.activityId)
        assertEquals("2021-03-07T07:10:00Z", photo.createdAtLocal)
        assertEquals(true, photo.defaultPhoto)
    }
}
