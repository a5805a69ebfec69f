package gms.internal;

import android.os.Bundle;
import android.os.Parcel;

import com.google.android.gms.common.internal.zzj;

public abstract class GmsCallbacksStub extends ma.b_2 implements IGmsCallbacks {
    public GmsCallbacksStub() {
        super("com.google.android.gms.common.internal.IGmsCallbacks");
    }

    @Override
    public final boolean K(int i, Parcel parcel, Parcel parcel2, int i2) {
        if (i == 1) {
            onPostInitComplete(parcel.readInt(), parcel.readStrongBinder(), ma.c_2.a(parcel, Bundle.CREATOR));
        } else if (i == 2) {
            onPostInitFailed(parcel.readInt(), ma.c_2.a(parcel, Bundle.CREATOR));
        } else if (i != 3) {
            return false;
        } else {
            onPostInitCompleteWithConfig(parcel.readInt(), parcel.readStrongBinder(), ma.c_2.a(parcel, zzj.CREATOR));
        }
        parcel2.writeNoException();
        return true;
    }
}
