package api.model

import com.google.gson.annotations.SerializedName

/**
 * An activity from the API. The list endpoint sends the summary fields; GET activities/{id} adds
 * the details (best efforts, photos).
 */
data class ActivityRecord(
    @SerializedName("id") val id: Long,
    @SerializedName("resource_state") var resourceState: Int,
    @SerializedName("athlete") val athlete: MetaAthlete,
    @SerializedName("name") val name: String,
    @SerializedName("distance") val distance: Double,
    @SerializedName("moving_time") val movingTime: Int,
    @SerializedName("elapsed_time") val elapsedTime: Int,
    @SerializedName("total_elevation_gain") val totalElevationGain: Double?,
    @SerializedName("elev_high") val elevationHigh: Double?,
    @SerializedName("elev_low") val elevationLow: Double?,
    /**
     * The sport's id, e.g. "Run"; [ActivitySummary.byId] turns it into the enum.
     */
    @SerializedName("type") val type: String,
    @SerializedName("workout_type") val workoutType: Int?,
    @SerializedName("start_date") val startDate: String,
    @SerializedName("start_date_local") val startDateLocal: String,
    @SerializedName("timezone") val timezone: String,
    @SerializedName("start_latlng") val startLatLng: List<Double>?,
    @SerializedName("end_latlng") val endLatLng: List<Double>?,
    @SerializedName("location_city") val locationCity: String?,
    @SerializedName("location_state") val locationState: String?,
    @SerializedName("location_country") val locationCountry: String?,
    @SerializedName("achievement_count") val achievementCount: Int,
    @SerializedName("pr_count") val prCount: Int,
    @SerializedName("athlete_count") val athleteCount: Int,
    @SerializedName("comment_count") val commentCount: Int,
    @SerializedName("kudos_count") val kudosCount: Int,
    @SerializedName("total_photo_count") val totalPhotoCount: Int,
    @SerializedName("map") val map: PolylineMap?,
    @SerializedName("commute") val commute: Boolean,
    @SerializedName("private") val `private`: Boolean,
    @SerializedName("gear_id") val gearId: String?,
    @SerializedName("average_temp") val averageTemp: Int?,
    @SerializedName("average_speed") val averageSpeed: Double?,
    @SerializedName("max_speed") val maxSpeed: Double?,
    @SerializedName("average_watts") val averageWatts: Double?,
    @SerializedName("device_watts") val deviceWatts: Boolean?,
    @SerializedName("kilojoules") val kilojoules: Double?,
    @SerializedName("max_watts") val maxWatts: Int?,
    @SerializedName("weighted_average_watts") val weightedAverageWatts: Int?,

    // details ------------------------------------

    @SerializedName("best_efforts") val bestEfforts: List<DetailedSegmentEffort>?,
    @SerializedName("photos") val photos: PhotosSummary?
)
