/*
 * Turns an appointment network response into an AppointmentEntity and replaces missing fields with
 * defaults: a null message becomes an empty string, and null success or registration flags become
 * false.
 */
package mapper;

import app.diary.entity.AppointmentEntity;
import app.schedule.model.AppointmentNwModel;
import kotlin.jvm.internal.Intrinsics;

public final class FlagMapper {
    public final AppointmentEntity toFlags(AppointmentNwModel from) {
        Intrinsics.checkNotNullParameter(from, "from");
        String orEmpty = from.getMessage();
        String str = orEmpty == null ? "" : orEmpty;
        Boolean success = from.getSuccess();
        boolean z = success == null ? false : success.booleanValue();
        Boolean bool = from.getIsStudentRegistered();

        return new AppointmentEntity(z, str, bool == null ? false : bool.booleanValue());
    }
}
