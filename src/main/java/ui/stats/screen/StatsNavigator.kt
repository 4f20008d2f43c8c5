package ui.stats.screen

/**
 * Navigation targets for stats clicks: an activity by id, or a distance.
 */
interface StatsNavigator {
	fun onActivityClick(activityId: Long)
	fun onDistanceClick(distance: String, distanceName: String)
}
