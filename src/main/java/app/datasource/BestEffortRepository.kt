/*
 * Contract for saving, deleting per activity and clearing best-effort rows.
 */
package app.datasource

import api.model.ActivityRecord

interface BestEffortRepository {
    fun clear()
    fun saveBestEfforts(activity: ActivityRecord)
    fun deleteBestEffortsByActivity(id: Long)
}
