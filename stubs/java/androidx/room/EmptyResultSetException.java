// Stand-in for a class of androidx.room:room-rxjava2 (2.3.0), which is not served here.
// Written from the app's callers (app/database/*DaoImpl, app/data/UpdatesRepositoryImpl),
// not from the library's source: room-runtime 2.3.0 does not contain this class.
package androidx.room;

/**
 * Signals that a query expected to produce a value produced none: a {@code Single} returned by
 * a DAO fails with this exception when its row is missing.
 */
public class EmptyResultSetException extends RuntimeException {
    public EmptyResultSetException(String message) {
        super(message);
    }
}
