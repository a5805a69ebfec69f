/*
 * Wires the message details activity with base activity fields, view helpers built from the
 * activity, and a presenter provider. The tracker from ProvideAnalyticsFactory is computed eagerly
 * and used only for the base activity. The message id and folder type are not read during
 * injection. Instead, the presenter factory gets lambdas that query the activity each time they
 * are called, so those values reflect the activity at that moment. create only null-checks the
 * activity.
 */
package app.di.component;

import app.analytics.AnalyticsTracker;
import app.di.AppComponent;
import app.diary.mapper.FileViewMapperProvider;
import app.diary.mapper.TaskViewMapperProvider;
import app.diary.mapper.UserViewMapperFactory;
import app.message.usecase.GetMessageFolderProvider;
import app.messageinfo.ProvideAnalyticsFactory;
import app.messageinfo.ProvideMessageFolderTypeFactory;
import app.messageinfo.ProvideMessageIdFactory;
import app.messageinfo.ProvideMessageInfoFactory;
import app.messageinfo.ProvideMessageRouterFactory;
import app.messageinfo.ProvideMessageStoreFactory;
import app.messageinfo2.MessageInfoPresenterFactory;

import clipboard.ClipboardDelegate;

import com.tornetra.client.feature.messageinfo.view.MessageInfoActivity;

import dagger.android.AndroidInjector;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

import notification.usecase.GetNotificationsUseCase_Factory;

/**
 * The injector of MessageInfoActivity: the message id and folder from its intent, its navigator,
 * attachment adapter, snackbar and clipboard delegates, and the presenter provider.
 */
public final class MessageInfoActivityComponent implements AndroidInjector.Factory<MessageInfoActivity> {
    public final AppComponent appComponent;

    public MessageInfoActivityComponent(AppComponent appComponent) {
        this.appComponent = appComponent;
    }

    @Override
    public AndroidInjector<MessageInfoActivity> create(MessageInfoActivity instance) {
        Preconditions.checkNotNull(instance);
        return new MessageInfoActivitySubcomponentImpl();
    }

    public final class MessageInfoActivitySubcomponentImpl implements AndroidInjector<MessageInfoActivity> {
        @Override
        public void inject(MessageInfoActivity instance) {
            AppComponent app = appComponent;
            // Built once from the app's Firebase analytics object and handed only to the base
            // activity; the presenter factory below receives no tracker.
            AnalyticsTracker analytics = ProvideAnalyticsFactory.provideAnalytics(app.getFirebaseAnalytics());
            app.injectBaseActivity(instance, analytics);
            // Navigator, file adapter and snackbar delegate are each built from the activity
            // itself.
            instance.navigator = ProvideMessageRouterFactory.provideMessageRouter(instance);
            instance.fileAdapter = ProvideMessageInfoFactory.provideMessageInfo(instance);
            instance.snackbarDelegate = ProvideMessageStoreFactory.provideMessageStore(instance);
            // The activity serves directly as the Context for the clipboard delegate.
            instance.clipboardDelegate = new ClipboardDelegate(instance);
            // TaskViewMapperProvider combines a new user mapper provider with the file mapper, and
            // CompositeDisposable::new makes a new container on every get().
            instance.presenterProvider = MessageInfoPresenterFactory.create(
                    () -> ProvideMessageIdFactory.provideMessageId(instance),
                    () -> ProvideMessageFolderTypeFactory.provideMessageFolderType(instance),
                    GetMessageFolderProvider.create(app::getDiaryApi),
                    TaskViewMapperProvider.create(UserViewMapperFactory.create(), FileViewMapperProvider.getInstance()),
                    app::getDateFormatter,
                    CompositeDisposable::new,
                    app::getSchedulerProvider,
                    app::getErrorHandler,
                    app::getRouter,
                    GetNotificationsUseCase_Factory.create(app::getScheduleApi),
                    app::getStringResolver);
        }
    }
}
