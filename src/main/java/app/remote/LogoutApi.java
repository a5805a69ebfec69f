package app.remote;

import ge.Completable;

public interface LogoutApi {
  /**
   * Completes when logout is done.
   */
  Completable logout();
}
