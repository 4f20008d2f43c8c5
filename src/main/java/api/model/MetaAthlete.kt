package api.model

import com.google.gson.annotations.SerializedName

/**
 * Nested as DetailedSegmentEffort.athlete. Its var fields make equality follow later changes.
 */
data class MetaAthlete(

        /**
         * The unique identifier of the athlete.
         */
        @SerializedName("id")
        var id: Long,

        /**
         * Resource state, indicates level of detail.
         */
        @SerializedName("resource_state")
        var resourceState: Int

)
