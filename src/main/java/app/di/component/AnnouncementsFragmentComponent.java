/*
 * Injects AnnouncementsFragment from the app component. create null-checks the fragment and
 * returns a fresh injector that keeps the fragment and its own AnnouncementsModule. inject then
 * sets the base-fragment logger and disposables, the list adapter, layout manager, router,
 * navigator and presenter provider, in that order. The module-based factories build from the
 * fragment stored at create, while the snackbar delegate is built from the instance passed to
 * inject. Presenter inputs go in as suppliers, so the app component is asked for them only when a
 * presenter is built.
 */
package app.di.component;

import announcements.AnnouncementsPresenterFactory;
import announcements.state.AnnouncementsFragmentInjector;

import app.announcements.AnnouncementAdapter;
import app.announcements.AnnouncementDiffCallback;
import app.announcements.di.AdapterFactory;
import app.announcements.di.AnnouncementsModule;
import app.announcements.di.AnnouncementsViewFactory;
import app.announcements.di.LayoutManagerFactory;
import app.di.AppComponent;
import app.di.main.AnnouncementsSubcomponent;
import app.diary.mapper.FileViewMapperProvider;
import app.diary.mapper.HomeworkViewMapperProvider;
import app.diary.mapper.UserViewMapperFactory;
import app.notice.SnackbarDelegate;
import app.view.util.HtmlExtKt;

import com.tornetra.client.feature.announcements.view.AnnouncementsFragment;

import dagger.android.AndroidInjector;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

import paging.PageDelegate;

import ui.injection.BaseFragmentInjector;

import usecase.GetAnnouncementsUseCaseProvider;
import usecase.ObserveAnnouncementChangesUseCaseProvider;

/**
 * The injector of AnnouncementsFragment: the list adapter (the fragment handles its clicks), the
 * layout manager, the end-of-list scroll listener, the snackbar and the presenter provider.
 */
public final class AnnouncementsFragmentComponent implements AnnouncementsSubcomponent.Builder {
    public final AppComponent appComponent;

    public AnnouncementsFragmentComponent(AppComponent appComponent) {
        this.appComponent = appComponent;
    }

    @Override
    public AndroidInjector<AnnouncementsFragment> create(AnnouncementsFragment instance) {
        Preconditions.checkNotNull(instance);
        // The fragment passed here is kept in the injector and used by the module-based factories
        // in inject.
        return new AnnouncementsSubcomponentImpl(instance);
    }

    public final class AnnouncementsSubcomponentImpl implements AnnouncementsSubcomponent {
        public final AnnouncementsFragment fragment;
        /**
         * Each injector creates its own AnnouncementsModule instance.
         */
        public final AnnouncementsModule module = new AnnouncementsModule();

        public AnnouncementsSubcomponentImpl(AnnouncementsFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void inject(AnnouncementsFragment instance) {
            AppComponent app = appComponent;
            BaseFragmentInjector.injectEventLogger(instance, app.getAnalyticsTracker());
            // A new CompositeDisposable on every injection, so a fragment injected again starts
            // with an empty set.
            BaseFragmentInjector.injectDisposables(instance, new CompositeDisposable());
            // The adapter's view argument comes from the module over the stored fragment, and the
            // adapter also gets a new AnnouncementDiffCallback.
            AnnouncementsFragmentInjector.setAdapter(instance, new AnnouncementAdapter(
                    AnnouncementsViewFactory.provideView(module, fragment), new AnnouncementDiffCallback()));
            AnnouncementsFragmentInjector.setLayoutManager(instance, LayoutManagerFactory.provideLayoutManager(module, fragment));
            AnnouncementsFragmentInjector.setRouter(instance, AdapterFactory.provideAdapter(module, fragment));
            // requireActivity throws IllegalStateException when the fragment is not attached to an
            // activity, so inject must run after attachment; the activity goes through
            // toWeakReference before reaching SnackbarDelegate.
            AnnouncementsFragmentInjector.setNavigator(instance,
                    new SnackbarDelegate(HtmlExtKt.toWeakReference(instance.requireActivity())));
            // PageDelegate::new gives each request a fresh paging delegate, while the two use-case
            // providers and the view mapper are created once, here, at injection; the remaining
            // inputs are method references read from the app component on demand.
            AnnouncementsFragmentInjector.setPresenterProvider(instance, AnnouncementsPresenterFactory.create(
                    app::getRouter,
                    GetAnnouncementsUseCaseProvider.create(app::getMessageApi),
                    PageDelegate::new,
                    HomeworkViewMapperProvider.create(UserViewMapperFactory.create(), FileViewMapperProvider.getInstance()),
                    ObserveAnnouncementChangesUseCaseProvider.create(app::getMessageApi),
                    app::getAnalyticsTracker,
                    app::getSchedulerProvider,
                    app::getErrorHandler));
        }
    }
}
