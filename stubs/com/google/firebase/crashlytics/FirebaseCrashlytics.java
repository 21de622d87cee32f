// Stand-in for Firebase Crashlytics: `core` is its core.
package com.google.firebase.crashlytics;

import com.google.firebase.FirebaseApp;
import com.google.firebase.crashlytics.internal.CrashlyticsCore;

public final class FirebaseCrashlytics {
    public final CrashlyticsCore core = new CrashlyticsCore();

    public FirebaseCrashlytics(FirebaseApp app) {
    }
}
