/*
 * Wipes all local state in one deferred action: nothing runs until the returned Completable is
 * subscribed, and then every store is cleared in turn on the subscribing thread.
 */
package app.data

import android.content.Context
import app.datasource.ActivityRepository
import app.datasource.AuthDataSource
import app.datasource.BestEffortRepository
import app.datasource.GearRepository
import app.datasource.PhotoRepository
import app.datasource.UserProfileStore
import io.reactivex.Completable

/**
 * Clears every stored thing: the tokens, the athlete, activities, best efforts, gear, photos and
 * the sync's initial-load flag.
 */
class DataInteractorImpl(
    private val context: Context,
    private val authDataSource: AuthDataSource,
    private val athleteDataSource: UserProfileStore,
    private val activityDataSource: ActivityRepository,
    private val bestEffortDataSource: BestEffortRepository,
    private val gearDataSource: GearRepository,
    private val photoDataSource: PhotoRepository
) : SyncInteractor {

    /**
     * If one clear() throws, the stores after it are left untouched and the Completable ends in
     * error.
     */
    override fun clearData(): Completable = Completable.fromAction {
        authDataSource.clear()
        athleteDataSource.clear()
        activityDataSource.clear()
        bestEffortDataSource.clear()
        gearDataSource.clear()
        photoDataSource.clear()
        // apply() writes the preference removal asynchronously, so the Completable can complete
        // before the change reaches disk.
        context.getSharedPreferences(DataSyncManager.INITIAL_DATA_PREFERENCES_NAME, Context.MODE_PRIVATE)
            .edit()
            .remove(DataSyncManager.KEY_INITIAL_DATA_LOADED)
            .apply()
    }
}
