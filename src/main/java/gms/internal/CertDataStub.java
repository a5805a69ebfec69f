/*
 * Server side of the ICertData binder interface. asInterface returns the local object when the
 * binder lives in this process and otherwise wraps it in a CertDataProxy. zza unpacks incoming
 * transactions into calls on the abstract getters.
 */
package gms.internal;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;
import com.google.android.gms.internal.common.zzb;
import com.google.android.gms.internal.common.zzc;
import com.google.android.gms.dynamic.IObjectWrapper;

public abstract class CertDataStub extends zzb implements ICertData {
    public CertDataStub() {
        super("com.google.android.gms.common.internal.ICertData");
    }
    /**
     * The binder must be non-null: queryLocalInterface is called on it with no check, unlike
     * GoogleCertificatesApiStub.asInterface.
     */
    public static ICertData asInterface(IBinder iBinder) {
        IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.common.internal.ICertData");
        if (queryLocalInterface instanceof ICertData) {
            return (ICertData) queryLocalInterface;
        }
        return new CertDataProxy(iBinder);
    }
    @Override
    public final boolean zza(int i, Parcel parcel, Parcel parcel2, int i2) throws RemoteException {
        if (i == 1) {
            IObjectWrapper data = getCertificateData();
            parcel2.writeNoException();
            zzc.zzf(parcel2, data);
            return true;
        } else if (i != 2) {
            return false;
        } else {
            int certificateType = getCertificateType();
            // The no-exception marker is written before the result, so the reply holds the status
            // first and then the int.
            parcel2.writeNoException();
            parcel2.writeInt(certificateType);
            return true;
        }
    }
}
