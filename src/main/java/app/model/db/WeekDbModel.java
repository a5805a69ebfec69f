/*
 * Holds a week's label and optional start and end dates, all nullable and writable. The
 * no-argument constructor passes mask 7 to the masked constructor, which nulls all three values
 * and forwards them to the main constructor. equals checks the label, then start, then end, and
 * stops at the first mismatch.
 */
package app.model.db;

import java.util.Date;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.Nullable;

public final class WeekDbModel {
    public String fullName;
    @Nullable
    public Date start;
    @Nullable
    public Date end;

    @Nullable
    public final Date getEnd() {
        return this.end;
    }

    public final String getFullName() {
        return this.fullName;
    }

    @Nullable
    public final Date getStart() {
        return this.start;
    }

    // Each set bit of the mask replaces the matching argument with null.
    public WeekDbModel(String fullName, Date start, Date end, int mask, DefaultConstructorMarker marker) {
        // Bit 0 targets fullName, bit 1 start and bit 2 end. Mask 7 sets all three bits, while
        // mask 2 would keep fullName and end but drop start.
        this((mask & 1) != 0 ? null : fullName, (mask & 2) != 0 ? null : start, (mask & 4) != 0 ? null : end);
    }

    public WeekDbModel() {
        this((String)null, (Date)null, (Date)null, 7, (DefaultConstructorMarker)null);
    }

    public WeekDbModel(String fullName, @Nullable Date start, @Nullable Date end) {
        super();
        this.fullName = fullName;
        this.start = start;
        this.end = end;
    }

    @Override
    public String toString() {
        return "WeekDbModel(fullName=" + this.fullName + ", start=" + this.start + ", end=" + this.end + ")";
    }

    @Override
    public int hashCode() {
        return ((this.fullName == null ? 0 : this.fullName.hashCode()) * 31 + (this.start == null ? 0 : this.start.hashCode())) * 31 + (this.end == null ? 0 : this.end.hashCode());
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        // Set when the labels differ, which leads straight to false before the dates are read.
        boolean lf = false;
        if (this == obj) {
            return true;
        } else if (!(obj instanceof WeekDbModel)) {
            return false;
        } else {
            WeekDbModel that = (WeekDbModel)obj;
            if (!Intrinsics.areEqual(this.fullName, that.fullName)) {
                lf = true;
            }

            if (lf) {
                return false;
            } else if (!Intrinsics.areEqual(this.start, that.start)) {
                return false;
            } else {
                // Reached only when the label and start match, so the end date alone decides the
                // result.
                return Intrinsics.areEqual(this.end, that.end);
            }
        }
    }
}
