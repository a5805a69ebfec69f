package gms.internal;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.common.zzn;
import com.google.android.gms.common.zzq;
import com.google.android.gms.common.zzs;

public final class GoogleCertificatesApiProxy extends ma.a_2 implements IGoogleCertificatesApi {
  public GoogleCertificatesApiProxy(IBinder iBinder) {
    super(iBinder, "com.google.android.gms.common.internal.IGoogleCertificatesApi");
  }

  @Override
  public final zzq getCertificates(zzn query) throws RemoteException {
    Parcel parcel = L();
    ma.c_2.c(parcel, query);
    Parcel reply = K(6, parcel);
    zzq result = ma.c_2.<zzq>a(reply, zzq.CREATOR);
    reply.recycle();
    return result;
  }

  @Override
  public final boolean isGoogleSigned() throws RemoteException {
    // Transaction 7 takes no arguments and returns a boolean.
    Parcel parcel = K(7, L());
    boolean bool = ma.c_2.e(parcel);
    parcel.recycle();
    return bool;
  }

  @Override
  public final boolean verifyCertificate(zzs certificate, ia.a_2 wrapper) throws RemoteException {
    Parcel parcel = L();
    ma.c_2.c(parcel, certificate);
    ma.c_2.d(parcel, wrapper);
    Parcel reply = K(5, parcel);
    boolean bool = ma.c_2.e(reply);
    reply.recycle();
    return bool;
  }
}
