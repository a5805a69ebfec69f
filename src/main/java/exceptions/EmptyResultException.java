package exceptions;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Signals that a lookup the caller needs gave nothing, such as no stored login.
 */
public final class EmptyResultException extends Exception {

    /**
     * Passes mask 1 to the marker constructor, so the message ends up null, as with Exception().
     */
    public EmptyResultException() {
        this(null, 1, null);
    }

    public EmptyResultException(String message) {
        super(message);
    }

    // Bit 1 of mask replaces the message with its default, null.
    public EmptyResultException(String message, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? null : message);
    }
}
