/*
 * Client side of IGmsServiceBroker that packs a callbacks binder and a GetServiceRequest into one
 * synchronous transaction on the wrapped remote binder.
 */
package gms.internal;

import android.os.IBinder;
import android.os.Parcel;

import com.google.android.gms.common.internal.GetServiceRequest;

public final class GmsServiceBrokerProxy implements IGmsServiceBroker {
  public final IBinder remote;

  public GmsServiceBrokerProxy(IBinder iBinder) {
    this.remote = iBinder;
  }

  @Override
  public final IBinder asBinder() {
    return this.remote;
  }

  @Override
  public final void getService(IGmsCallbacks callbacks, GetServiceRequest request) {
    try {
      Parcel parcel1 = Parcel.obtain();
      Parcel parcel2 = Parcel.obtain();
      try {
        parcel1.writeInterfaceToken("com.google.android.gms.common.internal.IGmsServiceBroker");
        // A null callbacks object writes a null binder instead of failing.
        parcel1.writeStrongBinder(callbacks != null ? callbacks.asBinder() : null);
        // The leading 1 or 0 tells the reader whether request fields follow, so a null request
        // still produces a readable parcel.
        if (request != null) {
          parcel1.writeInt(1);
          request.writeToParcel(parcel1, 0);
        } else {
          parcel1.writeInt(0);
        }
        this.remote.transact(46, parcel1, parcel2, 0);
        // Flags 0 make transact wait for the reply, and readException then rethrows any exception
        // the remote side wrote.
        parcel2.readException();
      } finally {
        parcel2.recycle();
        parcel1.recycle();
      }
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  // Rethrows checked exceptions without declaring them.
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
