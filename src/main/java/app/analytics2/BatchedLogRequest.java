/*
 * Wraps a list of log requests as a concrete subclass of the datatransport BatchedLogRequest, with
 * equality and hashing taken from that list.
 */
package app.analytics2;

import java.util.List;
import com.google.android.datatransport.cct.internal.LogRequest;

final class BatchedLogRequest extends com.google.android.datatransport.cct.internal.BatchedLogRequest {
    private final List<LogRequest> logRequests;

    /**
     * Rejects null up front so that getLogRequests, equals and hashCode can use the list without
     * null checks. The list is kept by reference, not copied.
     */
    BatchedLogRequest(List<LogRequest> logRequests) {
        if (logRequests == null) {
            throw new NullPointerException("Null logRequests");
        }
        this.logRequests = logRequests;
    }

    @Override
    public List<LogRequest> getLogRequests() {
        return logRequests;
    }

    @Override
    public String toString() {
        return "BatchedLogRequest{" + "logRequests=" + logRequests + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof com.google.android.datatransport.cct.internal.BatchedLogRequest) {
            com.google.android.datatransport.cct.internal.BatchedLogRequest that = (com.google.android.datatransport.cct.internal.BatchedLogRequest) o;
            // Matches any base-type instance whose list is equal element by element and in order,
            // as List.equals defines.
            return this.logRequests.equals(that.getLogRequests());
        }
        return false;
    }

    @Override
    public int hashCode() {
        int h = 1;
        h *= 1000003;
        h ^= logRequests.hashCode();
        return h;
    }
}
