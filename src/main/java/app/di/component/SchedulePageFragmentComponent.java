/*
 * Wires SchedulePageFragment from AppComponent. create rejects a null fragment and returns a new
 * SchedulePageSubcomponentImpl. inject sets the base-fragment fields, then the module-built
 * presenter, the snackbar delegate and the presenter factory, in that order. The factory receives
 * providers for two schedule use cases, a grade mapper and app services, so nothing behind them is
 * created until the factory calls get.
 */
package app.di.component;

import app.di.AppComponent;
import app.diary.mapper.GradeViewMapperProvider;
import app.notice.SnackbarDelegate;
import app.schedule.SchedulePageInjector;
import app.schedule.di2.SchedulePageModule;
import app.schedule.di2.SchedulePagePresenterFactory;
import app.util2.ScheduleFormatterFactory;
import app.view.util.HtmlExtKt;

import com.tornetra.client.feature.schedulePage.presenter.SchedulePagePresenter_Factory;
import com.tornetra.client.feature.schedulePage.view.SchedulePageFragment;

import dagger.android.AndroidInjector;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

import schedule.di.SchedulePageSubcomponent;
import schedule.usecase.GetRegisterScheduleUseCase_Factory;
import schedule.usecase.GetStudentScheduleUseCase_Factory;

import ui.injection.BaseFragmentInjector;

/**
 * The injector of SchedulePageFragment, one week page of ScheduleFragment's pager: the rows adapter
 * (the fragment is its register-button listener), the snackbar delegate and the presenter provider.
 */
public final class SchedulePageFragmentComponent implements SchedulePageSubcomponent.Builder {
    public final AppComponent appComponent;

    public SchedulePageFragmentComponent(AppComponent appComponent) {
        this.appComponent = appComponent;
    }

    @Override
    public AndroidInjector<SchedulePageFragment> create(SchedulePageFragment instance) {
        // Null check only; the fragment itself is not held by the injector.
        Preconditions.checkNotNull(instance);
        return new SchedulePageSubcomponentImpl();
    }

    public final class SchedulePageSubcomponentImpl implements SchedulePageSubcomponent {
        @Override
        public void inject(SchedulePageFragment instance) {
            AppComponent app = appComponent;
            BaseFragmentInjector.injectEventLogger(instance, app.getAnalyticsTracker());
            // Each inject call gets its own CompositeDisposable.
            BaseFragmentInjector.injectDisposables(instance, new CompositeDisposable());
            // A new SchedulePageModule for each inject provides the presenter for this fragment,
            // which goes in through injectRouter.
            SchedulePageInjector.injectRouter(instance, SchedulePagePresenterFactory.providePresenterFor(new SchedulePageModule(), instance));
            // The snackbar delegate goes in through injectRepository. requireActivity throws if
            // the fragment is not attached.
            SchedulePageInjector.injectRepository(instance, new SnackbarDelegate(HtmlExtKt.toWeakReference(instance.requireActivity())));
            // The student schedule use case reads the preference store, subject API and reporting
            // API, while the register schedule use case reads only the preference store and
            // reporting API. Each get of the grade mapper's formatter provider calls
            // ScheduleFormatterFactory.create again.
            SchedulePageInjector.injectPresenterProvider(instance, SchedulePagePresenter_Factory.create(
                    GetStudentScheduleUseCase_Factory.create(app::getPreferenceStore, app::getSubjectApi, app::getReportingApi),
                    GradeViewMapperProvider.create(ScheduleFormatterFactory::create, app::getDateFormatter),
                    GetRegisterScheduleUseCase_Factory.create(app::getPreferenceStore, app::getReportingApi),
                    app::getStringResolver,
                    CompositeDisposable::new,
                    app::getSchedulerProvider,
                    app::getErrorHandler));
        }
    }
}
