/*
 * Injects one MelleNexFragment page with base fragment fields, a presenter provider, an adapter
 * and a snackbar delegate. The presenter's marks use case is layered. Preferences, a marks
 * repository and the teacher API feed GetMarksUseCaseFactory. The repository in turn is given the
 * mobile API, a lazily fetched schedules DAO and a course mapper. create only null-checks the
 * fragment.
 */
package app.di.component;

import app.data.MarksRepositoryFactory;
import app.di.AppComponent;
import app.di.marks.MarksModule;
import app.di.marks.MelleNexModule_ProvideAdapterFactory;
import app.di.marks.MelleNexSubcomponent;
import app.diary.mapper.MarksViewMapperProvider;
import app.marks.factory.MelleNexPresenterFactory;
import app.marks2.GetMarksUseCaseFactory;
import app.melleNex.MelleNexFragmentInjector;

import com.tornetra.client.feature.melleNex.view.MelleNexFragment;

import dagger.android.AndroidInjector;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

import mapper.CourseMapperProvider;

import tooltipgravity.TooltipGravityDelegate;

import ui.injection.BaseFragmentInjector;

/**
 * The injector of MelleNexFragment, one period page of MarksFragment's pager: the lessons adapter,
 * the snackbar delegate and the presenter provider.
 */
public final class MelleNexFragmentComponent implements MelleNexSubcomponent.Builder {
    public final AppComponent appComponent;

    public MelleNexFragmentComponent(AppComponent appComponent) {
        this.appComponent = appComponent;
    }

    @Override
    public AndroidInjector<MelleNexFragment> create(MelleNexFragment instance) {
        Preconditions.checkNotNull(instance);
        return new MelleNexSubcomponentImpl();
    }

    public final class MelleNexSubcomponentImpl implements MelleNexSubcomponent {
        @Override
        public void inject(MelleNexFragment instance) {
            AppComponent app = appComponent;
            BaseFragmentInjector.injectEventLogger(instance, app.getAnalyticsTracker());
            BaseFragmentInjector.injectDisposables(instance, new CompositeDisposable());
            // The repository factory is cast to the raw Provider type, so its generic argument is
            // not checked by the compiler at this call; the DAO lambda calls app.getDatabase() on
            // every get().
            MelleNexFragmentInjector.injectPresenterProvider(instance, MelleNexPresenterFactory.create(
                    GetMarksUseCaseFactory.create(app::getPreferenceStore,
                            (Provider) MarksRepositoryFactory.create(app::getMobileApi, () -> app.getDatabase().getSchedulesDao(),
                                    CourseMapperProvider.getInstance()),
                            app::getTeacherApi),
                    MarksViewMapperProvider.create(app::getDateFormatter),
                    app::getAnalyticsTracker,
                    app::getSchedulerProvider,
                    app::getErrorHandler));
            // requireContext throws unless the fragment is attached; a new tooltip gravity
            // delegate is made for every injected page.
            MelleNexFragmentInjector.injectAdapter(instance,
                    MelleNexModule_ProvideAdapterFactory.provideAdapter(instance.requireContext(), new TooltipGravityDelegate()));
            // Uses the same MarksModule helper as the parent marks screen.
            MelleNexFragmentInjector.injectSnackbarDelegate(instance, MarksModule.Companion.provideSnackbarDelegate(instance));
        }
    }
}
