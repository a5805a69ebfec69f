/*
 * Wires MessagesFragment's dependencies from the app-wide AppComponent. create only rejects a null
 * fragment and returns a fresh MessagesSubcomponentImpl, and the fragment is passed again to
 * inject. inject fills the base-fragment fields first, then the messages-specific ones.
 * Collaborators passed as method references, such as app::getRouter, are read from AppComponent
 * each time the presenter factory calls get, not at injection time.
 */
package app.di.component;

import app.di.AppComponent;
import app.di.main.MessagesSubcomponent;
import app.di.messages.ProvideMessagesPresenterFactory;
import app.message.usecase.ObserveHasUnreadProvider;
import app.messages.di2.MessagesPresenterFactory;
import app.notice.SnackbarDelegate;
import app.view.util.HtmlExtKt;

import com.tornetra.client.feature.messages.view.MessagesFragment;

import dagger.android.AndroidInjector;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

import messages.MessagesFragmentMembersInjector;

import ui.injection.BaseFragmentInjector;

/**
 * The injector of MessagesFragment: the pager of the two folders, the snackbar delegate, the
 * presenter provider and the injector its folder fragments are injected with.
 */
public final class MessagesFragmentComponent implements MessagesSubcomponent.Builder {
    /**
     * Source of every app-wide dependency, reached by the inner injector through the enclosing
     * instance.
     */
    public final AppComponent appComponent;

    public MessagesFragmentComponent(AppComponent appComponent) {
        this.appComponent = appComponent;
    }

    @Override
    public AndroidInjector<MessagesFragment> create(MessagesFragment instance) {
        // Fails fast on a null fragment. The fragment is not stored, so the returned injector
        // works on whatever fragment inject receives.
        Preconditions.checkNotNull(instance);
        return new MessagesSubcomponentImpl();
    }

    public final class MessagesSubcomponentImpl implements MessagesSubcomponent {
        @Override
        public void inject(MessagesFragment instance) {
            AppComponent app = appComponent;
            BaseFragmentInjector.injectEventLogger(instance, app.getAnalyticsTracker());
            // Each inject call gets a new CompositeDisposable, so a re-injected fragment never
            // shares subscriptions with an earlier injection.
            BaseFragmentInjector.injectDisposables(instance, new CompositeDisposable());
            MessagesFragmentMembersInjector.injectPagerAdapter(instance,
                    ProvideMessagesPresenterFactory.proxyProvidePresenter(instance));
            MessagesFragmentMembersInjector.injectProviderPresenter(instance, MessagesPresenterFactory.create(
                    app::getRouter,
                    app::getAttachmentApi,
                    ObserveHasUnreadProvider.create(app::getDiaryApi),
                    app::getAnalyticsTracker,
                    app::getSchedulerProvider,
                    app::getErrorHandler));
            // The scheduler provider is fetched once here and goes in through
            // injectAnalyticsTracker.
            MessagesFragmentMembersInjector.injectAnalyticsTracker(instance, app.getSchedulerProvider());
            // requireActivity throws IllegalStateException when the fragment is not attached, so
            // inject must run after attachment.
            MessagesFragmentMembersInjector.injectSnackbarDelegate(instance,
                    new SnackbarDelegate(HtmlExtKt.toWeakReference(instance.requireActivity())));
            MessagesFragmentMembersInjector.injectSupportFragmentInjector(instance, app.getAndroidInjector());
        }
    }
}
