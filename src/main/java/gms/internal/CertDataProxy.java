package gms.internal;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class CertDataProxy extends ma.a_2 implements ICertData {
  public CertDataProxy(IBinder iBinder) {
    super(iBinder, "com.google.android.gms.common.internal.ICertData");
  }

  @Override
  public final int getCertificateType() throws RemoteException {
    // Transaction 2 returns the type as an int. The reply parcel is recycled after it is read.
    Parcel parcel = K(2, L());
    int i = parcel.readInt();
    parcel.recycle();
    return i;
  }

  @Override
  public final ia.a_2 getCertificateData() throws RemoteException {
    // Transaction 1 returns a binder wrapped as the certificate data.
    Parcel parcel = K(1, L());
    ia.a_2 data = ia.a_2.a_3.L(parcel.readStrongBinder());
    parcel.recycle();
    return data;
  }
}
