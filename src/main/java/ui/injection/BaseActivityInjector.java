/*
 * Static setters that write dependencies straight into a BaseActivity's public fields: the
 * fragment injector, analytics tracker, disposables and navigator holder. Nothing is checked for
 * null, and each call replaces the field's previous value.
 */
package ui.injection;

import app.analytics.AnalyticsTracker;
import com.github.terrakok.cicerone.NavigatorHolder;
import com.tornetra.client.base.BaseActivity;
import dagger.android.DispatchingAndroidInjector;
import io.reactivex.disposables.CompositeDisposable;

public final class BaseActivityInjector {
    /**
     * The injector is stored in the supportFragmentInjector field.
     */
    public static void injectAndroidInjector(BaseActivity instance, DispatchingAndroidInjector<Object> injector) {
        instance.supportFragmentInjector = injector;
    }
    public static void injectEventLogger(BaseActivity instance, AnalyticsTracker eventLogger) {
        instance.eventLogger = eventLogger;
    }
    public static void injectDisposables(BaseActivity instance, CompositeDisposable disposables) {
        instance.disposables = disposables;
    }

    public static void injectNavigator(BaseActivity instance, NavigatorHolder navigatorHolder) {
        instance.navigatorHolder = navigatorHolder;
    }
}
