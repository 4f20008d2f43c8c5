package app.data

import io.reactivex.Completable

/**
 * Clearing all stored data returns Completable rather than a result value.
 */
interface SyncInteractor {
    fun clearData(): Completable
}
