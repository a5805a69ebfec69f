/*
 * Static setters that fill a BasePresenter's scheduler provider, error handler, disposables and
 * analytics tracker fields, for any MvpView type the presenter serves. They check nothing for null
 * and need no particular call order. Each overwrites whatever its field already held, so calling
 * one twice keeps only the second value.
 */
package ui.injection;

import app.analytics.AnalyticsTracker;
import app.error.ErrorHandler;
import schedulers.SchedulerProvider;
import com.tornetra.client.base.BasePresenter;
import moxy.MvpView;
import io.reactivex.disposables.CompositeDisposable;

public final class MembersInjectors<View extends MvpView> {
    /**
     * Each method sets the BasePresenter field it names.
     */
    public static <View extends MvpView> void injectSchedulerProvider(BasePresenter<View> instance, SchedulerProvider schedulerProvider) {
        instance.schedulerProvider = schedulerProvider;
    }
    public static <View extends MvpView> void injectErrorHandler(BasePresenter<View> instance, ErrorHandler sharedPrefDataLayer) {
        instance.errorHandler = sharedPrefDataLayer;
    }
    public static <View extends MvpView> void injectDisposables(BasePresenter<View> instance, CompositeDisposable disposables) {
        instance.disposables = disposables;
    }
    public static <View extends MvpView> void injectAnalyticsTracker(BasePresenter<View> instance, AnalyticsTracker analyticsTracker) {
        instance.analyticsTracker = analyticsTracker;
    }
}
