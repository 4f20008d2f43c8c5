package app.datasource

import com.ixvivia.sstats.R

/**
 * Labels of the social stat rows, by the count they show.
 */
object StatLabels {
    val comments = R.string.stat_label_comments
    val kudos = R.string.stat_label_kudos
    val athletes = R.string.stat_label_athletes
    val photos = R.string.stat_label_photos
}
