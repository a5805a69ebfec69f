/*
 * Supplies the objects a MessageInfoActivity needs: an attachments adapter, an analytics tracker,
 * a Cicerone navigator, a snackbar helper, and the message id and folder type read from the
 * launching intent. The Provide*Factory classes reach these methods through the static factory
 * field. The navigator turns screens into intents and writes the same extra keys that
 * provideMessageId and provideMessageFolderType read. A MessageInfoScreen therefore opens a
 * MessageInfoActivity whose own injection can succeed.
 */
package app.messageinfo;

import android.content.Intent;

import app.navigation.screens.AnnouncementInfoScreen;
import app.navigation.screens.BaseNavigator;
import app.navigation.screens.MessageInfoScreen;
import app.navigation.screens.OpenUrlScreen;
import app.navigation.screens.SendMessageScreen;
import app.navigation.screens.NoArgScreenT;
import app.view.util.HtmlExtKt;
import app.notice.SnackbarDelegate;
import app.analytics.AnalyticsTracker;
import app.analytics.FirebaseScreenTracker;
import attachments.AttachmentsAdapter;
import com.tornetra.client.feature.announcementInfo.view.AnnouncementInfoActivity;
import com.tornetra.client.feature.main.view.MainActivity;
import com.tornetra.client.feature.messageinfo.view.MessageInfoActivity;
import com.tornetra.client.feature.sendmessage.view.SendMessageActivity;
import com.google.firebase.analytics.FirebaseAnalytics;

import com.github.terrakok.cicerone.Navigator;
import com.github.terrakok.cicerone.Screen;

import messages.MessageFolderType;

import android.net.Uri;

import java.io.Serializable;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class MessageInfoModule {

    /**
     * Created once when the class loads and shared by every caller; the Companion holds no state.
     */
    public static final Companion factory = new Companion(null);

    public static final class Companion {

        public Companion() {
        }

        /**
         * The marker argument is ignored and the call only delegates to the no-arg constructor;
         * the field above passes null for it.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Each call builds a new adapter bound to the given activity; nothing is cached.
         */
        public final AttachmentsAdapter provideMessageInfo(MessageInfoActivity activity){
            return new AttachmentsAdapter(activity);
        }

        /**
         * The FirebaseScreenTracker is handed out only through the AnalyticsTracker interface.
         */
        public final AnalyticsTracker provideAnalytics(FirebaseAnalytics analytics) {
            return new FirebaseScreenTracker(analytics);
        }

        public final MessageFolderType provideMessageFolderType(MessageInfoActivity activity){
            // A null intent or null extras collapse to a null value here, which then fails the
            // type check below instead of throwing a NullPointerException.
            Serializable type = (activity.getIntent() != null && activity.getIntent().getExtras() != null)
                    ?
                    activity.getIntent().getExtras().getSerializable("BUNDLE_MESSAGE_FOLDER_TYPE")
                    : null;

            // instanceof is false for null too, so a missing key and a value of another type both
            // stop injection with IllegalArgumentException.
            if(!(type instanceof MessageFolderType)){
                throw new IllegalArgumentException("MessageViewModel.messageFolderType not found");
            }

            return (MessageFolderType) type;
        }

        public final String provideMessageId(MessageInfoActivity activity){
            String id = (activity.getIntent() != null && activity.getIntent().getExtras() != null)
                    ?
                    activity.getIntent().getExtras().getString("BUNDLE_MESSAGE_ID")
                    : null;

            // Same null handling as the folder type: no intent, no extras or no BUNDLE_MESSAGE_ID
            // key all end here; an empty string id still passes.
            if(id == null){
                throw new IllegalArgumentException("MessageViewModel.id not found");
            }

            return id;
        }

        public final Navigator provideMessageRouter(MessageInfoActivity activity){
            return new MessageInfoNavigator(activity);
        }

        /**
         * Maps screens to intents only; createFragment returns null, so every destination it
         * handles is an activity or an external viewer.
         */
        public final class MessageInfoNavigator extends BaseNavigator {
            public final MessageInfoActivity activity;

            public MessageInfoNavigator(MessageInfoActivity activity) {
                super(activity, 0);
                this.activity = activity;
            }

            @Override
            public Intent createIntent(Screen screen) {
                // Checks run in order and the first matching type wins; any screen type not listed
                // falls through to null at the end.
                if (screen instanceof MessageInfoScreen) {
                    Intent intent = new Intent(activity, MessageInfoActivity.class);
                    intent.putExtra("BUNDLE_MESSAGE_ID", ((MessageInfoScreen) screen).getMessageId());
                    intent.putExtra("BUNDLE_MESSAGE_FOLDER_TYPE", ((MessageInfoScreen) screen).getMessageFolderType());
                    return intent;
                }

                if (screen instanceof SendMessageScreen) {
                    Intent intent = new Intent(activity, SendMessageActivity.class);
                    intent.putExtra("BUNDLE_SEND_MESSAGE_TYPE", ((SendMessageScreen) screen).getSendMessageType());
                    return intent;
                }

                if (screen instanceof AnnouncementInfoScreen) {
                    Intent intent = new Intent(activity, AnnouncementInfoActivity.class);
                    intent.putExtra("BUNDLE_ANNOUNCEMENT_ID", ((AnnouncementInfoScreen) screen).getAnnouncementId());
                    return intent;
                }

                // Implicit ACTION_VIEW intent with no target class, so the system picks an app
                // that can show the url.
                if (screen instanceof OpenUrlScreen) {
                    return new Intent(Intent.ACTION_VIEW, Uri.parse(((OpenUrlScreen) screen).getUrl()));
                }


                if (screen instanceof NoArgScreenT) {
                    Intent intent = new Intent(activity, MainActivity.class);
                    intent.putExtra("FLAG_TO_UPDATES", true);
                    // NEW_TASK with CLEAR_TASK clears the current task before MainActivity starts,
                    // leaving it as the new root instead of stacking it above this screen.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    return intent;
                }

                return null;
            }

            @Override
            public androidx.fragment.app.Fragment createFragment(Screen screen){
                return null;
            }
        }

        /**
         * The activity reaches SnackbarDelegate only through HtmlExtKt.toWeakReference, not as a
         * direct argument.
         */
        public final SnackbarDelegate provideMessageStore(MessageInfoActivity activity){
            return new SnackbarDelegate(HtmlExtKt.toWeakReference(activity));
        }
    }
}
