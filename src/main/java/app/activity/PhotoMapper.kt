/*
 * Converts an API photo object into the app's Photo model.
 */
package app.activity

import api.model.PhotoDto

fun PhotoDto.toModel(): Photo {
    // The url is the first of urls.values, which throws when empty; each field marked !! throws
    // when null, but a null caption becomes an empty string.
    return Photo(
        id = id,
        uniqueId = uniqueId,
        url = urls.values.first(),
        athleteId = athleteId!!,
        activityId = activityId!!,
        activityName = activityName!!,
        caption = caption ?: "",
        uploadedAt = uploadedAt!!,
        createdAt = createdAt!!,
        createdAtLocal = createdAtLocal!!,
        defaultPhoto = defaultPhoto!!
    )
}
