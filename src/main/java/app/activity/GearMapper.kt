/*
 * Builds bike or shoe Gear from ApiGear, and later formats its distance with a formatter the
 * caller supplies.
 */
package app.activity

import api.model.ApiGear

/**
 * Changes this instance and returns it, so it can be chained after toBike or toShoes.
 */
fun Gear.populate(distanceFormatter: (Double, Int, Boolean) -> String): Gear {
    formattedDistance = distanceFormatter(distance, 1, true)
    return this
}

fun ApiGear.toBike() = toModel(GearType.BIKE)

private fun ApiGear.toModel(type: GearType) =
    Gear(id, type, primary, name, distance, brandName, modelName, frameType, description, "")

fun ApiGear.toShoes() = toModel(GearType.SHOES)
