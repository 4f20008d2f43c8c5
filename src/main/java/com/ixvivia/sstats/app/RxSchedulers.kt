/*
 * Sets up SchedulerTransformers so that work subscribes on the RxJava io scheduler and results
 * arrive on the Android main thread, which keeps blocking work off the UI thread.
 */
package com.ixvivia.sstats.app

import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import app.rx.SchedulerTransformers

class RxSchedulers : SchedulerTransformers() {
    override fun subscribeScheduler(): Scheduler = Schedulers.io()
    override fun observeScheduler(): Scheduler = AndroidSchedulers.mainThread()
}
