/*
 * Builds a WorkManagerImpl whose executor, task executor and database all run synchronously and in
 * memory, and registers it through setDelegate as the instance WorkManager.getInstance returns.
 * init has to run before code asks for WorkManager, and each call replaces the previously
 * installed instance.
 */
package com.ixvivia.sstats.service;

import android.content.Context;
import androidx.work.Configuration;
import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.utils.SynchronousExecutor;
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor;

/** Stand-in for work-testing's WorkManagerTestInitHelper (work-testing is not served). */
public final class TestWorkManager {
    private TestWorkManager() {}
    public static void init(Context context) {
        SynchronousExecutor sync = new SynchronousExecutor();
        Configuration config = new Configuration.Builder().setExecutor(sync).setTaskExecutor(sync).build();
        // useTestDatabase=true: in-memory WorkDatabase that allows main-thread queries
        WorkManagerImpl.setDelegate(new WorkManagerImpl(context, config, new WorkManagerTaskExecutor(sync), true));
    }
}
