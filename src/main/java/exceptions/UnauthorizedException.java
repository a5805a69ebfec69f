package exceptions;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Signals that no authorised user (or no paid access) stands behind the request.
 */
public final class UnauthorizedException extends Exception {

    /**
     * Passes mask 1 to the marker constructor, so the message ends up null, as with Exception().
     */
    public UnauthorizedException() {
        this(null, 1, null);
    }

    public UnauthorizedException(String message) {
        super(message);
    }

    // Bit 1 of mask replaces the message with its default, null.
    public UnauthorizedException(String message, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? null : message);
    }
}
