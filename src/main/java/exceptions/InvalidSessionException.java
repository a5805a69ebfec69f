package exceptions;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Signals that the stored session is missing or incomplete.
 */
public final class InvalidSessionException extends Exception {

    /**
     * Passes mask 1 to the marker constructor, so the message ends up null, as with Exception().
     */
    public InvalidSessionException() {
        this(null, 1, null);
    }

    public InvalidSessionException(String message) {
        super(message);
    }

    // Bit 1 of mask replaces the message with its default, null.
    public InvalidSessionException(String message, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? null : message);
    }
}
