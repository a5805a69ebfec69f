/*
 * Injects one message list fragment with base fields, a list adapter with a diff callback, a
 * layout manager, a presenter provider, a fragment helper and a snackbar delegate. The presenter
 * gets three use cases, all reading from the diary API, plus a paging delegate factory and
 * mappers. Each is wrapped so that the app component is queried only when the presenter factory
 * calls get(). The folder type is read back from the fragment through a lambda instead of being
 * captured during injection. create only null-checks the fragment.
 */
package app.di.component;

import app.di.AppComponent;
import app.di.messages.MessageListSubcomponent;
import app.diary.mapper.FileViewMapperProvider;
import app.diary.mapper.TaskViewMapperProvider;
import app.diary.mapper.UserViewMapperFactory;
import app.message.list.MessageListPresenterFactory;
import app.message.usecase.GetMessageListProvider;
import app.message.usecase.ObserveHasUnreadProvider;
import app.message.usecase.ObserveMessagesByTypeProvider;
import app.messages.MessageDiffCallbackFactory;
import app.messages.di.AdapterFactory;
import app.messages.di.FragmentHelperFactory;
import app.messages.di.LayoutManagerFactory;
import app.messages.di.MessagesTypeFactory;
import app.notice.SnackbarDelegate;
import app.view.util.HtmlExtKt;

import com.tornetra.client.feature.messageList.view.MessageListFragment;

import dagger.android.AndroidInjector;
import dagger.internal.Preconditions;

import feature.messageList.view.MessageListFragmentMembersInjector;

import io.reactivex.disposables.CompositeDisposable;

import paging.PageDelegate;

import ui.injection.BaseFragmentInjector;

/**
 * The injector of MessageListFragment (one folder): its adapter, layout manager, end-of-list
 * listener, snackbar delegate and presenter provider, the folder read from the arguments.
 */
public final class MessageListFragmentComponent implements MessageListSubcomponent.Builder {
    public final AppComponent appComponent;

    public MessageListFragmentComponent(AppComponent appComponent) {
        this.appComponent = appComponent;
    }

    @Override
    public AndroidInjector<MessageListFragment> create(MessageListFragment instance) {
        Preconditions.checkNotNull(instance);
        return new MessageListSubcomponentImpl();
    }

    public final class MessageListSubcomponentImpl implements MessageListSubcomponent {
        @Override
        public void inject(MessageListFragment instance) {
            AppComponent app = appComponent;
            BaseFragmentInjector.injectEventLogger(instance, app.getAnalyticsTracker());
            BaseFragmentInjector.injectDisposables(instance, new CompositeDisposable());
            // The adapter is built from this fragment and a diff callback created here.
            MessageListFragmentMembersInjector.setViewStateHelper(instance,
                    AdapterFactory.proxyProvideAdapter(instance, MessageDiffCallbackFactory.create()));
            // The layout manager is also built from the fragment.
            MessageListFragmentMembersInjector.setLayoutManager(instance,
                    LayoutManagerFactory.proxyProvideLayoutManager(instance));
            // PageDelegate::new supplies a fresh paging delegate on every get(), so separate calls
            // never share paging state; the folder lambda captures the fragment.
            MessageListFragmentMembersInjector.setPresenterProvider(instance, MessageListPresenterFactory.create(
                    app::getRouter,
                    () -> MessagesTypeFactory.proxyProvideMessagesType(instance),
                    GetMessageListProvider.create(app::getDiaryApi),
                    ObserveMessagesByTypeProvider.create(app::getDiaryApi),
                    ObserveHasUnreadProvider.create(app::getDiaryApi),
                    PageDelegate::new,
                    TaskViewMapperProvider.create(UserViewMapperFactory.create(), FileViewMapperProvider.getInstance()),
                    app::getStringResolver,
                    app::getAnalyticsTracker,
                    app::getSchedulerProvider,
                    app::getErrorHandler));
            // The fragment helper from FragmentHelperFactory goes into the router field.
            MessageListFragmentMembersInjector.setRouter(instance, FragmentHelperFactory.proxyProvideFragmentHelper(instance));
            // requireActivity throws when the fragment is not attached, so this line ties inject
            // to attachment.
            MessageListFragmentMembersInjector.setActivityHelper(instance,
                    new SnackbarDelegate(HtmlExtKt.toWeakReference(instance.requireActivity())));
        }
    }
}
