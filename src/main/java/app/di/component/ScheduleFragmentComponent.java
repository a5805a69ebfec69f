/*
 * Wires ScheduleFragment from AppComponent. create rejects a null fragment and returns a new
 * ScheduleSubcomponentImpl. inject sets the base-fragment logger and disposables, then the child
 * injector, the presenter-backed adapter, two spinner adapters and the snackbar delegate, and sets
 * the presenter factory last. The factory gets providers for use cases, formatter and app
 * services, so these are produced only when the factory asks for them.
 */
package app.di.component;

import app.di.AppComponent;
import app.di.main.ScheduleSubcomponent;
import app.diary.mapper.PeriodFormatterFactory;
import app.notice.SnackbarDelegate;
import app.schedule.di.SchedulePresenterFactory;
import app.schedule.usecase.WeeksUseCaseFactory;
import app.spinner.PeriodSpinnerAdapter;
import app.spinner.StudentSpinnerAdapter;
import app.view.schedule.ScheduleFragmentInjector;
import app.view.util.HtmlExtKt;

import com.tornetra.client.feature.schedule.view.ScheduleFragment;

import dagger.android.AndroidInjector;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

import schedule.di.ScheduleModule_ProvidePresenterFactory;

import selection.FindSelectedItem;

import students.usecase.GetStudentsUseCaseFactory;

import ui.injection.BaseFragmentInjector;

/**
 * The injector of ScheduleFragment: the week pager and spinner adapters, the snackbar delegate, the
 * presenter provider, and the app's injector for its week pages (SchedulePageFragment).
 */
public final class ScheduleFragmentComponent implements ScheduleSubcomponent.Builder {
    public final AppComponent appComponent;

    public ScheduleFragmentComponent(AppComponent appComponent) {
        this.appComponent = appComponent;
    }

    @Override
    public AndroidInjector<ScheduleFragment> create(ScheduleFragment instance) {
        // Only a null check; the fragment is not kept by the injector.
        Preconditions.checkNotNull(instance);
        return new ScheduleSubcomponentImpl();
    }

    public final class ScheduleSubcomponentImpl implements ScheduleSubcomponent {
        @Override
        public void inject(ScheduleFragment instance) {
            AppComponent app = appComponent;
            BaseFragmentInjector.injectEventLogger(instance, app.getAnalyticsTracker());
            // A new CompositeDisposable for each inject call keeps subscriptions from separate
            // injections apart.
            BaseFragmentInjector.injectDisposables(instance, new CompositeDisposable());
            // The app-wide AndroidInjector is passed as a value, fetched once per inject.
            ScheduleFragmentInjector.injectChildInjector(instance, app.getAndroidInjector());
            // The presenter from the schedule module, built for this fragment, goes in through
            // injectAppRouter.
            ScheduleFragmentInjector.injectAppRouter(instance, ScheduleModule_ProvidePresenterFactory.providePresenter(instance));
            // Each inject creates new spinner adapters: the period adapter goes in through
            // injectPreferences, and the student adapter on the next line through injectResources.
            ScheduleFragmentInjector.injectPreferences(instance, new PeriodSpinnerAdapter());
            ScheduleFragmentInjector.injectResources(instance, new StudentSpinnerAdapter());
            // requireActivity throws when the fragment is detached, so this step needs the
            // fragment to be attached.
            ScheduleFragmentInjector.injectNavigator(instance, new SnackbarDelegate(HtmlExtKt.toWeakReference(instance.requireActivity())));
            // FindSelectedItem::new and CompositeDisposable::new give the presenter a new instance
            // on every get. The preference store, schedulers and error handler are re-read from
            // AppComponent on each get.
            ScheduleFragmentInjector.injectPresenterProvider(instance, SchedulePresenterFactory.create(
                    GetStudentsUseCaseFactory.newInstance(app::getSubjectApi),
                    WeeksUseCaseFactory.create(app::getPreferenceStore, app::getTeacherApi),
                    PeriodFormatterFactory.create(app::getDateFormatter),
                    app::getPreferenceStore,
                    FindSelectedItem::new,
                    CompositeDisposable::new,
                    app::getSchedulerProvider,
                    app::getErrorHandler));
        }
    }
}
