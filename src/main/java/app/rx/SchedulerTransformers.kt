/*
 * Builds RxJava transformers for Observable, Single and Completable that subscribe on one
 * scheduler and deliver results on another. A subclass chooses both schedulers. Each transformer
 * is applied with compose. The scheduler methods are called again every time a transformer is
 * applied to an upstream, so a subclass may return different schedulers on each call.
 */
package app.rx

import io.reactivex.Completable
import io.reactivex.CompletableTransformer
import io.reactivex.Observable
import io.reactivex.ObservableTransformer
import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.SingleTransformer

abstract class SchedulerTransformers {
    fun <T> getIoToMainTransformer(): ObservableTransformer<T, T> {
        return ObservableTransformer { upstream ->
            applyObservableSchedulers(upstream)
        }
    }

    fun getIoToMainTransformerCompletable(): CompletableTransformer {
        return CompletableTransformer { upstream ->
            applyCompletableSchedulers(upstream)
        }
    }

    fun <T> getIoToMainTransformerSingle(): SingleTransformer<T, T> {
        return SingleTransformer { upstream ->
            applySingleSchedulers(upstream)
        }
    }

    abstract fun subscribeScheduler(): Scheduler

    abstract fun observeScheduler(): Scheduler

    /**
     * subscribeOn sets the scheduler that subscribes to the upstream source, while observeOn moves
     * only the emissions that follow it onto the observe scheduler.
     */
    private fun <T> applyObservableSchedulers(upstream: Observable<T>): Observable<T> =
        upstream
            .subscribeOn(subscribeScheduler())
            .observeOn(observeScheduler())

    private fun applyCompletableSchedulers(upstream: Completable): Completable =
        upstream
            .subscribeOn(subscribeScheduler())
            .observeOn(observeScheduler())

    private fun <T> applySingleSchedulers(upstream: Single<T>): Single<T> =
        upstream
            .subscribeOn(subscribeScheduler())
            .observeOn(observeScheduler())
}
