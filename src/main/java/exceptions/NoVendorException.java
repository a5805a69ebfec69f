package exceptions;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Signals that no school (vendor) is stored for the user.
 */
public final class NoVendorException extends Exception {

    /**
     * Goes through the mask constructor with bit 1 set, so getMessage() returns null.
     */
    public NoVendorException() {
        this(null, 1, null);
    }

    public NoVendorException(String message) {
        super(message);
    }

    // Bit 1 of mask replaces the message with its default, null.
    public NoVendorException(String message, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? null : message);
    }
}
