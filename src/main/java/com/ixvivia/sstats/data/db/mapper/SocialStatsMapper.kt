/*
 * Turns stored social-stat rows into display items with localized labels. formatType maps a field
 * key to a label, and toModel takes it as a plain function.
 */
package com.ixvivia.sstats.data.db.mapper

import com.ixvivia.sstats.data.db.entity.SocialStatsEntity
import app.activity.SocialStats
import app.datasource.StatLabels
import app.util.ResourceProvider
import app.util.formatDate

/**
 * Recognizes exactly four keys. Any other value, including differently cased ones, yields "".
 */
fun formatType(stringResolver: ResourceProvider, value: String) = when (value) {
    "commentCount" -> stringResolver.getString(StatLabels.comments)

    "kudosCount" -> stringResolver.getString(StatLabels.kudos)

    "athleteCount" -> stringResolver.getString(StatLabels.athletes)

    "photoCount" -> stringResolver.getString(StatLabels.photos)

    else -> ""
}

/**
 * typeFormatter is usually formatType bound to a ResourceProvider. A null date or count becomes
 * "".
 */
fun SocialStatsEntity.toModel(typeFormatter: (String) -> String) = SocialStats.Item(
    type = typeFormatter(type),
    activityId = activityId,
    activityName = activityName,
    activityDate = formatDate(activityDate) ?: "",
    count = count?.toString() ?: ""
)
