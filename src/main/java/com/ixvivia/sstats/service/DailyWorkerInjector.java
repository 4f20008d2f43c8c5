package com.ixvivia.sstats.service;

import app.data.NetworkMonitor;

public final class DailyWorkerInjector {

    /**
     * Assigns directly, replacing any monitor already set on the worker.
     */
    public static void injectNetworkMonitor(
            DailyWorker instance,
            NetworkMonitor serviceInteractor
    ) {
        instance.serviceInteractor = serviceInteractor;
    }
}
