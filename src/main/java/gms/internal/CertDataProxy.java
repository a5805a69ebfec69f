/*
 * Client side of the ICertData binder interface: each method sends the parcel built by zza under a
 * transaction code through zzB and reads one value back from the reply. Codes 1 and 2 match those
 * CertDataStub dispatches on.
 */
package gms.internal;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;
import com.google.android.gms.internal.common.zza;
import com.google.android.gms.dynamic.IObjectWrapper;

public final class CertDataProxy extends zza implements ICertData {
  public CertDataProxy(IBinder iBinder) {
    super(iBinder, "com.google.android.gms.common.internal.ICertData");
  }

  @Override
  public final int getCertificateType() throws RemoteException {
    Parcel parcel = zzB(2, zza());
    int i = parcel.readInt();
    // The int is read before recycle, since a recycled parcel goes back to the pool and can't be
    // read again.
    parcel.recycle();
    return i;
  }

  @Override
  public final IObjectWrapper getCertificateData() throws RemoteException {
    Parcel parcel = zzB(1, zza());
    IObjectWrapper data = IObjectWrapper.Stub.asInterface(parcel.readStrongBinder());
    parcel.recycle();
    return data;
  }
}
