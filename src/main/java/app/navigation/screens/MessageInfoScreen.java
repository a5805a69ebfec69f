/*
 * Activity screen opening MessageInfoActivity for one message in a given folder; both values
 * travel as intent extras and together define equality.
 */
package app.navigation.screens;

import android.content.Context;
import android.content.Intent;

import com.tornetra.client.feature.messageinfo.view.MessageInfoActivity;

import messages.MessageFolderType;

import kotlin.jvm.internal.Intrinsics;

public final class MessageInfoScreen extends BaseNamedScreen {
    public final MessageFolderType messageFolderType;
    public final String messageId;

    /**
     * Takes the id first and the folder second, the reverse of the field declaration order.
     */
    public MessageInfoScreen(String messageId, MessageFolderType messageFolderType) {
        super();
        this.messageId = messageId;
        this.messageFolderType = messageFolderType;
    }

    @Override
    public Intent createIntent(Context context) {
        Intent intent = new Intent(context, MessageInfoActivity.class);
        intent.putExtra("BUNDLE_MESSAGE_ID", getMessageId());
        // Second extra, so the activity receives the id and the folder together in one intent.
        intent.putExtra("BUNDLE_MESSAGE_FOLDER_TYPE", getMessageFolderType());
        return intent;
    }

    public MessageFolderType getMessageFolderType() {
        return messageFolderType;
    }

    public String getMessageId() {
        return messageId;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof MessageInfoScreen)) return false;
        final MessageInfoScreen other = (MessageInfoScreen) obj;

        if (!Intrinsics.areEqual(messageId, other.messageId)) return false;
        // The folder type is compared by reference, so the same id in two folders gives two
        // distinct screens.
        if (messageFolderType != other.messageFolderType) return false;

        return true;
    }

    @Override
    public int hashCode() {
        // Id hash times 31 plus folder hash, covering both fields equals checks.
        return messageId.hashCode() * 31 + messageFolderType.hashCode();
    }

    @Override
    public String toString() {
        return "MessageInfo(messageId=" + messageId + ", messageFolderType=" + messageFolderType + ")";
    }
}
