/*
 * Client side of IGoogleCertificatesApi. Each method writes its arguments after the parcel from
 * zza, sends them with zzB under its own transaction code, and reads a typed result from the
 * reply.
 */
package gms.internal;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.common.zzn;
import com.google.android.gms.common.zzq;
import com.google.android.gms.common.zzs;
import com.google.android.gms.internal.common.zza;
import com.google.android.gms.internal.common.zzc;
import com.google.android.gms.dynamic.IObjectWrapper;

public final class GoogleCertificatesApiProxy extends zza implements IGoogleCertificatesApi {
  public GoogleCertificatesApiProxy(IBinder iBinder) {
    super(iBinder, "com.google.android.gms.common.internal.IGoogleCertificatesApi");
  }

  @Override
  public final zzq getCertificates(zzn query) throws RemoteException {
    Parcel parcel = zza();
    zzc.zzd(parcel, query);
    Parcel reply = zzB(6, parcel);
    // The result is decoded before the reply is recycled, since a recycled parcel can't be read
    // again.
    zzq result = zzc.<zzq>zzc(reply, zzq.CREATOR);
    reply.recycle();
    return result;
  }

  @Override
  public final boolean isGoogleSigned() throws RemoteException {
    Parcel parcel = zzB(7, zza());
    boolean bool = zzc.zza(parcel);
    parcel.recycle();
    return bool;
  }

  @Override
  public final boolean verifyCertificate(zzs certificate, IObjectWrapper wrapper) throws RemoteException {
    Parcel parcel = zza();
    // The certificate goes in first and the wrapper second, matching a receiver that reads the
    // parcel sequentially.
    zzc.zzd(parcel, certificate);
    zzc.zzf(parcel, wrapper);
    Parcel reply = zzB(5, parcel);
    boolean bool = zzc.zza(reply);
    reply.recycle();
    return bool;
  }
}
