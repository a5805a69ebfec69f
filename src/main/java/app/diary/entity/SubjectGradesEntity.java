/*
 * Groups a subject name with its list of GradeEntity values, both required non-null. Equality and
 * hash compare the name and then the list, element by element in order.
 */
package app.diary.entity;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class SubjectGradesEntity {
    public final String name;
    public final List<GradeEntity> grades;

    public SubjectGradesEntity(String name2, List<GradeEntity> gradesEntity) {
        Intrinsics.checkNotNullParameter(name2, "name");
        Intrinsics.checkNotNullParameter(gradesEntity, "gradesEntity");
        this.name = name2;
        this.grades = gradesEntity;
    }

    public final List<GradeEntity> getGrades() {
        return this.grades;
    }

    public final String getName() {
        return this.name;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SubjectGradesEntity)) {
            return false;
        }
        SubjectGradesEntity subjectGradesEntity = (SubjectGradesEntity) obj;
        if (!Intrinsics.areEqual((Object) this.name, (Object) subjectGradesEntity.name) || !Intrinsics.areEqual((Object) this.grades, (Object) subjectGradesEntity.grades)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Example: name "a" with an empty list gives 97 * 31 + 1 = 3008, since an empty List
        // hashes to 1.
        return (this.name.hashCode() * 31) + this.grades.hashCode();
    }

    @Override
    public String toString() {
        String str = this.name;
        // The list is labelled gradesEntity, after the constructor parameter, not after the field
        // name grades.
        return "SubjectGradesEntity(name=" + str + ", gradesEntity=" + this.grades + ")";
    }
}
