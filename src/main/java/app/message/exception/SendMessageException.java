package app.message.exception;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * A message that cannot be sent: each flag names one empty part (subject, text, receivers), so the
 * error text can list all of them at once.
 */
public final class SendMessageException extends Exception {
    public final boolean emptySubject;
    public final boolean emptyText;
    public final boolean emptyUser;

    /**
     * The flags are independent and several may be true at once. No detail message is given to the
     * exception.
     */
    public SendMessageException(boolean emptySubject, boolean emptyText, boolean emptyUser) {
        this.emptySubject = emptySubject;
        this.emptyText = emptyText;
        this.emptyUser = emptyUser;
    }

    /**
     * Kotlin default-arguments form: bit 1 leaves emptySubject, bit 2 emptyText and bit 4 emptyUser
     * at their default, false.
     */
    public SendMessageException(boolean emptySubject, boolean emptyText, boolean emptyUser, int mask,
            DefaultConstructorMarker marker) {
        // For example, mask 5 with all three arguments true gives (false, true, false), because
        // bits 1 and 4 force their flags to false.
        this((mask & 1) == 0 && emptySubject, (mask & 2) == 0 && emptyText, (mask & 4) == 0 && emptyUser);
    }

    public final boolean isEmptySubject() {
        return this.emptySubject;
    }

    public final boolean isEmptyText() {
        return this.emptyText;
    }

    public final boolean isEmptyUser() {
        return this.emptyUser;
    }
}
