package com.ixvivia.sstats.data.db.mapper

import com.ixvivia.sstats.data.db.entity.GearEntity
import app.activity.Gear

/**
 * A null gear name is stored as an empty string. The type is kept only by its id.
 */
fun Gear.toBikeEntity() = GearEntity(
    id = id,
    typeId = type.id,
    isDefault = primary,
    distance = distance,
    name = name ?: "",
    brand = brandName,
    model = modelName,
    description = description,
    frameType = frameType
)
