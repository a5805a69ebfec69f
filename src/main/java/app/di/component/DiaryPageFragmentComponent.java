/*
 * Wires one diary week page: a rows adapter bound to the page fragment, view-level delegates that
 * need the fragment's context or activity, and a provider for the page presenter. create only
 * null-checks the fragment, and inject works from its own argument. The presenter's mapper chain
 * is assembled from formatter providers. As a result, the date formatter and the schedule
 * formatter are obtained when the mapper provider calls get(), not during injection.
 */
package app.di.component;

import app.di.AppComponent;
import app.diary.di.DiaryPageSubcomponent;
import app.diary.di2.DiaryPagePresenterFactory;
import app.diary.mapper.DiaryViewMapperProvider;
import app.diary.mapper.FileViewMapperProvider;
import app.diary.mapper.MarksViewMapperProvider;
import app.diary.page.DiaryPageInjector;
import app.diary.usecase.DiaryAdsUseCase_Factory;
import app.diary2.DiaryAdapter;
import app.diarypage.di.DiaryPageRouterFactory;
import app.diarypage.di.DiaryPageViewFactory;
import app.notice.SnackbarDelegate;
import app.ui.marks.TooltipDelegate;
import app.util2.ScheduleFormatterFactory;
import app.view.util.HtmlExtKt;

import clipboard.ClipboardDelegate;

import com.tornetra.client.feature.diaryPage.view.DiaryPageFragment;

import dagger.android.AndroidInjector;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

import tooltipgravity.TooltipGravityDelegate;

import ui.injection.BaseFragmentInjector;

/**
 * The injector of DiaryPageFragment, one week page of DiaryFragment's pager: the rows adapter (the
 * fragment is its file and homework listener), the clipboard and snackbar delegates and the
 * presenter provider.
 */
public final class DiaryPageFragmentComponent implements DiaryPageSubcomponent.Factory {
    public final AppComponent appComponent;

    public DiaryPageFragmentComponent(AppComponent appComponent) {
        this.appComponent = appComponent;
    }

    @Override
    public AndroidInjector<DiaryPageFragment> create(DiaryPageFragment instance) {
        Preconditions.checkNotNull(instance);
        return new DiaryPageSubcomponentImpl();
    }

    public final class DiaryPageSubcomponentImpl implements DiaryPageSubcomponent {
        @Override
        public void inject(DiaryPageFragment instance) {
            AppComponent app = appComponent;
            BaseFragmentInjector.injectEventLogger(instance, app.getAnalyticsTracker());
            BaseFragmentInjector.injectDisposables(instance, new CompositeDisposable());
            // Handed to the page so that it can in turn inject fragments it hosts.
            DiaryPageInjector.injectSupportFragmentInjector(instance, app.getAndroidInjector());
            // The fragment is passed twice, once as the page view and once as the page router,
            // together with two tooltip helpers; requireContext throws unless the fragment is
            // attached.
            DiaryPageInjector.injectAdapter(instance, new DiaryAdapter(
                    DiaryPageViewFactory.proxyProvideDiaryPageView(instance),
                    DiaryPageRouterFactory.proxyProvideDiaryPageRouter(instance),
                    new TooltipDelegate(instance.requireContext()),
                    new TooltipGravityDelegate()));
            // The clipboard delegate gets the fragment's context, so it too requires an attached
            // fragment.
            DiaryPageInjector.injectClipboardDelegate(instance, new ClipboardDelegate(instance.requireContext()));
            DiaryPageInjector.injectSnackbarDelegate(instance, new SnackbarDelegate(HtmlExtKt.toWeakReference(instance.requireActivity())));
            // The lambda constructs a fresh DiaryAdsUseCase from four APIs on every get(), and
            // CompositeDisposable::new likewise yields a new container on each call;
            // ScheduleFormatterFactory::create is called whenever its provider is asked.
            DiaryPageInjector.injectPresenterProvider(instance, DiaryPagePresenterFactory.create(
                    app::getRouter,
                    () -> DiaryAdsUseCase_Factory.newInstance(app.getReportApi(), app.getPreferenceStore(),
                            app.getSubjectApi(), app.getActionApi()),
                    DiaryViewMapperProvider.create(ScheduleFormatterFactory::create, app::getDateFormatter,
                            FileViewMapperProvider.getInstance(), MarksViewMapperProvider.create(app::getDateFormatter)),
                    CompositeDisposable::new,
                    app::getSchedulerProvider,
                    app::getErrorHandler));
        }
    }
}
