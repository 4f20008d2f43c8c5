/*
 * Gson binds a segment effort summary's JSON keys to these fields, and prDate is kept as an
 * unparsed String.
 */
package api.model

import com.google.gson.annotations.SerializedName

data class SummaryPRSegmentEffort(
    @SerializedName("pr_activity_id") val prActivityId: Long,
    @SerializedName("pr_elapsed_time") val prElapsedTime: Int,
    @SerializedName("pr_date") val prDate: String,

    @SerializedName("effort_count") val effortCount: Int,
)
