/*
 * Gson binds a photo summary's JSON keys to these fields through their SerializedName names.
 */
package api.model

import com.google.gson.annotations.SerializedName

data class PhotosSummary(
    @SerializedName("count") val count: Int,
    @SerializedName("primary") val primary: PhotoDto,
    @SerializedName("use_primary_photo") val usePrimaryPhoto: Boolean
)
