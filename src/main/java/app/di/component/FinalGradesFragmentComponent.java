/*
 * Injects the final grades screen with base fragment fields, a presenter provider and three view
 * helpers taken from the companion of FinalGradesModule. The presenter provider is built first. It
 * receives providers for schedulers, the grades use case, preferences, period formatting and
 * analytics, none of which are resolved here. create only checks the fragment for null; inject
 * works from its own argument.
 */
package app.di.component;

import app.di.AppComponent;
import app.di.main.FinalGradesSubcomponent;
import app.diary.mapper.PeriodFormatterFactory;

import com.tornetra.client.feature.finalgrades.view.FinalGradesFragment;

import dagger.android.AndroidInjector;
import dagger.internal.Preconditions;

import finalgrades.FinalGradesFragmentInjector;
import finalgrades.FinalGradesModule;
import finalgrades.FinalGradesPresenterFactory;

import io.reactivex.disposables.CompositeDisposable;

import selection.FindSelectedItem;

import ui.injection.BaseFragmentInjector;

import usecase.GetFinalGradesUseCase_Factory;

/**
 * The injector of FinalGradesFragment: the student spinner adapter, the snackbar and tooltip
 * gravity delegates, and the presenter provider.
 */
public final class FinalGradesFragmentComponent implements FinalGradesSubcomponent.Builder {
    public final AppComponent appComponent;

    public FinalGradesFragmentComponent(AppComponent appComponent) {
        this.appComponent = appComponent;
    }

    @Override
    public AndroidInjector<FinalGradesFragment> create(FinalGradesFragment instance) {
        Preconditions.checkNotNull(instance);
        return new FinalGradesSubcomponentImpl();
    }

    public final class FinalGradesSubcomponentImpl implements FinalGradesSubcomponent {
        @Override
        public void inject(FinalGradesFragment instance) {
            AppComponent app = appComponent;
            BaseFragmentInjector.injectEventLogger(instance, app.getAnalyticsTracker());
            BaseFragmentInjector.injectDisposables(instance, new CompositeDisposable());
            // GetFinalGradesUseCase_Factory takes method references to the subject and final
            // grades APIs, so neither API is fetched until that factory calls get().
            FinalGradesFragmentInjector.injectPresenterProvider(instance, FinalGradesPresenterFactory.create(
                    app::getSchedulerProvider,
                    GetFinalGradesUseCase_Factory.create(app::getSubjectApi, app::getFinalGradesApi),
                    app::getPreferenceStore,
                    PeriodFormatterFactory.create(app::getDateFormatter),
                    FindSelectedItem::new,
                    app::getAnalyticsTracker,
                    app::getErrorHandler));
            // The snackbar delegate is built from this fragment; the spinner adapter and tooltip
            // gravity delegate on the next two lines take no fragment input.
            FinalGradesFragmentInjector.injectRouter(instance, FinalGradesModule.Companion.provideSnackbarDelegate(instance));
            FinalGradesFragmentInjector.injectStorage(instance, FinalGradesModule.Companion.provideStudentSpinnerAdapter());
            FinalGradesFragmentInjector.injectMessageType(instance, FinalGradesModule.Companion.provideTooltipGravityDelegate());
        }
    }
}
