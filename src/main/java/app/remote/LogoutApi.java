/*
 * One call, logout, as a Completable that only signals completion or error.
 */
package app.remote;

import io.reactivex.Completable;

public interface LogoutApi {
  Completable logout();
}
