/*
 * Runs a single data load for LoadDataService and stops the service when the load completes or
 * fails. The load starts from onPause, not onResume, and onDestroy disposes a load that is still
 * running.
 */
package com.ixvivia.sstats.service.loaddata

import app.analytics.Analytics
import app.rx.SchedulerTransformers
import app.data.WorkoutStateRepository
import app.rx.extensions.addTo
import io.reactivex.disposables.CompositeDisposable

class LoadDataPresenterImpl(private val view: LoadDataView,
                            private val analytics: Analytics,
                            private val rxSchedulers: SchedulerTransformers,
                            private val loadDataInteractor: WorkoutStateRepository) :
        LoadDataPresenter {

    private val disposables = CompositeDisposable()

    override fun onCreate() {
        analytics.screen(view.screenName)
    }

    override fun onResume() {
    }

    override fun onPause() {
        loadData()
    }

    override fun onDestroy() {
        disposables.dispose()
    }

    /**
     * onTerminateDetach releases the callbacks' references once the stream ends or is disposed.
     */
    private fun loadData() {
        loadDataInteractor.loadData()
                .compose(rxSchedulers.getIoToMainTransformerCompletable())
                .onTerminateDetach()
                .subscribe({ handleLoadDataSuccess() }, { handleLoadDataError(it) })
                .addTo(disposables)
    }

    private fun handleLoadDataSuccess() {
        view.stopSelf()
    }

    /**
     * Errors are recorded but still stop the service, so a failed load does not leave it running.
     */
    private fun handleLoadDataError(e: Throwable) {
        analytics.recordException(e)
        view.stopSelf()
    }
}
