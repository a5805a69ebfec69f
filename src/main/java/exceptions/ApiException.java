package exceptions;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Signals an error reported by the school server or the data layer.
 */
public final class ApiException extends Exception {

    /**
     * Goes through the mask constructor with bit 1 set, so getMessage() returns null.
     */
    public ApiException() {
        this(null, 1, null);
    }

    public ApiException(String message) {
        super(message);
    }

    // Bit 1 of mask replaces the message with its default, null.
    public ApiException(String message, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? null : message);
    }
}
