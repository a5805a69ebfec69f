package app.remote;

import ge.Completable;

public interface ActionApi {
  /**
   * Runs the action; completion carries no data.
   */
  Completable execute();
}
