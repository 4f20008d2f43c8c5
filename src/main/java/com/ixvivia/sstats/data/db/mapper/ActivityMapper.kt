/*
 * Converts activity data for storage and display: API records become database entities, stored
 * entities become the lighter Activity2 model, and an activity's segment efforts become
 * best-effort rows. The private toBestEffort depends on the filter that toBestEfforts applies
 * first.
 */
package com.ixvivia.sstats.data.db.mapper

import com.ixvivia.sstats.data.db.entity.ActivityEntity
import com.ixvivia.sstats.data.db.entity.BestEffortEntity
import api.model.ActivityRecord
import api.model.ActivitySummary
import api.model.DetailedSegmentEffort
import app.activity.Activity2
import app.util.parseYear

/**
 * A null bestEfforts gives an empty list. Efforts with a null or empty achievements list are
 * dropped, because toBestEffort reads achievements.first() and would throw on them.
 */
fun ActivityRecord.toBestEfforts(): List<BestEffortEntity> =
    bestEfforts?.filter { !it.achievements.isNullOrEmpty() }
        ?.map { bestEffort -> bestEffort.toBestEffort(this) } ?: emptyList()

/**
 * Coordinate lists are split by position: startLatLng = [52.5, 13.4] gives latitude 52.5 and
 * longitude 13.4. A null or empty list leaves both null. year is derived from startDateLocal.
 */
fun ActivityRecord.toActivity() = ActivityEntity(
    id = id,
    athleteCount = athleteCount,
    achievementCount = achievementCount,
    name = name,
    athleteId = athlete.id,
    gearId = gearId,
    type = type,
    workoutType = workoutType,
    locationCity = locationCity,
    locationState = locationState,
    locationCountry = locationCountry,
    startDate = startDate,
    startDateLocal = startDateLocal,
    timezone = timezone,
    averageTemperature = averageTemp,
    averageSpeed = averageSpeed,
    maxSpeed = maxSpeed,
    distance = distance,
    movingTime = movingTime,
    elapsedTime = elapsedTime,
    elevationLow = elevationLow,
    elevationHigh = elevationHigh,
    totalElevationGain = totalElevationGain,
    prCount = prCount,
    commentCount = commentCount,
    kudosCount = kudosCount,
    totalPhotoCount = totalPhotoCount,
    isCommute = commute,
    isPrivate = `private`,
    averageWatts = averageWatts,
    hasDeviceWatts = deviceWatts,
    kilojoules = kilojoules,
    maxWatts = maxWatts,
    weightedAverageWatts = weightedAverageWatts,
    startLatitude = startLatLng?.firstOrNull(),
    startLongitude = startLatLng?.lastOrNull(),
    endLatitude = endLatLng?.firstOrNull(),
    endLongitude = endLatLng?.lastOrNull(),
    year = startDateLocal.parseYear()
)

/**
 * Only a subset of fields survives. The stored type is mapped back through ActivitySummary.byId,
 * and distance becomes distanceMetric.
 */
fun ActivityEntity.toModel() = Activity2(
    id = id,
    name = name,
    athleteId = athleteId,
    gearId = gearId,
    type = ActivitySummary.byId(type),
    startDateLocal = startDateLocal,
    distanceMetric = distance,
    totalElevationGain = totalElevationGain,
    elapsedTime = elapsedTime,
    movingTime = movingTime
)

/**
 * Assumes a non-empty achievements list and keeps only the first achievement's type and rank.
 * gearId and activityId come from the parent record, not from the effort.
 */
private fun DetailedSegmentEffort.toBestEffort(activity: ActivityRecord) = BestEffortEntity(
    id = id,
    activityId = activity.id,
    athleteId = athlete.id,
    gearId = activity.gearId,
    name = name,
    elapsedTime = elapsedTime,
    movingTime = movingTime,
    startDate = startDate,
    startDateLocal = startDateLocal,
    distance = distance,
    type = achievements.first().type,
    rank = achievements.first().rank,
    year = startDateLocal.parseYear()
)
