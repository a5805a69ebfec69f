/*
 * Models the state of one message as a serializable base type with three nested cases. Idle offers
 * a shared instance. Composed carries a message's id, sender, subject, timestamp and body. Sent is
 * the third case. Only the message id is checked non-null in Composed; the other strings may be
 * null.
 */
package app.viewmodel;

import java.io.Serializable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public abstract class MessageState implements Serializable {
    public MessageState() {
    }

    public /* synthetic */ MessageState(DefaultConstructorMarker $constructor_marker) {
        this();
    }

    public static final class Idle extends MessageState {
        /**
         * Callers can share this instance. None of these classes defines equals, so two separate
         * Idle objects compare only by identity.
         */
        public static final Idle INSTANCE = new Idle();

        public Idle() {
            super(null);
        }
    }

    public static final class Composed extends MessageState {
        public final String messageId;
        public final String sender;
        public final String subject;
        public final String timestamp;
        public final String body;

        /**
         * The timestamp is kept as the string passed in, not parsed into a date.
         */
        public Composed(String messageId, String sender, String subject, String timestamp, String body) {
            super(null);
            Intrinsics.checkNotNullParameter(messageId, "messageId");
            this.messageId = messageId;
            this.sender = sender;
            this.subject = subject;
            this.timestamp = timestamp;
            this.body = body;
        }

        public final String getBody() {
            return this.body;
        }

        public final String getMessageId() {
            return this.messageId;
        }

        public final String getSender() {
            return this.sender;
        }

        public final String getSubject() {
            return this.subject;
        }

        public final String getTimestamp() {
            return this.timestamp;
        }
    }

    public static final class Sent extends MessageState {
        public Sent(String messageId, String text) {
            super(null);
            Intrinsics.checkNotNullParameter(messageId, "messageId");
        }
    }
}
