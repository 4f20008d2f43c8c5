package com.ixvivia.sstats.data.db.mapper

import com.ixvivia.sstats.data.db.entity.BestEffortByYearEntity
import com.ixvivia.sstats.data.db.entity.BestEffortFullEntity
import app.activity.PersonalRecord
import app.activity.PersonalRecordByYearItem
import lib.shared.app.util.formatDuration

/**
 * distance is shown with plain toString, and elapsed time is formatted as a duration.
 */
fun BestEffortFullEntity.toGear() = PersonalRecord(
    name = name,
    distance = distance.toString(),
    time = elapsedTime.formatDuration(),
    effortId = effortId,
    activityName = activityName,
    gearId = gearId,
    gearName = gearName,
    date = dateLocal
)

/**
 * Any of the three slots may be empty. A null elapsed time stays null instead of being formatted.
 */
fun BestEffortByYearEntity.toTotalsStats() = PersonalRecordByYearItem(
    title = name,
    distance = distance.toString(),
    effortId1 = effortId1,
    activityId1 = activityId1,
    time1 = elapsedTime1?.formatDuration(),
    effortId2 = effortId2,
    activityId2 = activityId2,
    time2 = elapsedTime2?.formatDuration(),
    effortId3 = effortId3,
    activityId3 = activityId3,
    time3 = elapsedTime3?.formatDuration()
)
