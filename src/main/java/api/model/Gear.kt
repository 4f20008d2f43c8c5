package api.model

import com.google.gson.annotations.SerializedName

/**
 * All properties are var, so equals and hashCode follow the current values. Changing a field after
 * using an instance as a set element or map key makes later lookups miss it.
 */
data class Gear(

        /**
         * The gear's unique identifier.
         */
        @SerializedName("id")
        var id: String,

        /**
         * Resource state, indicates level of detail.
         */
        @SerializedName("resource_state")
        var resourceState: Int,

        @SerializedName("primary")
        var primary: Boolean,

        /**
         * The gear's name.
         */
        @SerializedName("name")
        var name: String,

        /**
         * The distance logged with this gear.
         */
        @SerializedName("distance")
        var distance: Double,

        /**
         * The gear's brand name.
         */
        @SerializedName("brand_name")
        var brandName: String?,

        /**
         * The gear's model name.
         */
        @SerializedName("model_name")
        var modelName: String?,

        /**
         * The gear's frame type.
         */
        @SerializedName("frame_type")
        var frameType: Int?,

        /**
         * The gear's description.
         */
        @SerializedName("description")
        var description: String?

)
