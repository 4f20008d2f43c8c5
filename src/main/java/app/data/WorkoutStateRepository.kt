package app.data

import io.reactivex.Completable
import io.reactivex.Observable

/**
 * The throttled and the distinct load states are both exposed as Observable<SyncState>.
 */
interface WorkoutStateRepository {
    fun loadDataEmitterThrottled(): Observable<SyncState>
    fun loadData(): Completable
    fun loadDataEmitterDistinct(): Observable<SyncState>
}
