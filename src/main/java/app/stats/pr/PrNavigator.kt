/*
 * The ways out of the personal-record list: one activity, or one distance's record history.
 */
package app.stats.pr

interface PrNavigator {

    fun openActivity(activityId: Long)

    fun openDistance(distance: String, distanceName: String)
}
