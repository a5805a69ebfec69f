/*
 * Reports a boolean flag with default false, read through the content URI for
 * com.google.android.gms.measurement. The flag object is built once at class load, and each
 * isEnabled call reads its value.
 */
package app.measurement;

import com.google.android.gms.internal.measurement.f_2;
import com.google.android.gms.internal.measurement.h_2;

public final class MeasurementClickFlagProvider implements ClickFlagProvider {
    public static final h_2<Boolean> CLICK_FLAG;

    static {
        f_2 factory = new f_2(MeasurementPackage.getContentUri("com.google.android.gms.measurement"));
        CLICK_FLAG = factory.e("measurement.service.click_identifier_control", false);
    }

    @Override
    public final boolean isEnabled() {
        return CLICK_FLAG.b().booleanValue();
    }
}
