/*
 * Contract for a transport backend: transform maps one event to another, and send turns a request
 * into a response.
 */
package app.transport;

import com.google.android.datatransport.runtime.backends.BackendRequest;
import com.google.android.datatransport.runtime.backends.BackendResponse;

import com.google.android.datatransport.runtime.EventInternal;

public interface BackendDelegate {
  EventInternal transform(EventInternal transportContext);
  
  BackendResponse send(BackendRequest request);
}
