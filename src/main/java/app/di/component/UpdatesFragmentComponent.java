/*
 * Wires UpdatesFragment from AppComponent and an UpdatesModule. Unlike the other components,
 * create keeps the fragment, and the module's view and presenter factories read it through
 * lambdas. inject sets base-fragment fields, then the list store, scroll delegate, spinner and
 * snackbar, and sets the presenter factory last. Most dependencies of the factory are providers,
 * so they are built when the factory calls get.
 */
package app.di.component;

import app.di.AppComponent;
import app.di.main.UpdatesSubcomponent;
import app.diary.mapper.EntryMapperFactory;
import app.diary.mapper.PeriodFormatterFactory;
import app.items.ItemListStore;
import app.notice.SnackbarDelegate;
import app.paging.PageDelegate;
import app.profile.SchoolUrlUseCase_Factory;
import app.spinner.StudentSpinnerAdapter;
import app.ui.marks.TooltipDelegate;
import app.updates.GetUpdatesUseCase_Factory;
import app.updates.di.UpdatesPresenterFactory;
import app.view.util.HtmlExtKt;

import com.tornetra.client.feature.updates.view.UpdatesFragment;

import dagger.android.AndroidInjector;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

import selection.FindSelectedItem;

import students.usecase.GetStudentsUseCaseFactory;

import tooltipgravity.TooltipGravityDelegate;

import ui.injection.BaseFragmentInjector;

import updates.di.UpdatesModule;
import updates.di.UpdatesModule_ProvideClientFactory;
import updates.di.UpdatesModule_ProvidePresenterFactory;
import updates.di.UpdatesModule_ProvideViewFactory;
import updates.viewstate.UpdatesFragmentInjector;

/**
 * The injector of UpdatesFragment: the updates list adapter, the end-of-list scroll listener, the
 * student spinner, the snackbar and the presenter provider. The presenter's own error handler is the
 * one from UpdatesModule, which shows the pay screen on UnauthorizedException.
 */
public final class UpdatesFragmentComponent implements UpdatesSubcomponent.Builder {
    public final AppComponent appComponent;

    public UpdatesFragmentComponent(AppComponent appComponent) {
        this.appComponent = appComponent;
    }

    @Override
    public AndroidInjector<UpdatesFragment> create(UpdatesFragment instance) {
        Preconditions.checkNotNull(instance);
        // The fragment given here is the one the module factories below use, while inject fills
        // the fragment it is passed, so callers must pass the same fragment to both.
        return new UpdatesSubcomponentImpl(instance);
    }

    public final class UpdatesSubcomponentImpl implements UpdatesSubcomponent {
        /**
         * Read by the view and presenter lambdas in inject instead of inject's own argument.
         */
        public final UpdatesFragment fragment;
        /**
         * One module per injector, created with it.
         */
        public final UpdatesModule module = new UpdatesModule();

        public UpdatesSubcomponentImpl(UpdatesFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void inject(UpdatesFragment instance) {
            AppComponent app = appComponent;
            BaseFragmentInjector.injectEventLogger(instance, app.getAnalyticsTracker());
            // Each inject gets its own CompositeDisposable.
            BaseFragmentInjector.injectDisposables(instance, new CompositeDisposable());
            // The list store gets a tooltip delegate bound to the fragment's context, a new
            // gravity delegate, and the module's view for the stored fragment. requireContext
            // throws if the fragment is detached.
            UpdatesFragmentInjector.injectAdapter(instance, new ItemListStore(new TooltipDelegate(instance.requireContext()),
                    new TooltipGravityDelegate(), UpdatesModule_ProvideViewFactory.create(module, () -> fragment).get()));
            // get is called at once, so the module's presenter for the stored fragment is built
            // during inject and serves as the scroll delegate.
            UpdatesFragmentInjector.injectScrollDelegate(instance,
                    UpdatesModule_ProvidePresenterFactory.create(module, () -> fragment).get());
            UpdatesFragmentInjector.injectStudentsSpinnerAdapter(instance, new StudentSpinnerAdapter());
            UpdatesFragmentInjector.injectSnackbarDelegate(instance,
                    new SnackbarDelegate(HtmlExtKt.toWeakReference(instance.requireActivity())));
            // PageDelegate::new, FindSelectedItem::new and CompositeDisposable::new yield a new
            // instance on every get. The client factory takes the error parser and string
            // resolver, and app::getErrorHandler is passed as a separate argument.
            UpdatesFragmentInjector.injectProviderPresenter(instance, UpdatesPresenterFactory.create(
                    GetStudentsUseCaseFactory.newInstance(app::getSubjectApi),
                    app::getPreferenceStore,
                    PeriodFormatterFactory.create(app::getDateFormatter),
                    FindSelectedItem::new,
                    app::getRouter,
                    SchoolUrlUseCase_Factory.create(app::getAccountApi),
                    GetUpdatesUseCase_Factory.create(app::getDiaryRemoteApi, app::getPreferenceStore),
                    PageDelegate::new,
                    EntryMapperFactory.create(app::getDateFormatter),
                    UpdatesModule_ProvideClientFactory.create(module, app::getErrorParser, app::getStringResolver),
                    CompositeDisposable::new,
                    app::getSchedulerProvider,
                    app::getErrorHandler));
        }
    }
}
