/*
 * Turns stored best-effort query rows into display records, rendering distance as text and times
 * through formatDuration.
 */
package com.ixvivia.sstats.data.db.mapper

import com.ixvivia.sstats.data.db.entity.BestEffortByYearEntity
import com.ixvivia.sstats.data.db.entity.BestEffortFullEntity
import app.activity.PersonalRecord
import app.activity.PersonalRecordByYearItem
import app.util.formatDuration

fun BestEffortFullEntity.toModel() = PersonalRecord(
    name = name,
    distance = distance.toString(),
    time = elapsedTime.formatDuration(),
    activityId = activityId,
    activityName = activityName,
    gearId = gearId,
    gearName = gearName,
    date = startDateLocal
)

/**
 * Holds up to three ranked slots. A null elapsedTime stays null through the safe call rather than
 * becoming an empty string, so callers must handle null times.
 */
fun BestEffortByYearEntity.toModel() = PersonalRecordByYearItem(
    name = name,
    distance = distance.toString(),
    id1 = id1,
    activityId1 = activityId1,
    time1 = elapsedTime1?.formatDuration(),
    id2 = id2,
    activityId2 = activityId2,
    time2 = elapsedTime2?.formatDuration(),
    id3 = id3,
    activityId3 = activityId3,
    time3 = elapsedTime3?.formatDuration()
)
