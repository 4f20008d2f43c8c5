package api.model

import com.google.gson.annotations.SerializedName

/**
 * A photo from GET activities/{id}/photos. urls maps the requested size to the photo's address.
 */
data class PhotoDto(
    @SerializedName("id") val id: Long?,
    @SerializedName("unique_id") val uniqueId: String,
    @SerializedName("urls") val urls: Map<String, String>,
    @SerializedName("athlete_id") val athleteId: Long?,
    @SerializedName("activity_id") val activityId: Long?,
    @SerializedName("activity_name") val activityName: String?,
    @SerializedName("caption") val caption: String?,
    @SerializedName("uploaded_at") val uploadedAt: String?,
    @SerializedName("created_at") val createdAt: String?,
    @SerializedName("created_at_local") val createdAtLocal: String?,
    @SerializedName("default_photo") val defaultPhoto: Boolean?
)
