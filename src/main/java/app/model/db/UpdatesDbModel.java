/*
 * Groups a student id with two lists of update records, latest and old. The constructor rejects
 * null for any of the three and keeps the list references it receives. equals and hashCode
 * delegate to the lists, so equality is checked element by element in order.
 */
package app.model.db;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class UpdatesDbModel {
    @NotNull
    public final String studentId;
    @NotNull
    public List<UpdateDbModel> latest;
    @NotNull
    public List<UpdateDbModel> old;

    @NotNull
    public final String getStudentId() {
        return this.studentId;
    }

    @NotNull
    public final List<UpdateDbModel> getLatest() {
        return this.latest;
    }

    @NotNull
    public final List<UpdateDbModel> getOld() {
        return this.old;
    }

    public UpdatesDbModel(@NotNull String studentId, @NotNull List<UpdateDbModel> latest, @NotNull List<UpdateDbModel> old) {
        Intrinsics.checkNotNullParameter(studentId, "studentId");
        Intrinsics.checkNotNullParameter(latest, "latest");
        Intrinsics.checkNotNullParameter(old, "old");
        this.studentId = studentId;
        // The lists are stored without copying, so later changes made by the caller show through
        // this object and alter its hash.
        this.latest = latest;
        this.old = old;
    }

    @NotNull
    @Override
    public String toString() {
        return "UpdatesDbModel(studentId=" + this.studentId + ", latest=" + this.latest + ", old=" + this.old + ")";
    }

    @Override
    public int hashCode() {
        return (this.studentId.hashCode() * 31 + this.latest.hashCode()) * 31 + this.old.hashCode();
    }

    @Override
    public boolean equals(@Nullable Object o) {
        if (this != o) {
            if (o instanceof UpdatesDbModel) {
                UpdatesDbModel other = (UpdatesDbModel)o;
                // Two instances holding the same updates in a different order are not equal,
                // because List.equals compares by position.
                if (Intrinsics.areEqual(this.studentId, other.studentId) && Intrinsics.areEqual(this.latest, other.latest) && Intrinsics.areEqual(this.old, other.old)) {
                    return true;
                }

                return false;
            }

            return false;
        } else {
            return true;
        }
    }
}
