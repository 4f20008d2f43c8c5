package api.model

import com.google.gson.annotations.SerializedName

/**
 * Holds only the id and detail level, nested as DetailedSegmentEffort.activity.
 */
data class MetaActivity(

        @SerializedName("id")
        val id: Long,

        /**
         * Resource state, indicates level of detail.
         */
        @SerializedName("resource_state")
        var resourceState: Int

)
