/*
 * Groups a list of per-subject grade entries under a string id; both are required and both take
 * part in equality and hashing.
 */
package app.diary.entity;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class StudentGradesEntity {
    public final String id;
    public final List<SubjectGradesEntity> items;

    /**
     * Rejects a null id or a null list; the list is stored as passed, whether empty or not.
     */
    public StudentGradesEntity(String id, List<SubjectGradesEntity> items) {
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(items, "items");
        this.id = id;
        this.items = items;
    }

    public final String getId() {
        return this.id;
    }

    public final List<SubjectGradesEntity> getItems() {
        return this.items;
    }

    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof StudentGradesEntity)) {
            return false;
        }
        StudentGradesEntity studentGradesEntity = (StudentGradesEntity) object;
        if (!Intrinsics.areEqual(this.id, studentGradesEntity.id)) {
            return false;
        }
        return Intrinsics.areEqual(this.items, studentGradesEntity.items);
    }

    /**
     * An empty list hashes to 1 under the List contract, so the result for an empty items list is
     * id.hashCode() * 31 + 1.
     */
    public int hashCode() {
        return (this.id.hashCode() * 31) + this.items.hashCode();
    }

    public String toString() {
        return "StudentGradesEntity(id=" + this.id + ", items=" + this.items + ")";
    }
}
