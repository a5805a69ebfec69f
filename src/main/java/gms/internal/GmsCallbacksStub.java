/*
 * Unpacks incoming IGmsCallbacks transactions into calls on the abstract callback methods. Codes 1
 * and 3 carry an int, a binder and a parcelable, and code 2 carries an int and a Bundle.
 */
package gms.internal;

import android.os.Bundle;
import android.os.Parcel;

import com.google.android.gms.common.internal.zzi;
import com.google.android.gms.internal.common.zzb;
import com.google.android.gms.internal.common.zzc;

public abstract class GmsCallbacksStub extends zzb implements IGmsCallbacks {
    public GmsCallbacksStub() {
        super("com.google.android.gms.common.internal.IGmsCallbacks");
    }

    @Override
    public final boolean zza(int i, Parcel parcel, Parcel parcel2, int i2) {
        if (i == 1) {
            // Arguments are read in the order the sender wrote them: the int first, then the
            // binder, then the parcelable.
            onPostInitComplete(parcel.readInt(), parcel.readStrongBinder(), zzc.zzc(parcel, Bundle.CREATOR));
        } else if (i == 2) {
            onPostInitFailed(parcel.readInt(), zzc.zzc(parcel, Bundle.CREATOR));
        } else if (i != 3) {
            return false;
        } else {
            onPostInitCompleteWithConfig(parcel.readInt(), parcel.readStrongBinder(), zzc.zzc(parcel, zzi.CREATOR));
        }
        parcel2.writeNoException();
        return true;
    }
}
