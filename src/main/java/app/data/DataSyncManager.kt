/*
 * Runs the first full sync of an account as one Completable chain and reports its progress through
 * a replaying state subject. loadData() links token refresh, athlete and gear, activity paging,
 * details and photos, so each stage starts only after the previous one completes. Each stage
 * pushes SyncState values that callers watch through the distinct or throttled views. The outcome
 * is stored as a boolean in private preferences, and rate-limit or DNS failures are either retried
 * in-process after a delay or handed to workScheduler.
 */
package app.data

import android.content.Context
import android.content.SharedPreferences
import api.model.ActivityRecord
import app.analytics.Analytics
import app.activity.Athlete
import app.activity.Gear
import app.rx.SchedulerTransformers
import app.ui.extensions.putBooleanPref
import app.util.getHoursUntilTomorrowUtc
import app.util.getMinutesUntilNextQuarterHour
import com.ixvivia.strava.exception.TooManyRequestsException
import io.reactivex.Completable
import io.reactivex.CompletableSource
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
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
    private val gearInteractor: SegmentRepository,
    private val serviceInteractor: NetworkMonitor,
    private val workScheduler: DailyJobScheduler
) : WorkoutStateRepository {

    /**
     * Private preferences file that holds the initial-data-loaded flag; its name and key are in
     * the companion object.
     */
    private val preferences: SharedPreferences =
        context.getSharedPreferences(INITIAL_DATA_PREFERENCES_NAME, Context.MODE_PRIVATE)

    /**
     * A BehaviorSubject, so a late subscriber immediately gets the most recent SyncState.
     */
    private val loadDataSubject = BehaviorSubject.create<SyncState>()

    /**
     * Drops consecutive repeats, so the many LOADING emissions from paging and per-activity
     * fetches arrive once.
     */
    override fun loadDataEmitterDistinct(): Observable<SyncState> =
        loadDataSubject.distinctUntilChanged()

    /**
     * Emits at most one state per 5-second window on the computation scheduler, keeping the latest
     * one.
     */
    override fun loadDataEmitterThrottled(): Observable<SyncState> = loadDataSubject
        .throttleLatest(5, TimeUnit.SECONDS, Schedulers.computation())

    /**
     * LOADING is emitted when the chain is built, not when it is subscribed. Any stage's error
     * goes first to handleLoadError, and because doOnError sits after it, onDataLoadFailed only
     * sees errors that handleLoadError passes on.
     */
    override fun loadData(): Completable {
        emitLoading()
        return authInteractor.refreshTokenIfNeeded()
            .andThen(loadAthleteData())
            .andThen(loadActivities().ignoreElement())
            .andThen(loadActivityDetails())
            .andThen(loadActivityPhotos())
            .doOnComplete { onDataLoadComplete() }
            .onErrorResumeNext { handleLoadError(it) }
            .doOnError { onDataLoadFailed(it) }
    }

    /**
     * Deferred so hasAthlete() is checked at subscription time, after the token refresh, not when
     * loadData() assembles the chain.
     */
    private fun loadAthleteData() = Completable.defer { loadAthleteIfMissing() }

    /**
     * Fetches recursively, adding each non-empty result to the accumulator and stopping at the
     * first empty one; pages of 30, 30 and then none yield a list of 60.
     */
    private fun loadActivities(activities: List<ActivityRecord> = emptyList()): Single<List<ActivityRecord>> {
        return activityInteractor.fetchActivities()
            .doOnSuccess {
                emitLoading()
            }
            .doOnError {
                emitError()
            }
            .flatMap {
                if (it.isEmpty()) {
                    Single.just(activities)
                } else {
                    loadActivities(activities.plus(it))
                }
            }
    }

    /**
     * Fetches details for every activity from getForDetailsFetch() concurrently; one failed fetch
     * emits ERROR and fails the whole sync.
     */
    private fun loadActivityDetails(): Completable {
        return activityInteractor.getForDetailsFetch()
            .flattenAsObservable { it }
            .flatMapSingle {
                activityInteractor.fetchActivityDetails(it)
            }
            .doOnNext {
                emitLoading()
            }
            .doOnError {
                emitError()
            }
            .ignoreElements()
    }

    /**
     * A failed photo fetch for one activity becomes an empty list, so only a failure of
     * getForPhotosFetch() itself emits ERROR and stops the sync.
     */
    private fun loadActivityPhotos(): Completable {
        return activityInteractor.getForPhotosFetch()
            .flattenAsObservable { it }
            .flatMapSingle {
                activityInteractor
                    .fetchActivityPhotos(it)
                    .onErrorReturnItem(emptyList())
            }
            .doOnNext {
                emitLoading()
            }
            .doOnError {
                emitError()
            }
            .ignoreElements()
    }

    /**
     * Skips the network when an athlete is already stored; otherwise fetches the profile, then its
     * gear, and keeps only completion.
     */
    private fun loadAthleteIfMissing(): CompletableSource {
        return if (athleteInteractor.hasAthlete()) {
            Completable.complete()
        } else {
            athleteInteractor
                .fetchAthlete()
                .flatMap { loadGear(it) }
                .ignoreElement()
        }
    }

    /**
     * Both fetches are subscribed on rxSchedulers' subscribe scheduler and zipped into bikes
     * followed by shoes; an error on either side fails the pair.
     */
    private fun loadGear(athlete: Athlete): Single<List<Gear>> {
        return Single
            .zip(
                loadBikes(athlete.bikes).subscribeOn(rxSchedulers.subscribeScheduler()),
                loadShoes(athlete.shoes).subscribeOn(rxSchedulers.subscribeScheduler()),
                { bikes, shoes -> bikes + shoes }
            )
    }

    /**
     * A null list counts as no bikes; concurrent fetches by id may emit in a different order than
     * the input.
     */
    private fun loadBikes(bikes: List<Gear>?): Single<List<Gear>> {
        if (bikes == null) {
            return Single.just(emptyList())
        }
        return Single
            .just(bikes)
            .flattenAsObservable { it }
            .flatMapSingle {
                gearInteractor.fetchBike(it.id)
            }
            .toList()
    }

    private fun loadShoes(shoes: List<Gear>?): Single<List<Gear>> {
        if (shoes == null) {
            return Single.just(emptyList())
        }
        return Single
            .just(shoes)
            .flattenAsObservable { it }
            .flatMapSingle {
                gearInteractor.fetchShoes(it.id)
            }
            .toList()
    }

    private fun onDataLoadComplete() {
        setInitialDataLoaded(true)
        emitComplete()
        analytics.event("data_load_complete")
    }

    /**
     * Clears the flag so a failed run is not treated as loaded; only an analytics event records
     * the failure.
     */
    private fun onDataLoadFailed(error: Throwable) {
        setInitialDataLoaded(false)
        analytics.event("data_load_failed")
    }

    /**
     * For a non-daily rate limit it waits until the next quarter hour plus two minutes and
     * rebuilds the whole chain, starting again with the token refresh: if
     * getMinutesUntilNextQuarterHour() returns 8, the timer runs 10 minutes. A daily limit or a
     * DNS failure schedules a job and still propagates the error, and any other error propagates
     * untouched.
     */
    private fun handleLoadError(it: Throwable): CompletableSource {
        return if (it is TooManyRequestsException) {
            if (it.isDailyLimitReached()) {
                // Data can't be refreshed under this daily rate limit. Schedule next update at midnight (UTC)
                analytics.event("data_load_rescheduled")
                emitRescheduled()
                workScheduler.scheduleDailyJob(getHoursUntilTomorrowUtc())
                // Propagate error forward
                Completable.error(it)
            } else {
                analytics.event("data_load_delayed")
                emitRescheduled()
                val delay = (getMinutesUntilNextQuarterHour() + 2).toLong()
                Completable.timer(delay, TimeUnit.MINUTES)
                    .andThen(loadData())
            }
        } else if (it is UnknownHostException) {
            analytics.event("data_load_rescheduled_network")
            // No RESCHEDULED state is emitted on this path.
            workScheduler.scheduleDailyJob(1)
            Completable.error(it)
        } else {
            Completable.error(it)
        }
    }

    private fun setInitialDataLoaded(loaded: Boolean) {
        preferences.putBooleanPref(KEY_INITIAL_DATA_LOADED, loaded)
    }

    private fun emitLoading() = loadDataSubject.onNext(SyncState.LOADING)

    private fun emitComplete() = loadDataSubject.onNext(SyncState.COMPLETE)

    private fun emitError() = loadDataSubject.onNext(SyncState.ERROR)

    private fun emitRescheduled() = loadDataSubject.onNext(SyncState.RESCHEDULED)

    companion object {
        // Internal so other code in the module can read the same preferences file and key.
        internal const val INITIAL_DATA_PREFERENCES_NAME = "com.ixvivia.sstats.sync"
        internal const val KEY_INITIAL_DATA_LOADED = "initial_data_loaded"
    }
}
