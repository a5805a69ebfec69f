/*
 * Injects AnnouncementInfoActivity from the app component. create null-checks the activity and
 * returns a fresh injector. inject first sets the base-activity members with an analytics tracker
 * built over Firebase analytics, then the navigator, file adapter, snackbar and clipboard
 * delegates, and last the presenter provider. Most presenter inputs are passed as suppliers, so
 * they are read from the app component or the activity only when a presenter is built, not during
 * injection.
 */
package app.di.component;

import announcementinfo.AnnouncementInfoActivityInjector;

import app.analytics.AnalyticsTracker;
import app.di.AppComponent;
import app.diary.mapper.FileViewMapperProvider;
import app.diary.mapper.HomeworkViewMapperProvider;
import app.diary.mapper.UserViewMapperFactory;

import clipboard.ClipboardDelegate;

import com.tornetra.client.feature.announcementInfo.view.AnnouncementInfoActivity;

import dagger.android.AndroidInjector;
import dagger.internal.Preconditions;

import feature.announcementinfo.di.AnalyticsFactory;
import feature.announcementinfo.di.AnnouncementIdFactory;
import feature.announcementinfo.di.AnnouncementInfoPresenterFactory;
import feature.announcementinfo.di.AnnouncementPresenterFactory;
import feature.announcementinfo.di.AnnouncementRouterFactory;
import feature.announcementinfo.di.TooltipDelegateFactory;

import io.reactivex.disposables.CompositeDisposable;

import notification.usecase.GetNotificationsUseCase_Factory;

/**
 * The injector of AnnouncementInfoActivity: the announcement id from its intent, its navigator,
 * file chips adapter, snackbar and clipboard delegates, and the presenter provider.
 */
public final class AnnouncementInfoActivityComponent implements AndroidInjector.Factory<AnnouncementInfoActivity> {
    public final AppComponent appComponent;

    public AnnouncementInfoActivityComponent(AppComponent appComponent) {
        this.appComponent = appComponent;
    }

    @Override
    public AndroidInjector<AnnouncementInfoActivity> create(AnnouncementInfoActivity instance) {
        // The activity is only checked for null here; inject receives it again, and every
        // activity-bound object is built from that argument.
        Preconditions.checkNotNull(instance);
        return new AnnouncementInfoActivitySubcomponentImpl();
    }

    public final class AnnouncementInfoActivitySubcomponentImpl implements AndroidInjector<AnnouncementInfoActivity> {
        @Override
        public void inject(AnnouncementInfoActivity instance) {
            AppComponent app = appComponent;
            // The base-activity tracker comes from AnalyticsFactory over the app component's
            // FirebaseAnalytics, not from the app component's own getAnalyticsTracker.
            AnalyticsTracker analytics = AnalyticsFactory.provideAnalytics(app.getFirebaseAnalytics());
            app.injectBaseActivity(instance, analytics);
            AnnouncementInfoActivityInjector.injectNavigator(instance, AnnouncementRouterFactory.provideRouter(instance));
            AnnouncementInfoActivityInjector.injectFileAdapter(instance,
                    AnnouncementPresenterFactory.provideAnnouncementPresenter(instance));
            AnnouncementInfoActivityInjector.injectSnackbarDelegate(instance,
                    TooltipDelegateFactory.provideTooltipDelegate(instance));
            // The clipboard delegate is constructed directly over the activity, with no factory
            // involved.
            AnnouncementInfoActivityInjector.injectClipboardDelegate(instance, new ClipboardDelegate(instance));
            // The announcement id lambda reads from the activity each time the presenter provider
            // is asked, so the id reflects the activity at that moment; CompositeDisposable::new
            // gives each request its own disposables; the view mapper and the notifications
            // use-case factory are created once, here, at injection.
            AnnouncementInfoActivityInjector.injectPresenterProvider(instance, AnnouncementInfoPresenterFactory.create(
                    () -> AnnouncementIdFactory.provideAnnouncementId(instance),
                    app::getMessageApi,
                    HomeworkViewMapperProvider.create(UserViewMapperFactory.create(), FileViewMapperProvider.getInstance()),
                    CompositeDisposable::new,
                    app::getSchedulerProvider,
                    app::getErrorHandler,
                    app::getRouter,
                    GetNotificationsUseCase_Factory.create(app::getScheduleApi),
                    app::getStringResolver));
        }
    }
}
