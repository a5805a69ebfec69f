package ui.injection;

import app.analytics.AnalyticsTracker;

/**
 * Static setters that write the injected logger and disposables into BaseFragment fields.
 */
public final class BaseFragmentInjector {
    public static void injectEventLogger(BaseFragment instance, AnalyticsTracker eventLogger) {
        instance.eventLogger = eventLogger;
    }
    public static void injectDisposables(BaseFragment instance, ke.b_2 disposables) {
        instance.disposables = disposables;
    }
}
