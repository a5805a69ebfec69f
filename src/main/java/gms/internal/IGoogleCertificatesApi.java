/*
 * Binder interface with three certificate operations: a yes-or-no signing check, a query returning
 * a zzq result, and verification of a zzs certificate against a wrapped object.
 */
package gms.internal;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.common.zzn;
import com.google.android.gms.common.zzq;
import com.google.android.gms.common.zzs;
import com.google.android.gms.dynamic.IObjectWrapper;

public interface IGoogleCertificatesApi extends IInterface {
  boolean isGoogleSigned() throws RemoteException;

  zzq getCertificates(zzn query) throws RemoteException;

  boolean verifyCertificate(zzs certificate, IObjectWrapper wrapper) throws RemoteException;
}
