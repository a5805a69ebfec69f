/*
 * Abstract callback that turns a status code and optional extras into a ConnectionResult for
 * subclasses. notifyCallback reports a failure through onResult, and isAvailable decides whether a
 * zero status still counts as one.
 */
package gms.internal;

import android.app.PendingIntent;
import android.os.Bundle;

import com.google.android.gms.common.ConnectionResult;

public abstract class ConnectionCallbacks extends MessageListPage {
    public final com.google.android.gms.common.internal.b_2 client;

    public final int statusCode;

    public final Bundle extras;

    public ConnectionCallbacks(com.google.android.gms.common.internal.b_2 baseClient, int i, Bundle bundle) {
        super(baseClient, Boolean.TRUE);
        this.client = baseClient;
        this.statusCode = i;
        this.extras = bundle;
    }

    public abstract void onResult(ConnectionResult connectionResult);

    public abstract boolean isAvailable();

    @Override
    public final void notifyCallback(Object obj) {
        PendingIntent pendingIntent = null;
        // A non-zero status is reported as is, with the PendingIntent stored under the
        // "pendingIntent" key when extras exist; null extras give a null intent.
        if (this.statusCode != 0) {
            com.google.android.gms.common.internal.b_2.O(this.client, 1, null);
            if (this.extras != null) {
                pendingIntent = (PendingIntent) this.extras.getParcelable("pendingIntent");
            }
            onResult(new ConnectionResult(this.statusCode, pendingIntent));
        } else if (!isAvailable()) {
            com.google.android.gms.common.internal.b_2.O(this.client, 1, null);
            onResult(new ConnectionResult(8, null));
        }
    }

    @Override
    public final void onFinish() {
    }
}
