/*
 * Holds an Android context, a wall clock and a monotonic clock, fixed at construction, and on each
 * createBackend call packs them with the caller's string into a new CreationContext.
 */
package app.transport;

import android.content.Context;

import com.google.android.datatransport.runtime.backends.CreationContext;

import com.google.android.datatransport.runtime.time.Clock;

public class BackendFactory {

  public final Context context;
  public final Clock wallClock;
  public final Clock monotonicClock;

  public BackendFactory(Context context, Clock wallClock, Clock monotonicClock) {
    this.context = context;
	this.wallClock = wallClock;
	this.monotonicClock = monotonicClock;
  }

  public CreationContext createBackend(String str) {
    return CreationContext.create(context, wallClock, monotonicClock, str);
  }
}
