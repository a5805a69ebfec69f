/*
 * Binder interface for reading a certificate's type code and its data as an IObjectWrapper.
 */
package gms.internal;

import android.os.IInterface;
import android.os.RemoteException;
import com.google.android.gms.dynamic.IObjectWrapper;

public interface ICertData extends IInterface {
    int getCertificateType() throws RemoteException;

    IObjectWrapper getCertificateData() throws RemoteException;
}
