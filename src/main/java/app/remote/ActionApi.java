/*
 * A single call, refreshAds, as an RxJava Completable that only completes or fails.
 */
package app.remote;

import io.reactivex.Completable;

public interface ActionApi {
  Completable refreshAds();
}
