/*
 * Supplies the diary screen with its collaborators by calling static injector helpers, one field
 * at a time. create null-checks the fragment and hands back a new subcomponent that holds no state
 * of its own, so inject works only from its argument and the outer app component. Adapters and
 * delegates are built eagerly. The presenter's inputs are passed as providers, so the app's APIs,
 * stores and schedulers are fetched only when the presenter factory asks for them.
 */
package app.di.component;

import app.di.AppComponent;
import app.di.diary.DiaryPresenterFactory;
import app.di.main.DiarySubcomponent;
import app.diary.DiaryFragmentInjector;
import app.diary.di.DiaryFragmentProvider;
import app.diary.mapper.PeriodFormatterFactory;
import app.notice.SnackbarDelegate;
import app.schedule.usecase.WeeksUseCaseFactory;
import app.spinner.PeriodSpinnerAdapter;
import app.spinner.StudentSpinnerAdapter;
import app.view.util.HtmlExtKt;

import com.tornetra.client.feature.diary.view.DiaryFragment;

import dagger.android.AndroidInjector;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

import selection.FindSelectedItem;

import students.usecase.GetStudentsUseCaseFactory;

import ui.injection.BaseFragmentInjector;

/**
 * The injector of DiaryFragment: the week pager and spinner adapters, the snackbar delegate, the
 * presenter provider, and the app's injector for its week pages (DiaryPageFragment).
 */
public final class DiaryFragmentComponent implements DiarySubcomponent.Builder {
    public final AppComponent appComponent;

    public DiaryFragmentComponent(AppComponent appComponent) {
        this.appComponent = appComponent;
    }

    @Override
    public AndroidInjector<DiaryFragment> create(DiaryFragment instance) {
        Preconditions.checkNotNull(instance);
        return new DiarySubcomponentImpl();
    }

    public final class DiarySubcomponentImpl implements DiarySubcomponent {
        @Override
        public void inject(DiaryFragment instance) {
            AppComponent app = appComponent;
            BaseFragmentInjector.injectEventLogger(instance, app.getAnalyticsTracker());
            // A new CompositeDisposable per injected fragment keeps its subscriptions apart from
            // those of any other fragment instance.
            BaseFragmentInjector.injectDisposables(instance, new CompositeDisposable());
            // The app-wide injector lets the fragment inject the week pages it hosts.
            DiaryFragmentInjector.injectAndroidInjector(instance, app.getAndroidInjector());
            // The pager adapter is built from this fragment.
            DiaryFragmentInjector.injectAdapter(instance, DiaryFragmentProvider.provide(instance));
            // requireActivity throws if the fragment is not attached to an activity, so inject has
            // to run after attachment.
            DiaryFragmentInjector.injectSettings(instance, new SnackbarDelegate(HtmlExtKt.toWeakReference(instance.requireActivity())));
            DiaryFragmentInjector.injectNavigator(instance, new PeriodSpinnerAdapter());
            DiaryFragmentInjector.injectFactory(instance, new StudentSpinnerAdapter());
            // FindSelectedItem::new gives the presenter factory a new FindSelectedItem each time
            // it calls get(); the preference store is passed both here and to the weeks use case
            // factory.
            DiaryFragmentInjector.injectPresenterProvider(instance, DiaryPresenterFactory.create(
                    GetStudentsUseCaseFactory.newInstance(app::getSubjectApi),
                    WeeksUseCaseFactory.create(app::getPreferenceStore, app::getTeacherApi),
                    PeriodFormatterFactory.create(app::getDateFormatter),
                    app::getPreferenceStore,
                    FindSelectedItem::new,
                    app::getAccountApi,
                    app::getAnalyticsTracker,
                    app::getSchedulerProvider,
                    app::getErrorHandler));
        }
    }
}
