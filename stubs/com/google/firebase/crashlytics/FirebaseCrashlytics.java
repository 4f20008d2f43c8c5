// Stand-in for Firebase Crashlytics, which is not served from a registry here.
// Nothing is sent anywhere: each recorded exception is kept in memory, in order.
package com.google.firebase.crashlytics;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class FirebaseCrashlytics {

    private static FirebaseCrashlytics instance;

    private final List<Throwable> exceptions = Collections.synchronizedList(new ArrayList<Throwable>());

    private FirebaseCrashlytics() {}

    public static synchronized FirebaseCrashlytics getInstance() {
        if (instance == null) instance = new FirebaseCrashlytics();
        return instance;
    }

    public void recordException(Throwable throwable) {
        exceptions.add(throwable);
    }

    public List<Throwable> getRecordedExceptions() {
        return exceptions;
    }
}
