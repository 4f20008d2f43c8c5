package com.ixvivia.sstats.data.db.mapper

import com.ixvivia.sstats.data.db.entity.PhotoEntity
import app.activity.Photo

/**
 * Field for field; toModel reverses it, so both
 * must change together.
 */
fun Photo.toPhotoEntity() = PhotoEntity(
    id = id,
    uniqueId = uniqueId,
    url = url,
    athleteId = athleteId,
    activityId = activityId,
    activityName = activityName,
    caption = caption,
    uploadedAt = uploadedAt,
    createdAt = createdAt,
    createdAtLocal = createdAtLocal,
    defaultPhoto = defaultPhoto
)

fun PhotoEntity.toModel() = Photo(
    id = id,
    uniqueId = uniqueId,
    url = url,
    athleteId = athleteId,
    activityId = activityId,
    activityName = activityName,
    caption = caption,
    uploadedAt = uploadedAt,
    createdAt = createdAt,
    createdAtLocal = createdAtLocal,
    defaultPhoto = defaultPhoto
)
