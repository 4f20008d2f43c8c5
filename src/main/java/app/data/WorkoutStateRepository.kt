package app.data

import f.a.b_2
import f.a.h_2

/**
 * Updates and pending uploads are both exposed as h_2<SyncState>.
 */
interface WorkoutStateRepository {
    fun getActivityUpdates(): h_2<SyncState>
    fun clearPendingUploads(): b_2
    fun getPendingUploads(): h_2<SyncState>
}
