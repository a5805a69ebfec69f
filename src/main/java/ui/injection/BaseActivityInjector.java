package ui.injection;

import app.analytics.AnalyticsTracker;
import app.navigation.NavigatorHolder;
import com.tornetra.client.base.BaseActivity;
import dagger.android.b_2;

/**
 * Static setters that write injected dependencies directly into BaseActivity fields. They only
 * store the reference.
 */
public final class BaseActivityInjector {
    public static void injectAndroidInjector(BaseActivity instance, b_2<Object> injector) {
        instance.supportFragmentInjector = injector;
    }
    public static void injectEventLogger(BaseActivity instance, AnalyticsTracker eventLogger) {
        instance.eventLogger = eventLogger;
    }
    public static void injectDisposables(BaseActivity instance, ke.b_2 disposables) {
        instance.disposables = disposables;
    }

    public static void injectNavigator(BaseActivity instance, NavigatorHolder navigatorHolder) {
        instance.navigatorHolder = navigatorHolder;
    }
}
