package app.data

import android.content.Context
import android.content.SharedPreferences
import api.model.ActivityRecord
import app.analytics.Analytics
import app.activity.Athlete
import app.data.activity.Gear
import app.rx.SchedulerTransformers
import app.ui.extensions.putBooleanPref
import app.util.getHoursUntilTomorrowUtc
import app.util.getMinuetsUntilNext15Minutes
import com.ixvivia.strava.exception.TooManyRequestsException
import f.a.b_2
import f.a.d_2
import f.a.h_2
import f.a.m
import java.net.UnknownHostException
import java.util.concurrent.TimeUnit

/**
 * Responsible for the initial population of cache.
 * User's data (activities, gear, etc) flow through following stages:
 * 1. Refreshing the auth token if needed - emits [SyncState.LOADING]
 * 2. Loading athlete's profile and gear unless the athlete is already stored
 * 3. Loading activities until an empty result is returned - emits [SyncState.LOADING]
 * 4. Loading detailed information about activities - emits [SyncState.LOADING]
 * 5. Loading photos where necessary - emits [SyncState.LOADING]
 * 6. Nothing else - emits [SyncState.COMPLETE]
 */
class DataSyncManager(
    context: Context,
    private val analytics: Analytics,
    private val rxSchedulers: SchedulerTransformers,
    private val authInteractor: AccountInteractor,
    private val activityInteractor: ActivityRepository,
    private val athleteInteractor: AthleteInteractor,
    private val gearInteractor: GearInteractor,
    private val serviceInteractor: NetworkMonitor,
    private val workScheduler: DailyJobScheduler
) : WorkoutStateRepository {

    private val preferences: SharedPreferences =
        context.getSharedPreferences(INITIAL_DATA_PREFERENCES_NAME, Context.MODE_PRIVATE)

    private val loadDataSubject = f.a.z.a.F<SyncState>()

    override val pendingUploads: h_2<SyncState>
        get() = loadDataSubject.g()

    override fun getActivityUpdates(): h_2<SyncState> = loadDataSubject
        .z(5, TimeUnit.SECONDS, f.a.y.a.b())

    /**
     * Each call emits LOADING as soon as it is called, then chains the stages in the order listed
     * above.
     */
    override fun loadData(): b_2 {
        emitLoading()
        return authInteractor.refreshTokenIfNeeded()
            .b(loadAthleteData())
            .b(loadActivities().m())
            .b(loadActivityDetails())
            .b(loadActivityPhotos())
            .h { onDataLoadComplete() }
            .q { handleLoadError(it) }
            .i { onDataLoadFailed(it) }
    }

    private fun loadAthleteData() = b_2.f { loadAthleteIfMissing() }

    /**
     * Pages are gathered recursively: each non-empty result is appended to activities and another
     * fetch follows. Pages of 30, 12 and then an empty one give 42 records.
     */
    private fun loadActivities(activities: List<ActivityRecord> = emptyList()): m<List<ActivityRecord>> {
        return activityInteractor.fetchActivities()
            .f {
                emitLoading()
            }
            .d {
                emitError()
            }
            .i {
                // An empty page ends the recursion. If the first page is empty, the result is an
                // empty list.
                if (it.isEmpty()) {
                    m.n(activities)
                } else {
                    loadActivities(activities.plus(it))
                }
            }
    }

    private fun loadActivityDetails(): b_2 {
        return activityInteractor.getForDetailsFetch()
            .k { it }
            .m {
                activityInteractor.fetchActivityDetails(it)
            }
            .l {
                emitLoading()
            }
            .j {
                emitError()
            }
            .o()
    }

    private fun loadActivityPhotos(): b_2 {
        return activityInteractor.getForPhotosFetch()
            .k { it }
            .m {
                activityInteractor
                    .fetchActivityPhotos(it)
                    .q(emptyList())
            }
            .l {
                emitLoading()
            }
            .j {
                emitError()
            }
            .o()
    }

    private fun loadAthleteIfMissing(): d_2 {
        // A stored athlete skips both the profile request and the gear requests.
        return if (athleteInteractor.hasAthlete()) {
            b_2.d()
        } else {
            athleteInteractor
                .fetchAthlete()
                .i { loadGear(it) }
                .m()
        }
    }

    /**
     * Bikes and shoes each use the IO scheduler, and the combined list puts bikes before shoes.
     */
    private fun loadGear(athlete: Athlete): m<List<Gear>> {
        return m
            .x(
                loadBikes(athlete.bikes).u(rxSchedulers.getIoScheduler()),
                loadShoes(athlete.shoes).u(rxSchedulers.getIoScheduler()),
                { bikes, shoes -> bikes + shoes }
            )
    }

    private fun loadBikes(bikes: List<Gear>?): m<List<Gear>> {
        // A missing list is treated as no bikes rather than as an error.
        if (bikes == null) {
            return m.n(emptyList())
        }
        return m
            .n(bikes)
            .k { it }
            .m {
                gearInteractor.fetchBike(it.id)
            }
            .B()
    }

    private fun loadShoes(shoes: List<Gear>?): m<List<Gear>> {
        if (shoes == null) {
            return m.n(emptyList())
        }
        return m
            .n(shoes)
            .k { it }
            .m {
                gearInteractor.fetchShoes(it.id)
            }
            .B()
    }

    private fun onDataLoadComplete() {
        // The flag is written before COMPLETE is emitted.
        setInitialDataLoaded(true)
        emitComplete()
        analytics.event("data_load_complete")
    }

    private fun onDataLoadFailed(error: Throwable) {
        // A failure clears the flag, so the initial load counts as not done.
        setInitialDataLoaded(false)
        analytics.event("data_load_failed")
    }

    private fun handleLoadError(it: Throwable): d_2 {
        // Only rate-limit and unknown-host errors are rescheduled. Any other error passes through
        // unchanged.
        return if (it is TooManyRequestsException) {
            if (it.isDailyLimitReached()) {
                // Data can't be refreshed under this daily rate limit. Schedule next update at midnight (UTC)
                analytics.event("data_load_rescheduled")
                emitRescheduled()
                workScheduler.scheduleDailyJob(getHoursUntilTomorrowUtc())
                // Propagate error forward
                b_2.l(it)
            } else {
                analytics.event("data_load_delayed")
                emitRescheduled()
                // The wait runs two minutes past the next quarter hour. With 7 minutes left, the
                // wait is 9.
                val delay = (getMinuetsUntilNext15Minutes() + 2).toLong()
                // loadData() runs while this chain is built, so LOADING is emitted right after
                // RESCHEDULED, before the wait starts.
                b_2.v(delay, TimeUnit.MINUTES)
                    .b(loadData())
            }
        } else if (it is UnknownHostException) {
            analytics.event("data_load_rescheduled_network")
            // Unlike the rate-limit branches, this one emits no RESCHEDULED state.
            workScheduler.scheduleDailyJob(1)
            b_2.l(it)
        } else {
            b_2.l(it)
        }
    }

    private fun setInitialDataLoaded(loaded: Boolean) {
        preferences.putBooleanPref(KEY_INITIAL_DATA_LOADED, loaded)
    }

    private fun emitLoading() = loadDataSubject.k(SyncState.LOADING)

    private fun emitComplete() = loadDataSubject.k(SyncState.COMPLETE)

    private fun emitError() = loadDataSubject.k(SyncState.ERROR)

    private fun emitRescheduled() = loadDataSubject.k(SyncState.RESCHEDULED)

    companion object {
        // Renaming the file or the key drops the stored initial-load flag.
        private const val INITIAL_DATA_PREFERENCES_NAME = "com.ixvivia.sstats.sync"
        private const val KEY_INITIAL_DATA_LOADED = "initial_data_loaded"
    }
}
