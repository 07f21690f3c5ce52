// Stand-in for Firebase Crashlytics (com.google.firebase:firebase-crashlytics): only the member the
// app calls. The served library needs a FirebaseApp, which the app never initializes (it has no
// Firebase project values), and getInstance() then throws. Here the recorded exceptions are kept
// in memory and sent nowhere.
package com.google.firebase.crashlytics;

import java.util.ArrayList;
import java.util.List;

public class FirebaseCrashlytics {
    private static final FirebaseCrashlytics instance = new FirebaseCrashlytics();

    final List<Throwable> recordedExceptions = new ArrayList<>();

    public static FirebaseCrashlytics getInstance() { return instance; }

    public synchronized void recordException(Throwable throwable) {
        if (throwable != null) recordedExceptions.add(throwable);
    }
}
