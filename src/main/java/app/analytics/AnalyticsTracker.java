package app.analytics;

/**
 * Records which screen the user has opened. app/analytics/FirebaseScreenTracker is the app's
 * implementation.
 */
public interface AnalyticsTracker {

    /**
     * Takes the screen just opened; the implementation decides where it goes.
     */
    void logScreen(Screen screen);
}
