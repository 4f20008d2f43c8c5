/*
 * Declares how LoadDataService gets injected. The Factory builds its presenter around the service
 * itself, which then acts as the presenter's view.
 */
package com.ixvivia.sstats.service.loaddata

import app.analytics.Analytics
import app.rx.SchedulerTransformers
import app.data.WorkoutStateRepository

interface LoadDataInjector {

    fun inject(service: LoadDataService)

    class Factory(private val service: LoadDataService) {

        fun createPresenter(analytics: Analytics,
                            rxSchedulers: SchedulerTransformers,
                            loadDataInteractor: WorkoutStateRepository): LoadDataPresenter =
                LoadDataPresenterImpl(service, analytics, rxSchedulers, loadDataInteractor)
    }
}
