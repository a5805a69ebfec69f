/*
 * Wraps one AnnouncementModel read from the JSON key "notice" and gives it value semantics. Two
 * instances are equal, and hash alike, exactly when their notices are equal. The no-argument
 * constructor goes through the mask constructor, so it yields an instance whose notice is null.
 */
package app.network.model;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class AnnouncementSingle {

    @SerializedName("notice")
    private final AnnouncementModel notice;

    public AnnouncementSingle() {
        // Mask 1 sets bit 0, so the notice argument is dropped and null is stored.
        this(null, 1, null);
    }

    public AnnouncementSingle(AnnouncementModel announcementModel) {
        this.notice = announcementModel;
    }

    // Each set bit of mask replaces the matching argument with null.
    public AnnouncementSingle(AnnouncementModel announcementModel, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? null : announcementModel);
    }

    public final AnnouncementModel getNotice() {
        return this.notice;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AnnouncementSingle)) {
            return false;
        }
        AnnouncementSingle other = (AnnouncementSingle)obj;
        if (!Intrinsics.areEqual(this.notice, other.notice)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        AnnouncementModel announcementModel = this.notice;
        // A null notice hashes to 0, which matches equals: two instances with null notices compare
        // equal there.
        return announcementModel == null ? 0 : announcementModel.hashCode();
    }

    public String toString() {
        return "AnnouncementSingle(announcementModel=" + this.notice + ')';
    }
}
