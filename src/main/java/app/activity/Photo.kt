/*
 * A serializable photo record whose defaults let it be built from partial data.
 */
package app.activity

import java.io.Serializable

/**
 * Only id is nullable; missing text defaults to empty and numbers to zero.
 */
data class Photo(
    val id: Long? = null,
    val uniqueId: String = "",
    val url: String = "",
    val athleteId: Long = 0,
    val activityId: Long = 0,
    val activityName: String = "",
    val caption: String = "",
    val uploadedAt: String = "",
    val createdAt: String = "",
    val createdAtLocal: String = "",
    val defaultPhoto: Boolean = false
) : Serializable
