package lib.shared.app.datasource

import com.ixvivia.sstats.R

/**
 * Label string resources of the social stats.
 */
object StatLabels {
    val comments = R.string.stat_comments
    val kudos = R.string.stat_kudos
    val athletes = R.string.stat_athletes
    val photos = R.string.stat_photos
}
