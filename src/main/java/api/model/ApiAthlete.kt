package api.model

import com.google.gson.annotations.SerializedName

/**
 * The authenticated athlete from GET athlete. bikes and shoes are only sent in the detailed
 * representation.
 */
data class ApiAthlete(
    @SerializedName("id") val id: Long,
    @SerializedName("username") val username: String?,
    @SerializedName("firstname") val firstName: String,
    @SerializedName("lastname") val lastName: String,
    @SerializedName("profile") val profile: String,
    @SerializedName("profile_medium") val profileMedium: String,
    @SerializedName("city") val city: String?,
    @SerializedName("state") val state: String?,
    @SerializedName("country") val country: String?,
    @SerializedName("sex") val sex: String?,
    @SerializedName("summit") val summit: Boolean,
    @SerializedName("badge_type_id") val badgeTypeId: Int,
    @SerializedName("measurement_preference") val measurementPreference: String?,
    @SerializedName("bikes") val bikes: List<ApiGear>?,
    @SerializedName("shoes") val shoes: List<ApiGear>?
)
