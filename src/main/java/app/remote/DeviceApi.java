package app.remote;

import ge.Completable;

public interface DeviceApi {
  /**
   * Sends the push token to be registered.
   */
  Completable register(String pushToken);
}
