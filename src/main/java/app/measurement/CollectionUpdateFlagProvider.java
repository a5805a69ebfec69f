package app.measurement;

import com.google.android.gms.internal.measurement.f_2;
import com.google.android.gms.internal.measurement.h_2;

public final class CollectionUpdateFlagProvider implements CollectionFlagProvider {
    public static final h_2<Boolean> UPDATE_FLAG;

    static {
        f_2 factory = new f_2(MeasurementPackage.getContentUri("com.google.android.gms.measurement"));
        UPDATE_FLAG = factory.e("measurement.collection.service.update_with_analytics_fix", false);
    }

    @Override
    public final boolean isEnabled() {
        return UPDATE_FLAG.b().booleanValue();
    }
}
