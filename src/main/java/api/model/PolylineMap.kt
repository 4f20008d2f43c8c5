/*
 * Gson binds a map object's JSON keys to these fields, and only polyline is declared nullable.
 */
package api.model

import com.google.gson.annotations.SerializedName

data class PolylineMap(
    @SerializedName("id") val id: String,
    @SerializedName("resource_state") var resourceState: Int,
    @SerializedName("polyline") val polyline: String?,
    @SerializedName("summary_polyline") val summaryPolyline: String,
)
