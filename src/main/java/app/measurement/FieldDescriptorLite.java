/*
 * Describes one field: the message type it belongs to, its number and whether it repeats.
 */
package app.measurement;

import com.google.android.gms.internal.measurement.zzgm;

public interface FieldDescriptorLite {
    public abstract zzgm getContainingType();

    public abstract boolean isRepeated();

    public abstract int getNumber();
}
