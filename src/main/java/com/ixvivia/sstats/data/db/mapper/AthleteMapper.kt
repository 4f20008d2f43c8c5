/*
 * Maps athletes between the app model and the stored entity in both directions, renaming fields on
 * the way: summit becomes premium, and profileImage becomes profile.
 */
package com.ixvivia.sstats.data.db.mapper

import com.ixvivia.sstats.data.db.entity.AthleteEntity
import app.activity.Athlete

fun Athlete.toAthleteEntity() = AthleteEntity(
    id = id,
    username = username,
    firstname = firstName,
    lastname = lastName,
    profile = profileImage,
    medium = profileImageMedium,
    city = city,
    state = state,
    country = country,
    sex = sex,
    premium = summit,
    badgeTypeId = badgeTypeId,
    measurementPreference = measurementPreference
)

/**
 * The last two constructor arguments are positional empty lists, because the entity has no such
 * data. Whatever lists an Athlete carried are therefore not restored after a save and load.
 */
fun AthleteEntity.toAthleteModel() = Athlete(
    id = id,
    username = username,
    firstName = firstname,
    lastName = lastname,
    profileImage = profile,
    profileImageMedium = medium,
    city = city,
    state = state,
    country = country,
    sex = sex,
    summit = premium,
    badgeTypeId = badgeTypeId,
    measurementPreference = measurementPreference,
    emptyList(),
    emptyList()
)
