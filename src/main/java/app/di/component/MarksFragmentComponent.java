/*
 * Injects the marks screen with base fragment fields, a presenter provider, the app injector for
 * child pages, a snackbar delegate, and the pager and spinner adapters. Two classes named
 * MarksPresenterFactory are in use here. The imported one from app.di.marks supplies the pager
 * adapter. The presenter provider comes from app.marks.di and is therefore written with its full
 * package name. create only null-checks the fragment.
 */
package app.di.component;

import app.di.AppComponent;
import app.di.main.MarksSubcomponent;
import app.di.marks.MarksModule;
import app.di.marks.MarksPresenterFactory;
import app.diary.mapper.PeriodFormatterFactory;
import app.marks.MarksFragmentInjector;
import app.schedule.usecase.StartedPeriodsUseCaseFactory;

import com.tornetra.client.feature.marks.view.MarksFragment;

import dagger.android.AndroidInjector;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

import selection.FindSelectedItem;

import students.usecase.GetStudentsUseCaseFactory;

import ui.injection.BaseFragmentInjector;

/**
 * The injector of MarksFragment: the pager and spinner adapters, the snackbar delegate, the
 * presenter provider, and the app's injector for its period pages (MelleNexFragment).
 */
public final class MarksFragmentComponent implements MarksSubcomponent.Builder {
    public final AppComponent appComponent;

    public MarksFragmentComponent(AppComponent appComponent) {
        this.appComponent = appComponent;
    }

    @Override
    public AndroidInjector<MarksFragment> create(MarksFragment instance) {
        Preconditions.checkNotNull(instance);
        return new MarksSubcomponentImpl();
    }

    public final class MarksSubcomponentImpl implements MarksSubcomponent {
        @Override
        public void inject(MarksFragment instance) {
            AppComponent component = appComponent;
            BaseFragmentInjector.injectEventLogger(instance, component.getAnalyticsTracker());
            BaseFragmentInjector.injectDisposables(instance, new CompositeDisposable());
            // Fully qualified because the simple name MarksPresenterFactory already refers to the
            // imported app.di.marks class used further down; the presenter's inputs are all
            // providers, resolved when the factory calls get().
            MarksFragmentInjector.injectProviderPresenter(instance, app.marks.di.MarksPresenterFactory.create(
                    GetStudentsUseCaseFactory.newInstance(component::getSubjectApi),
                    StartedPeriodsUseCaseFactory.create(component::getTeacherApi, component::getPreferenceStore),
                    PeriodFormatterFactory.create(component::getDateFormatter),
                    component::getPreferenceStore,
                    FindSelectedItem::new,
                    component::getAnalyticsTracker,
                    component::getSchedulerProvider,
                    component::getErrorHandler));
            // Lets the fragment inject the period pages it hosts.
            MarksFragmentInjector.injectSupportFragmentInjector(instance, component.getAndroidInjector());
            // The MarksModule companion helper is shared with the period page component, which
            // takes its snackbar delegate from the same method.
            MarksFragmentInjector.injectSnackbarDelegate(instance, MarksModule.Companion.provideSnackbarDelegate(instance));
            // This provideInstance call, on the imported app.di.marks class, supplies the adapter
            // field, built from this fragment.
            MarksFragmentInjector.injectAdapter(instance, MarksPresenterFactory.provideInstance(instance));
            // The student and period spinner adapters take no fragment input.
            MarksFragmentInjector.injectStudentsSpinnerAdapter(instance, MarksModule.Companion.provideStudentSpinnerAdapter());
            MarksFragmentInjector.injectPeriodsSpinnerAdapter(instance, MarksModule.Companion.providePeriodSpinnerAdapter());
        }
    }
}
