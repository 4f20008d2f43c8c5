/*
 * Gson model of an achievement, with each field bound to its JSON key.
 */
package api.model

import com.google.gson.annotations.SerializedName

data class Achievement(
        @SerializedName("type_id") val typeId: Int,
        @SerializedName("type") val type: String,
        @SerializedName("rank") val rank: Int
)
