/*
 * Contract for sign-out: clearing cached session data, preferences and the local database.
 */
package app.session;

import io.reactivex.Completable;

public interface Logout {

    Completable clearCache();

    void clearSession();

    void logout();

    Completable clearDb();

}
