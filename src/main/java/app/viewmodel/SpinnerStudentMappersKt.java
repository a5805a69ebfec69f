/*
 * Maps a student entity to a spinner entry, putting an empty string in place of a null first name
 * or class so the entry's non-null fields are always filled.
 */
package app.viewmodel;

import app.diary.entity.StudentEntity;
import org.jetbrains.annotations.NotNull;
import kotlin.jvm.internal.Intrinsics;

public final class SpinnerStudentMappersKt {

    @NotNull
    public static final SpinnerStudentViewModel toSpinnerStudentViewModel(@NotNull StudentEntity studentEntity) {
        Intrinsics.checkNotNullParameter(studentEntity, "<this>");
        String firstName = studentEntity.getFirstName();
        if (firstName == null) {
            firstName = "";
        }
        String className = studentEntity.getStudentClass();
        return new SpinnerStudentViewModel(firstName, className != null ? className : "");
    }
}
