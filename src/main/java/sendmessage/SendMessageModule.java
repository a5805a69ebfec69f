/*
 * Dagger module for the send-message screen, with all provider logic on its Companion object. It
 * builds an ErrorHandler that turns a SendMessageException into a single error notice naming the
 * empty fields, and a Navigator that maps screen objects to activity intents. It also reads the
 * MessageState from the launching intent and supplies a router, a screen tracker and a snackbar
 * delegate tied to the activity. The factory classes in this package call these methods and reject
 * a null result.
 */
package sendmessage;

import android.content.Intent;
import android.os.Bundle;

import app.analytics.AnalyticsTracker;
import app.analytics.FirebaseScreenTracker;
import app.error.ErrorHandler;
import app.error.ErrorParser;
import app.navigation.screens.AnnouncementInfoScreen;
import app.navigation.screens.BaseNavigator;
import app.navigation.screens.MainScreen;
import app.navigation.screens.MessageInfoScreen;
import app.navigation.screens.ReceiversScreen;
import app.navigation.screens.UpdatesScreen;
import app.navigation.screens.NoArgScreenN;
import app.notice.NoticeType;
import app.notice.SnackbarDelegate;
import app.mvp.views.ErrorRestartView;
import app.mvp.views.MessageView;
import app.remote.StringResolver;
import app.view.util.HtmlExtKt;
import app.viewmodel.MessageState;

import androidx.fragment.app.Fragment;

import com.tornetra.client.feature.announcementInfo.view.AnnouncementInfoActivity;
import com.tornetra.client.feature.main.view.MainActivity;
import com.tornetra.client.feature.messageinfo.view.MessageInfoActivity;
import com.tornetra.client.feature.receivers.view.ReceiversActivity;
import com.tornetra.client.feature.sendmessage.view.SendMessageActivity;
import com.google.firebase.analytics.FirebaseAnalytics;

import com.github.terrakok.cicerone.Navigator;
import com.github.terrakok.cicerone.Screen;

import java.io.Serializable;
import java.lang.ref.WeakReference;

import app.message.exception.SendMessageException;

import routing.SendMessageRouter;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public abstract class SendMessageModule {
    /**
     * The single shared instance the factories call into; the abstract module class itself is
     * never instantiated in this code.
     */
    public static final Companion Companion = new Companion(null);

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final ErrorHandler provideErrorHandler(ErrorParser httpErrorCodeParser, StringResolver resourceRepository) {
            Intrinsics.checkNotNullParameter(httpErrorCodeParser, "httpErrorCodeParser");
            Intrinsics.checkNotNullParameter(resourceRepository, "resourceRepository");
            // The callback below captures this handler, so it reads the handler's view when an
            // error arrives rather than when the handler is built.
            final ErrorHandler errorHandler = new ErrorHandler(httpErrorCodeParser, resourceRepository);
            // Shows a message listing the fields left empty in the message being sent.
            Function1 callback = new Function1() {
                @Override
                public Object invoke(Object o) {
                    Throwable throwable = (Throwable) o;
                    Intrinsics.checkNotNullParameter(throwable, "throwable");
                    // For any other throwable the callback does nothing and still returns Unit.
                    if (throwable instanceof SendMessageException) {
                        StringBuilder stringBuilder = new StringBuilder();
                        SendMessageException ex = (SendMessageException) throwable;
                        if (ex.isEmptyUser()) {
                            stringBuilder.append(resourceRepository.getString(ru.tornetra.pridnestrovie.R.string.empty_user));
                        }

                        if (ex.isEmptySubject()) {
                            // A separator is added only after an earlier entry: an empty user and
                            // empty text give the user string, a comma and space, then the text
                            // string, while an empty subject alone gives just its string.
                            stringBuilder.append(stringBuilder.length() > 0 ? ", " : "");
                            stringBuilder.append(resourceRepository.getString(ru.tornetra.pridnestrovie.R.string.empty_subject));
                        }

                        if (ex.isEmptyText()) {
                            stringBuilder.append(stringBuilder.length() > 0 ? ", " : "");
                            stringBuilder.append(resourceRepository.getString(ru.tornetra.pridnestrovie.R.string.empty_text));
                        }

                        // The view is held weakly and may be unset or already collected; in either
                        // null case the notice is dropped without any error.
                        WeakReference<ErrorRestartView> errorHandlerView = errorHandler.getView();
                        if (errorHandlerView != null) {
                            // The assignment compiles because ErrorRestartView is a MessageView,
                            // which supplies showMessage.
                            MessageView messageView = errorHandlerView.get();
                            if (messageView != null) {
                                // The arg_exception string, a space, then the joined list, as in
                                // prefix plus " " plus "user, text". If no flag is set, the list
                                // is empty and only the prefix and a trailing space are shown.
                                String text = resourceRepository.getString(ru.tornetra.pridnestrovie.R.string.arg_exception) + " " + stringBuilder;
                                messageView.showMessage(NoticeType.ERROR, text);
                            }
                        }
                    }

                    return Unit.INSTANCE;
                }
            };
            // The callback is keyed on SendMessageException.class, and the handler is returned
            // with it already registered.
            errorHandler.registerHandler(SendMessageException.class, callback);
            return errorHandler;
        }

        public final SendMessageRouter provideSendMessageRouter(SendMessageActivity activity) {
            Intrinsics.checkNotNullParameter(activity, "activity");
            return new SendMessageRouter(activity);
        }

        public final AnalyticsTracker provideAnalytics(FirebaseAnalytics analytics) {
            Intrinsics.checkNotNullParameter(analytics, "analytics");
            return new FirebaseScreenTracker(analytics);
        }

        public final Navigator provideNavigator(final SendMessageActivity activity) {
            Intrinsics.checkNotNullParameter(activity, "activity");
            // The anonymous navigator captures the activity to use as the context of every intent
            // it builds.
            return new BaseNavigator(activity, 0) {
                @Override
                public Fragment createFragment(Screen screen) {
                    Intrinsics.checkNotNullParameter(screen, "screen");
                    // Returns null for every screen, so this navigator builds no fragments, only
                    // the intents below.
                    return null;
                }

                @Override
                public Intent createIntent(Screen screen) {
                    Intrinsics.checkNotNullParameter(screen, "screen");
                    Intent intent;
                    // Checks run in order and the first matching type wins; MessageInfoScreen adds
                    // the message id and folder type as extras, and AnnouncementInfoScreen adds
                    // the announcement id.
                    if (screen instanceof ReceiversScreen) {
                        intent = new Intent(activity, ReceiversActivity.class);
                    } else if (screen instanceof MessageInfoScreen) {
                        intent = new Intent(activity, MessageInfoActivity.class);
                        intent.putExtra("BUNDLE_MESSAGE_ID", ((MessageInfoScreen)screen).getMessageId());
                        intent.putExtra("BUNDLE_MESSAGE_FOLDER_TYPE", ((MessageInfoScreen)screen).getMessageFolderType());
                    } else if (screen instanceof AnnouncementInfoScreen) {
                        intent = new Intent(activity, AnnouncementInfoActivity.class);
                        intent.putExtra("BUNDLE_ANNOUNCEMENT_ID", ((AnnouncementInfoScreen)screen).getAnnouncementId());
                    } else if (screen instanceof NoArgScreenN) {
                        // After a send: back to the main activity below, on its messages section.
                        intent = ((NoArgScreenN) screen).createIntent(activity);
                    } else if (screen instanceof MainScreen) {
                        intent = new Intent(activity, MainActivity.class);
                    } else {
                        // Any screen type not matched above yields null instead of an intent.
                        if (!(screen instanceof UpdatesScreen)) {
                            return null;
                        }

                        // Updates opens MainActivity with FLAG_TO_UPDATES set; NEW_TASK together
                        // with CLEAR_TASK clears the existing task, so MainActivity starts as the
                        // root of a fresh one.
                        intent = new Intent(activity, MainActivity.class);
                        intent.putExtra("FLAG_TO_UPDATES", true);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    }

                    return intent;
                }
            };
        }

        /**
         * Returns the MessageState stored under BUNDLE_SEND_MESSAGE_TYPE in the launching intent.
         * A missing intent, missing extras, a missing key or a value of another type each yield
         * MessageState.Idle.INSTANCE.
         */
        public final MessageState provideMessageType(SendMessageActivity activity) {
            Intrinsics.checkNotNullParameter(activity, "activity");
            Intent intent = activity.getIntent();
            Serializable serializable;
            if (intent != null) {
                Bundle extras = intent.getExtras();
                if (extras != null) {
                    serializable = extras.getSerializable("BUNDLE_SEND_MESSAGE_TYPE");
                    MessageState messageState = serializable instanceof MessageState ? (MessageState)serializable : null;
                    return messageState == null ? MessageState.Idle.INSTANCE : messageState;
                }
            }

            // Reached when there is no intent or no extras; serializable is null here, so the
            // check below always picks Idle.
            serializable = null;
            MessageState state = serializable instanceof MessageState ? (MessageState)serializable : null;
            return state == null ? MessageState.Idle.INSTANCE : state;
        }

        public final SnackbarDelegate provideActivityStateStore(SendMessageActivity activity) {
            Intrinsics.checkNotNullParameter(activity, "activity");
            return new SnackbarDelegate(HtmlExtKt.toWeakReference(activity));
        }
    }
}
