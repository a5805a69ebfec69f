/*
 * Binder interface that sends a service request along with a callbacks object.
 */
package gms.internal;

import android.os.IInterface;

import com.google.android.gms.common.internal.GetServiceRequest;

public interface IGmsServiceBroker extends IInterface {

    void getService(IGmsCallbacks params,GetServiceRequest request);
}
