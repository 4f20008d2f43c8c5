package com.ixvivia.sstats.data.db.mapper

import com.ixvivia.sstats.data.db.entity.PhotoEntity
import app.activity.Photo

/**
 * url is stored as href and athleteId as ownerId. toModel reverses the same renaming, so both
 * must change together.
 */
fun Photo.toPhotoEntity() = PhotoEntity(
    id = id,
    uniqueId = uniqueId,
    href = url,
    ownerId = athleteId,
    activityId = activityId,
    activityName = activityName,
    caption = caption,
    uploadedAt = uploadedAt,
    createdAt = createdAt,
    createdAtLocal = createdAtLocal,
    isDefault = defaultPhoto
)

fun PhotoEntity.toModel() = Photo(
    id = id,
    uniqueId = uniqueId,
    url = href,
    athleteId = ownerId,
    activityId = activityId,
    activityName = activityName,
    caption = caption,
    uploadedAt = uploadedAt,
    createdAt = createdAt,
    createdAtLocal = createdAtLocal,
    defaultPhoto = isDefault
)
