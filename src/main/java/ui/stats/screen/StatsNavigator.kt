/*
 * Navigation targets reachable from the stats screen: one activity by id, or the history of one
 * distance.
 */
package ui.stats.screen

interface StatsNavigator {
	fun openActivity(activityId: Long)
	fun openDistance(distance: String, distanceName: String)
}
