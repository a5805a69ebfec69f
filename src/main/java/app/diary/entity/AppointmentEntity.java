/*
 * Carries the outcome of an appointment request: a success flag, a required non-null message and
 * whether the student ended up registered. Equality, hashing and toString cover all three.
 */
package app.diary.entity;

import kotlin.jvm.internal.Intrinsics;

public final class AppointmentEntity {
    public final boolean success;
    public final String message;
    public final boolean studentRegistered;

    public AppointmentEntity(boolean success2, String message2, boolean studentRegistered2) {
        Intrinsics.checkNotNullParameter(message2, "message");
        this.success = success2;
        this.message = message2;
        this.studentRegistered = studentRegistered2;
    }

    /**
     * Only studentRegistered has a getter; success and message are read through their public final
     * fields.
     */
    public final boolean isStudentRegistered() {
        return this.studentRegistered;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AppointmentEntity)) {
            return false;
        }
        AppointmentEntity appointmentEntity = (AppointmentEntity) obj;
        if (this.success != appointmentEntity.success || !Intrinsics.areEqual((Object) this.message, (Object) appointmentEntity.message) || this.studentRegistered != appointmentEntity.studentRegistered) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        boolean z = this.success;
        boolean z2 = true;
        if (z) {
            z = true;
        }
        // A true flag counts as 1 and false as 0. Example: success true, message "a" and
        // studentRegistered false give (1 * 31 + 97) * 31 + 0 = 3968.
        int hashCode = (((z ? 1 : 0) * 31) + this.message.hashCode()) * 31;
        boolean z3 = this.studentRegistered;
        if (!z3) {
            z2 = z3;
        }
        return hashCode + (z2 ? 1 : 0);
    }

    @Override
    public String toString() {
        boolean z = this.success;
        String str = this.message;
        boolean z2 = this.studentRegistered;
        // The label isStudentRegistered follows the getter name rather than the field name.
        return "AppointmentEntity(success=" + z + ", message=" + str + ", isStudentRegistered=" + z2 + ")";
    }
}
