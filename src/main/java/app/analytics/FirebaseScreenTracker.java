/*
 * Sends a Firebase Analytics "screen_view" event for a Screen, putting the constant's declared
 * name under "screen_name", through the FirebaseAnalytics instance passed to the constructor.
 */
package app.analytics;

import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

public final class FirebaseScreenTracker implements AnalyticsTracker {
    public final FirebaseAnalytics analytics;

    public FirebaseScreenTracker(FirebaseAnalytics firebaseAnalytics) {
        this.analytics = firebaseAnalytics;
    }

    @Override
    public void logScreen(Screen screenInfo) {
        FirebaseAnalytics firebaseAnalytics = analytics;
        Bundle result = new Bundle();
        result.putString("screen_name", screenInfo.name());
        firebaseAnalytics.logEvent("screen_view", result);
    }
}
