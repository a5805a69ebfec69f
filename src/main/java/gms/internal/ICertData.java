package gms.internal;

import android.os.IInterface;
import android.os.RemoteException;

public interface ICertData extends IInterface {
    int getCertificateType() throws RemoteException;

    ia.a_2 getCertificateData() throws RemoteException;
}
