/*
 * Maps app gear to its entity, storing the type as its id and replacing a null name with "".
 */
package com.ixvivia.sstats.data.db.mapper

import com.ixvivia.sstats.data.db.entity.GearEntity
import app.activity.Gear

fun Gear.toEntity() = GearEntity(
    id = id,
    type = type.id,
    primary = primary,
    distance = distance,
    name = name ?: "",
    brandName = brandName,
    modelName = modelName,
    description = description,
    frameType = frameType
)
