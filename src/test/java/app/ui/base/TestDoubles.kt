/*
 * Test doubles shared by the ui tests: analytics that records calls as strings, schedulers that
 * run work on the calling thread, an account interactor with a configurable token exchange, and a
 * view that records what a presenter asks of it. They make no checks themselves; tests read their
 * recorded lists afterwards.
 */
package app.ui.base

import app.analytics.Analytics
import app.data.AccountInteractor
import app.rx.SchedulerTransformers
import io.reactivex.Completable
import io.reactivex.Scheduler
import io.reactivex.schedulers.Schedulers

/** Keeps every analytics call, as "kind:name". */
class RecordingAnalytics : Analytics {
    /**
     * Only the kind and the first name are kept; item and count are dropped, so tests cannot check
     * them.
     */
    val calls = mutableListOf<String>()
    /**
     * Kept apart from calls, so recording an exception does not shift the order tests compare in
     * calls.
     */
    val exceptions = mutableListOf<Throwable>()

    override fun click(button: String, item: String?, count: Int?) { calls += "click:$button" }
    override fun event(event: String, item: String?, count: Int?) { calls += "event:$event" }
    override fun screen(screen: String) { calls += "screen:$screen" }
    override fun recordException(throwable: Throwable) { exceptions += throwable }
}

/** Runs everything on the calling thread. */
class ImmediateSchedulers : SchedulerTransformers() {
    /**
     * Trampoline runs work on the current thread, queuing nested tasks until the current one ends,
     * so a subscription completes before the subscribing call returns.
     */
    override fun subscribeScheduler(): Scheduler = Schedulers.trampoline()
    override fun observeScheduler(): Scheduler = Schedulers.trampoline()
}

/**
 * Login state and the outcome of the token exchange are fixed per instance; pass Completable.error
 * as exchange to make getToken fail.
 */
class FakeAccountInteractor(
    override val isLoggedIn: Boolean = false,
    private val exchange: Completable = Completable.complete()
) : AccountInteractor {
    val exchangedCodes = mutableListOf<String>()

    override val authorizeUrl = "https://auth.example/authorize"
    /**
     * The code is recorded only when the returned Completable is subscribed, not when getToken is
     * called.
     */
    override fun getToken(code: String): Completable = exchange.doOnSubscribe { exchangedCodes += code }
    override fun deauthorize(): Completable = Completable.complete()
    override fun refreshTokenIfNeeded(): Completable = Completable.complete()
}

/** An MvpView that records what the presenter asks of it. */
open class RecordingView(override val screenName: String = "test") : MvpView {
    val calls = mutableListOf<String>()

    override fun showProgress() { calls += "showProgress" }
    override fun hideProgress() { calls += "hideProgress" }
    /**
     * The text is kept with the call, e.g. showMessage("Saved") records "message:Saved".
     */
    override fun showMessage(message: String) { calls += "message:$message" }
    override fun close() { calls += "close" }
}
