/*
 * Exposes a boolean flag with default false, read from the com.google.android.gms.measurement
 * configuration source. The flag object is created once when the class loads, and zza reads its
 * current value on every call.
 */
package app.measurement;

import com.google.android.gms.internal.measurement.zzck;
import com.google.android.gms.internal.measurement.zzcn;
import com.google.android.gms.internal.measurement.zzct;
import com.google.android.gms.internal.measurement.zznb;

public final class CollectionUpdateFlagProvider implements zznb {
    public static final zzcn<Boolean> UPDATE_FLAG;

    static {
        zzct factory = new zzct(zzck.zza("com.google.android.gms.measurement"));
        UPDATE_FLAG = factory.zza("measurement.collection.service.update_with_analytics_fix", false);
    }

    @Override
    public final boolean zza() {
        return UPDATE_FLAG.zzc().booleanValue();
    }
}
