package app.data

import api.model.ActivityRecord
import app.activity.Activity2
import app.activity.Photo
import f.a.b_2
import f.a.m

/**
 * Activities are addressed by Long id. Deletion returns b_2 rather than a value.
 */
interface ActivityRepository {
    fun getActivities(): m<List<ActivityRecord>>
    fun deleteActivity(id: Long): b_2
    fun getActivityIds(): m<List<Long>>
    fun getUnsyncedIds(): m<List<Long>>
    fun getGearForActivity(id: Long): m<List<Photo>>
    fun getActivitySummaries(): m<List<Activity2>>
    /**
     * The query string is passed through unchanged.
     */
    fun searchActivitySummaries(query: String): m<List<Activity2>>
    fun getActivity(id: Long): m<ActivityRecord>
}
