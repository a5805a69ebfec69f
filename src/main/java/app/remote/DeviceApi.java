package app.remote;

import io.reactivex.Completable;

public interface DeviceApi {
  /**
   * Signs in with the session the given page URL carries.
   */
  Completable authByUrl(String url);
}
