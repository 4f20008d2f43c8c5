/*
 * Converts an ApiAthlete into Athlete, turning null city, state and country into empty strings.
 */
package app.activity

import api.model.ApiAthlete

/**
 * A null gear list stays null rather than becoming empty.
 */
fun ApiAthlete.toModel() = Athlete(
    id,
    username,
    firstName,
    lastName,
    profile,
    profileMedium,
    city ?: "",
    state ?: "",
    country ?: "",
    sex,
    summit,
    badgeTypeId,
    measurementPreference,
    bikes = bikes?.map { it.toBike() },
    shoes = shoes?.map { it.toShoes() }
)
