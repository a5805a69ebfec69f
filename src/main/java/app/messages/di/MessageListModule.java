/*
 * Provider methods for the message list screen, held on a companion object reached through the
 * static Companion field. Each builds one object from the MessageListFragment, and the Dagger
 * factories in this package call them.
 */
package app.messages.di;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.tornetra.client.feature.messageList.view.MessageListFragment;

import app.messages.MessageAdapter;

import app.messages.MessageDiffCallback;

import messages.MessageFolderType;

import routing.AnnouncementsRouterHolder;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class MessageListModule {
    public static final Companion Companion = new Companion(null);

    public static final class Companion {
        public Companion() {
        }

        /**
         * Lets the static field be initialised with a null marker; it only runs the no-arg
         * constructor.
         */
        public Companion(DefaultConstructorMarker constructorMarker) {
            this();
        }

        public final LinearLayoutManager provideLayoutManager(MessageListFragment fragment) {
            return new LinearLayoutManager(fragment.getContext());
        }

        public final MessageAdapter provideAdapter(MessageListFragment fragment, MessageDiffCallback callback) {
            return new MessageAdapter(fragment, callback);
        }

        public final MessageFolderType provideMessagesType(MessageListFragment fragment) {
            // values() follows declaration order, so the stored int selects a constant by
            // position, e.g. 1 gives the second constant.
            MessageFolderType[] types = MessageFolderType.values();
            Integer index = null;
            Bundle args = fragment.getArguments();
            if (args != null) index = args.getInt("BUNDLE_MESSAGES_TYPE");
            // Thrown when the fragment has no arguments Bundle.
            if (index == null) throw new IllegalStateException("MessagesType not found. Did you pass it?");
            // An index outside the enum's range fails here with ArrayIndexOutOfBoundsException.
            return types[index];
        }

        public final AnnouncementsRouterHolder provideFragmentHelper(MessageListFragment fragment) {
            return new AnnouncementsRouterHolder(fragment);
        }
    }
}
