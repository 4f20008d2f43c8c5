package com.ixvivia.sstats.data.db.mapper

import com.ixvivia.sstats.data.db.entity.ActivityEntity
import com.ixvivia.sstats.data.db.entity.BestEffortEntity
import api.model.ActivityRecord
import api.model.ActivitySummary
import api.model.DetailedSegmentEffort
import app.activity.Activity2
import lib.shared.app.util.parseYear

/**
 * Keeps only best efforts that have at least one achievement, so toBestEffort can safely read the
 * first one. A null bestEfforts list gives an empty list.
 */
fun ActivityRecord.toBestEfforts(): List<BestEffortEntity> =
    bestEfforts?.filter { !it.achievements.isNullOrEmpty() }
        ?.map { bestEffort -> bestEffort.toBestEffort(this) } ?: emptyList()

/**
 * startLatLng and endLatLng are read as [lat, lng] pairs: the first element is latitude and the
 * last is longitude. A null or empty list gives null coordinates. year comes from the local start
 * date, not the UTC one.
 */
fun ActivityRecord.toActivity() = ActivityEntity(
    id = id,
    athleteCount = athleteCount,
    achievementCount = achievementCount,
    name = name,
    ownerId = athlete.id,
    gearId = gearId,
    type = type,
    workoutType = workoutType,
    city = locationCity,
    state = locationState,
    country = locationCountry,
    date = startDate,
    dateLocal = startDateLocal,
    timezone = timezone,
    averageTemp = averageTemp,
    averageSpeed = averageSpeed,
    maxSpeed = maxSpeed,
    distance = distance,
    movingTime = movingTime,
    elapsedTime = elapsedTime,
    elevationLow = elevationLow,
    elevationHigh = elevationHigh,
    elevationGain = totalElevationGain,
    prCount = prCount,
    commentCount = commentCount,
    kudosCount = kudosCount,
    photoCount = totalPhotoCount,
    isCommute = commute,
    isPrivate = `private`,
    averageWatts = averageWatts,
    deviceWatts = deviceWatts,
    kilojoules = kilojoules,
    maxWatts = maxWatts,
    weightedAverageWatts = weightedAverageWatts,
    startLat = startLatLng?.firstOrNull(),
    startLng = startLatLng?.lastOrNull(),
    endLat = endLatLng?.firstOrNull(),
    endLng = endLatLng?.lastOrNull(),
    year = startDateLocal.parseYear()
)

/**
 * The stored type id is turned back into an ActivitySummary through byId, and date carries the
 * local start date.
 */
fun ActivityEntity.toActivityModel() = Activity2(
    id = id,
    name = name,
    ownerId = ownerId,
    gearId = gearId,
    type = ActivitySummary.byId(type),
    date = dateLocal,
    distance = distance,
    elevationGain = elevationGain,
    elapsedTime = elapsedTime,
    movingTime = movingTime
)

/**
 * achievements.first() throws on an empty list, so callers must pass only efforts that
 * toBestEfforts has filtered. Gear and activity id come from the parent activity.
 */
private fun DetailedSegmentEffort.toBestEffort(activity: ActivityRecord) = BestEffortEntity(
    effortId = id,
    activityId = activity.id,
    ownerId = athlete.id,
    gearId = activity.gearId,
    name = name,
    elapsedTime = elapsedTime,
    movingTime = movingTime,
    date = startDate,
    dateLocal = startDateLocal,
    distance = distance,
    achievementType = achievements.first().type,
    achievementRank = achievements.first().rank,
    year = startDateLocal.parseYear()
)
