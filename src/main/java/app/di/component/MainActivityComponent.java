/*
 * Wires the main activity: base activity fields, a navigator, a presenter provider and a delegate,
 * all built from the activity and the app component. The analytics tracker is created once and
 * shared. The base activity receives it directly, and the presenter factory gets a lambda that
 * returns that same object. create null-checks the activity and returns a new subcomponent.
 */
package app.di.component;

import app.analytics.AnalyticsTracker;
import app.di.AppComponent;
import app.di.main.MainAnalyticsFactory;
import app.di.main.MainDelegateFactory;
import app.di.main.MainNavigatorFactory;
import app.profile.ProfileLoadUseCase_Factory;

import auth.LogoutUseCase;

import com.tornetra.client.feature.main.view.MainActivity;

import dagger.android.AndroidInjector;
import dagger.internal.Preconditions;

import extramenu.MainActivityInjector;

import main.di.MainPresenterFactory;

import notification.usecase.GetNotificationsUseCase_Factory;
import notification.usecase.UnreadCountUseCase_Factory;

/**
 * The injector of MainActivity: its fragment navigator, snackbar delegate and presenter provider.
 */
public final class MainActivityComponent implements AndroidInjector.Factory<MainActivity> {
    public final AppComponent appComponent;

    public MainActivityComponent(AppComponent appComponent) {
        this.appComponent = appComponent;
    }

    @Override
    public AndroidInjector<MainActivity> create(MainActivity instance) {
        Preconditions.checkNotNull(instance);
        return new MainActivitySubcomponentImpl();
    }

    public final class MainActivitySubcomponentImpl implements AndroidInjector<MainActivity> {
        @Override
        public void inject(MainActivity instance) {
            AppComponent app = appComponent;
            // get() is called once here; reusing the local keeps the base activity and the
            // presenter on one tracker instead of whatever a second get() would return.
            AnalyticsTracker analytics = MainAnalyticsFactory.create(app::getFirebaseAnalytics).get();
            app.injectBaseActivity(instance, analytics);
            // The navigator is built from the activity itself.
            MainActivityInjector.setRouter(instance, MainNavigatorFactory.provideNavigator(instance));
            // The LogoutUseCase lambda constructs a new use case on every get(); the use case
            // factories take method references, so the APIs they need are fetched from the app
            // component only when asked.
            MainActivityInjector.setPresenterFactory(instance, MainPresenterFactory.create(
                    () -> new LogoutUseCase(app.getLogoutApi()),
                    ProfileLoadUseCase_Factory.create(app::getAccountApi, app::getTeacherApi),
                    app::getScheduleApi,
                    UnreadCountUseCase_Factory.create(app::getDiaryApi, app::getMessageApi),
                    () -> analytics,
                    app::getSchedulerProvider,
                    app::getErrorHandler,
                    app::getRouter,
                    GetNotificationsUseCase_Factory.create(app::getScheduleApi),
                    app::getStringResolver));
            // The delegate is built from the activity itself.
            MainActivityInjector.setDispatcher(instance, MainDelegateFactory.provideDelegate(instance));
        }
    }
}
