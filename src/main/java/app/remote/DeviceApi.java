package app.remote;

import io.reactivex.Completable;

public interface DeviceApi {
  /**
   * Sends the push token to be registered.
   */
  Completable register(String pushToken);
}
