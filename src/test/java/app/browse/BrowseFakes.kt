/*
 * Shared test doubles for the screen tests: an analytics recorder, trampoline schedulers, a sync
 * repository driven by a subject, a fixed Activity fixture, a view that counts progress calls, and
 * a reflection proxy that routes any interface's calls to one lambda.
 */
package app.browse

import app.activity.Activity
import app.analytics.Analytics
import app.data.SyncState
import app.data.WorkoutStateRepository
import app.rx.SchedulerTransformers
import api.model.ActivitySummary
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject

/** Test doubles shared by the list, stats, history and photo screen tests. */
class RecordingAnalytics : Analytics {
    val clicks = mutableListOf<String>()
    val errors = mutableListOf<Throwable>()
    /**
     * Only the button name is kept; the item and count are dropped.
     */
    override fun click(button: String, item: String?, count: Int?) { clicks += button }
    override fun event(event: String, item: String?, count: Int?) {}
    override fun screen(screen: String) {}
    override fun recordException(throwable: Throwable) { errors += throwable }
}

/** Runs every stream on the calling thread. */
class ImmediateSchedulers : SchedulerTransformers() {
    /**
     * Trampoline runs queued work in order on the current thread, so a load completes before the
     * call that started it returns.
     */
    override fun subscribeScheduler(): Scheduler = Schedulers.trampoline()
    override fun observeScheduler(): Scheduler = Schedulers.trampoline()
}

/** Sync states are pushed by the test through [states]. */
class FakeSync : WorkoutStateRepository {
    /**
     * Both state streams return this same PublishSubject, so tests see no throttling or
     * de-duplication. Only states pushed after the presenter subscribes reach it.
     */
    val states = PublishSubject.create<SyncState>()
    override fun loadDataEmitterThrottled(): Observable<SyncState> = states
    override fun loadData(): Completable = Completable.complete()
    override fun loadDataEmitterDistinct(): Observable<SyncState> = states
}

/**
 * Every fixture shares the same start date, distance and formatted strings; only the id, name and
 * type vary.
 */
fun activity(id: Long, type: ActivitySummary = ActivitySummary.RUN) = Activity(
    id = id, name = "Activity $id", athleteId = 1, gearId = null, type = type,
    startDateLocal = "2024-05-01T07:30:00Z", distanceMetric = 10000.0, totalElevationGain = 50.0,
    elapsedTime = 3000, movingTime = 2900,
    formattedDate = "2024, May 01", formattedDistance = "10.00 km", formattedElevation = "50 m",
    formattedMovingPace = "4:50 /km", formattedMovingTime = "48:20", formattedTime = "07:30"
)

/** Counts the progress calls every screen's presenter makes. */
open class FakeMvpView : app.ui.base.MvpView {
    // Incremented by showProgress and hideProgress, so a test can check that they come in pairs.
    var progressShown = 0
    var progressHidden = 0
    override val screenName = "test"
    override fun showProgress() { progressShown++ }
    override fun hideProgress() { progressHidden++ }
    override fun showMessage(message: String) {}
    override fun close() {}
}

/** An interface double whose calls go to [answer] by method name; for wide data interfaces. */
inline fun <reified T> fake(crossinline answer: (name: String, args: Array<out Any?>) -> Any?): T =
    java.lang.reflect.Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, args ->
        answer(method.name, args ?: emptyArray())
    } as T

/**
 * getBannerAdUnitId answers banner, and every other method answers other.
 */
fun bannerIds(): app.ads.AdUnitProvider = fake { name, _ -> if (name == "getBannerAdUnitId") "banner" else "other" }
