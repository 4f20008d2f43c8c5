/*
 * Holds one segment effort as Gson parses it from JSON, binding each property to its snake_case
 * key through @SerializedName and nesting the activity, athlete and segment as MetaActivity,
 * MetaAthlete and SegmentSummary.
 */
package api.model

import com.google.gson.annotations.SerializedName

/**
 * Nullable properties such as komRank, prRank and the power and heart-rate averages take null when
 * their key is absent. resourceState is the only var, so it alone can change after parsing. Gson
 * fills fields without calling this constructor, so a missing key can still leave a non-null
 * property such as name or achievements null.
 */
data class DetailedSegmentEffort(

        @SerializedName("id")
        val id: Long,

        @SerializedName("resource_state")
        var resourceState: Int,

        @SerializedName("name")
        val name: String,

        @SerializedName("activity")
        val activity: MetaActivity,

        @SerializedName("athlete")
        val athlete: MetaAthlete,

        @SerializedName("elapsed_time")
        val elapsedTime: Int,

        @SerializedName("moving_time")
        val movingTime: Int,

        @SerializedName("start_date")
        val startDate: String,

        @SerializedName("start_date_local")
        val startDateLocal: String,

        @SerializedName("distance")
        val distance: Double,

        @SerializedName("start_index")
        val startIndex: Int,

        @SerializedName("end_index")
        val endIndex: Int,

        @SerializedName("kom_rank")
        val komRank: Int?,

        @SerializedName("pr_rank")
        val prRank: Int?,

        @SerializedName("average_cadence")
        val averageCadence: Double?,

        @SerializedName("average_watts")
        val averageWatts: Double?,

        @SerializedName("device_watts")
        val deviceWatts: Boolean?,

        @SerializedName("average_heartrate")
        val averageHeartRate: Double?,

        @SerializedName("max_heartrate")
        val maxHeartRate: Double?,

        @SerializedName("segment")
        val segment: SegmentSummary?,

        @SerializedName("hidden")
        val hidden: Boolean,

        @SerializedName("achievements")
        val achievements: List<Achievement>

)
