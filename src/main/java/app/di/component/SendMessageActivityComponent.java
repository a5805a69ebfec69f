/*
 * Wires SendMessageActivity from AppComponent. create rejects a null activity and returns a new
 * injector. inject sets the base analytics first, then the input method manager, navigator, state
 * store and uploaded files adapter, and sets the presenter factory last. Several of the factory's
 * providers are lambdas that capture the activity or AppComponent, so their values are computed on
 * each get.
 */
package app.di.component;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

import app.di.AppComponent;
import app.di.sendmessage.SendMessagePresenter_Factory;
import app.diary.mapper.AuthorViewMapperProvider;
import app.diary.mapper.UserViewMapperFactory;
import app.message.usecase.SendNewMessageProvider;
import app.message.usecase.SendReplyProvider;
import app.messages.view.SendMessageActivityInjector;
import app.upload.ui.UploadedFilesAdapter;

import com.tornetra.client.feature.sendmessage.view.SendMessageActivity;

import dagger.android.AndroidInjector;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

import notification.usecase.GetNotificationsUseCase_Factory;

import sendmessage.AnalyticsProvider;
import sendmessage.ErrorHandlerProvider;
import sendmessage.MessageTypeProvider;
import sendmessage.NavigatorProvider;
import sendmessage.StorageProvider;

/**
 * The injector of SendMessageActivity: the message state from its intent, its navigator, the
 * uploaded files adapter, the snackbar delegate and the presenter provider, whose error handler
 * also names the empty parts of an invalid message.
 */
public final class SendMessageActivityComponent implements AndroidInjector.Factory<SendMessageActivity> {
    public final AppComponent appComponent;

    public SendMessageActivityComponent(AppComponent appComponent) {
        this.appComponent = appComponent;
    }

    @Override
    public AndroidInjector<SendMessageActivity> create(SendMessageActivity instance) {
        // Null check only; the injector keeps no reference to the activity.
        Preconditions.checkNotNull(instance);
        return new SendMessageActivitySubcomponentImpl();
    }

    public final class SendMessageActivitySubcomponentImpl implements AndroidInjector<SendMessageActivity> {
        @Override
        public void inject(SendMessageActivity instance) {
            AppComponent app = appComponent;
            // Analytics come from the app's Firebase analytics and go into the shared
            // base-activity setup first.
            app.injectBaseActivity(instance, AnalyticsProvider.proxyProvideAnalytics(app.getFirebaseAnalytics()));
            // Looked up from the activity itself and cast, so the activity's getSystemService must
            // already work when inject runs.
            SendMessageActivityInjector.injectInputMethodManager(instance,
                    (InputMethodManager) instance.getSystemService(Context.INPUT_METHOD_SERVICE));
            SendMessageActivityInjector.injectRouter(instance, NavigatorProvider.proxyProvideNavigator(instance));
            // The state store from StorageProvider goes in through injectMessageSource. The
            // uploaded files adapter on the next line is built on the activity and goes in through
            // injectAnalytics.
            SendMessageActivityInjector.injectMessageSource(instance, StorageProvider.proxyProvideActivityStateStore(instance));
            SendMessageActivityInjector.injectAnalytics(instance, new UploadedFilesAdapter(instance));
            // The message type lambda captures the activity and reads it again on each get. The
            // error handler lambda builds a new handler from the current error parser and string
            // resolver on each get. The new-message and reply use cases both use the diary API.
            SendMessageActivityInjector.injectPresenterProvider(instance, SendMessagePresenter_Factory.create(
                    app::getAttachmentApi,
                    app::getAccountApi,
                    app::getFileApi,
                    SendNewMessageProvider.create(app::getDiaryApi),
                    SendReplyProvider.create(app::getDiaryApi),
                    () -> MessageTypeProvider.proxyProvideMessageType(instance),
                    AuthorViewMapperProvider.create(UserViewMapperFactory.create()),
                    CompositeDisposable::new,
                    app::getSchedulerProvider,
                    () -> ErrorHandlerProvider.proxyProvideErrorHandler(app.getErrorParser(), app.getStringResolver()),
                    app::getRouter,
                    GetNotificationsUseCase_Factory.create(app::getScheduleApi),
                    app::getStringResolver));
        }
    }
}
