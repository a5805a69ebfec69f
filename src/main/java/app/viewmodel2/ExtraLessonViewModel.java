/*
 * Describes one extra lesson as a list item: its name, rings, description, whether registration is
 * open, a register id and whether the student is registered. Four strings are required non-null.
 * studentRegistered is the one field that can change after construction, through its setter.
 * equals, hashCode and toString include all six fields, including the mutable one.
 */
package app.viewmodel2;

import app.appointment.DisplayableItem;

import kotlin.jvm.internal.Intrinsics;

public final class ExtraLessonViewModel implements DisplayableItem {
    public final String additionalName;
    public final String description;
    public final boolean isRegisterOpen;
    public final String registerId;
    public final String rings;
    /**
     * Not final. setStudentRegistered changes it, and with it equals and hashCode, so an instance
     * held as a key in a hash-based set or map is looked up under a different hash after the flag
     * flips.
     */
    public boolean studentRegistered;

    public ExtraLessonViewModel(String additionalName2, String rings2, String description2, boolean isRegisterOpen2, String registerId2, boolean studentRegistered2) {
        Intrinsics.checkNotNullParameter(additionalName2, "additionalName");
        Intrinsics.checkNotNullParameter(rings2, "rings");
        Intrinsics.checkNotNullParameter(description2, "description");
        Intrinsics.checkNotNullParameter(registerId2, "registerId");
        this.additionalName = additionalName2;
        this.rings = rings2;
        this.description = description2;
        this.isRegisterOpen = isRegisterOpen2;
        this.registerId = registerId2;
        this.studentRegistered = studentRegistered2;
    }

    public final String getAdditionalName() {
        return this.additionalName;
    }

    public final String getRings() {
        return this.rings;
    }

    public final String getDescription() {
        return this.description;
    }

    public final boolean isRegisterOpen() {
        return this.isRegisterOpen;
    }

    public final String getRegisterId() {
        return this.registerId;
    }

    public final boolean isStudentRegistered() {
        return this.studentRegistered;
    }

    public final void setStudentRegistered(boolean z) {
        this.studentRegistered = z;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ExtraLessonViewModel)) {
            return false;
        }
        ExtraLessonViewModel extraLessonViewModel = (ExtraLessonViewModel) obj;
        // Two items built with identical data stop being equal once one of them has
        // studentRegistered flipped.
        if (!Intrinsics.areEqual((Object) this.additionalName, (Object) extraLessonViewModel.additionalName) || !Intrinsics.areEqual((Object) this.rings, (Object) extraLessonViewModel.rings) || !Intrinsics.areEqual((Object) this.description, (Object) extraLessonViewModel.description) || this.isRegisterOpen != extraLessonViewModel.isRegisterOpen || !Intrinsics.areEqual((Object) this.registerId, (Object) extraLessonViewModel.registerId) || this.studentRegistered != extraLessonViewModel.studentRegistered) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int hashCode = ((((this.additionalName.hashCode() * 31) + this.rings.hashCode()) * 31) + this.description.hashCode()) * 31;
        boolean z = this.isRegisterOpen;
        boolean z2 = true;
        if (z) {
            z = true;
        }
        // isRegisterOpen true adds 1 before two more multiplies by 31, raising the hash by 961
        // compared with false. studentRegistered true adds just 1 at the end.
        int hashCode2 = (((hashCode + (z ? 1 : 0)) * 31) + this.registerId.hashCode()) * 31;
        boolean z3 = this.studentRegistered;
        if (!z3) {
            z2 = z3;
        }
        return hashCode2 + (z2 ? 1 : 0);
    }

    @Override
    public String toString() {
        String str = this.additionalName;
        String str2 = this.rings;
        String str3 = this.description;
        boolean z = this.isRegisterOpen;
        String str4 = this.registerId;
        boolean z2 = this.studentRegistered;
        // The label isStudentRegistered follows the getter name, not the field name.
        return "ExtraLessonViewModel(additionalName=" + str + ", rings=" + str2 + ", description=" + str3 + ", isRegisterOpen=" + z + ", registerId=" + str4 + ", isStudentRegistered=" + z2 + ")";
    }
}
