/*
 * Holds one bike or shoe; formattedDistance starts empty until populate fills it in place.
 */
package app.activity

data class Gear(
    val id: String,
    val type: GearType,
    val primary: Boolean,
    val name: String?,
    val distance: Double,
    val brandName: String?,
    val modelName: String?,
    val frameType: Int?,
    val description: String?,
    var formattedDistance: String = ""
)
