package api.model

import com.google.gson.annotations.SerializedName

/**
 * The segment an effort was made on, nested as DetailedSegmentEffort.segment.
 */
data class SegmentSummary(
    @SerializedName("id") val id: Long,
    @SerializedName("name") val name: String,
    @SerializedName("activity_type") val activityType: String,
    @SerializedName("distance") val distance: Double,
    @SerializedName("average_grade") val averageGrade: Double?,
    @SerializedName("maximum_grade") val maximumGrade: Double?,
    @SerializedName("elevation_high") val elevationHigh: Double?,
    @SerializedName("elevation_low") val elevationLow: Double?,
    @SerializedName("climb_category") val climbCategory: Int?,
    @SerializedName("city") val city: String?,
    @SerializedName("state") val state: String?,
    @SerializedName("country") val country: String?,
    @SerializedName("private") val `private`: Boolean,
    @SerializedName("athlete_segment_stats") val athleteSegmentStats: SummaryPRSegmentEffort?
)
