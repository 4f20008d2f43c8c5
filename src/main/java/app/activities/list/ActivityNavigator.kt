/*
 * Opens a single activity's details given its id.
 */
package app.activities.list

interface ActivityNavigator {
    fun openActivity(id: Long)
}
