/*
 * Static setters that put the analytics tracker and disposables into a BaseFragment's fields,
 * replacing any earlier value with no null check.
 */
package ui.injection;

import app.analytics.AnalyticsTracker;
import io.reactivex.disposables.CompositeDisposable;

public final class BaseFragmentInjector {
    public static void injectEventLogger(BaseFragment instance, AnalyticsTracker eventLogger) {
        instance.eventLogger = eventLogger;
    }
    public static void injectDisposables(BaseFragment instance, CompositeDisposable disposables) {
        instance.disposables = disposables;
    }
}
