// Stand-in for com.google.firebase:firebase-crashlytics (not served from Maven Central; a crash-reporting
// service these machines cannot reach), written from the app's callers (ui/injection/UserSessionStore): it keeps
// the user id, custom keys and recorded exceptions that would make up crash reports, and sends nothing.
package com.google.firebase.crashlytics;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class FirebaseCrashlytics {
    private static final FirebaseCrashlytics INSTANCE = new FirebaseCrashlytics();

    private final Map<String, String> customKeys = new LinkedHashMap<>();
    private final List<Throwable> recorded = new ArrayList<>();
    private String userId = "";

    private FirebaseCrashlytics() {
    }

    public static FirebaseCrashlytics getInstance() {
        return INSTANCE;
    }

    public synchronized void setUserId(String identifier) {
        userId = identifier;
    }

    public synchronized void setCustomKey(String key, String value) {
        customKeys.put(key, value);
    }

    public synchronized void recordException(Throwable throwable) {
        // Null is kept here; Crashlytics logs a warning and ignores it.
        recorded.add(throwable);
    }
}
