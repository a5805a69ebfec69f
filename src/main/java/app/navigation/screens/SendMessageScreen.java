/*
 * Activity screen opening SendMessageActivity with a MessageState describing the send mode, which
 * defaults to MessageState.Idle. The state is passed whole as the BUNDLE_SEND_MESSAGE_TYPE extra,
 * and it is the only field used in equality, hashing and toString.
 */
package app.navigation.screens;

import android.content.Context;
import android.content.Intent;

import app.viewmodel.MessageState;

import com.tornetra.client.feature.sendmessage.view.SendMessageActivity;

import kotlin.jvm.internal.Intrinsics;

public final class SendMessageScreen extends BaseNamedScreen {
    public final MessageState sendMessageType;
    public SendMessageScreen() {
        // The no-argument form uses the shared Idle instance, so two default screens compare
        // equal.
        this(MessageState.Idle.INSTANCE);
    }

    public SendMessageScreen(MessageState sendMessageType) {
        super();
        this.sendMessageType = sendMessageType;
    }

    public MessageState getSendMessageType() {
        return sendMessageType;
    }

    @Override
    public Intent createIntent(Context context) {
        // The key is the one SendMessageModule.provideMessageType reads back.
        return new Intent(context, SendMessageActivity.class).putExtra("BUNDLE_SEND_MESSAGE_TYPE", sendMessageType);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof SendMessageScreen)) return false;
        final SendMessageScreen other = (SendMessageScreen) obj;

        if (!Intrinsics.areEqual(sendMessageType, other.sendMessageType)) return false;

        return true;
    }

    @Override
    public int hashCode() {
        // A null state hashes to 0, matching the null-safe areEqual comparison in equals.
        return sendMessageType == null ? 0 : sendMessageType.hashCode();
    }

    @Override
    public String toString() {
        return "SendMessage(sendMessageType=" + sendMessageType + ")";
    }
}
