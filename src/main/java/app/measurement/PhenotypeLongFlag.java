/*
 * A flag whose stored text is parsed as a long. Text that does not parse is logged under the
 * PhenotypeFlag tag together with the flag's c() value, and yields null instead of throwing.
 */
package app.measurement;

import android.util.Log;
import com.google.android.gms.internal.measurement.f_2;
import com.google.android.gms.internal.measurement.h_2;

public final class PhenotypeLongFlag extends h_2 {
    public PhenotypeLongFlag(f_2 factory, String str, Long l, boolean z) {
        // The boolean argument is ignored, and the superclass always receives true and a null last
        // argument.
        super(factory, str, l, true, null);
    }

    @Override
    public final Object a(Object obj) {
        Long l;
        // A non-String argument throws ClassCastException before parsing starts.
        String str = (String) obj;
        try {
            l = Long.valueOf(Long.parseLong(str));
        } catch (NumberFormatException e) {
            String c = super.c();
            int length = String.valueOf(c).length();
            StringBuilder sb = new StringBuilder(length + 25 + str.length());
            sb.append("Invalid long value for ");
            sb.append(c);
            sb.append(": ");
            sb.append(str);
            Log.e("PhenotypeFlag", sb.toString());
            l = null;
        }
        return l;
    }
}
