/*
 * Holds a subject name and its list of assessments, both nullable and final. The no-argument
 * constructor produces an object with both fields null, which toSubjectModel turns into an empty
 * name and an empty grade list.
 */
package app.model.db;

import java.util.List;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class SubjectDbModel {
    public final List<AssessmentDbModel> assessments;
    public final String name;

    public SubjectDbModel() {
        // Mask 3 sets bits 1 and 2, so name and assessments both become null.
        this(null, null, 3, null);
    }

    public final List<AssessmentDbModel> getAssessments() {
        return this.assessments;
    }

    public final String getName() {
        return this.name;
    }

    public SubjectDbModel(String name, List<AssessmentDbModel> assessments) {
        this.name = name;
        this.assessments = assessments;
    }

    public SubjectDbModel(String name, List assessments, int mask, DefaultConstructorMarker marker) {
        // Bit 1 nulls name and bit 2 nulls assessments. The marker argument is never read.
        this((mask & 1) != 0 ? null : name, (mask & 2) != 0 ? null : assessments);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SubjectDbModel)) {
            return false;
        }
        SubjectDbModel subjectDbModel = (SubjectDbModel) obj;
        if (!Intrinsics.areEqual(this.name, subjectDbModel.name)) {
            return false;
        }
        // Assessments are compared element by element and in order through List.equals.
        return Intrinsics.areEqual(this.assessments, subjectDbModel.assessments);
    }

    @Override
    public int hashCode() {
        String name = this.name;
        int assessmentsHash = 0;
        // With both fields null, the hash is 0 * 31 + 0 = 0.
        int nameHash = (name == null ? 0 : name.hashCode()) * 31;
        List<AssessmentDbModel> assessments = this.assessments;
        if (assessments != null) {
            assessmentsHash = assessments.hashCode();
        }
        return nameHash + assessmentsHash;
    }

    @Override
    public String toString() {
        return "SubjectDbModel(name=" + this.name + ", assessments=" + this.assessments + ")";
    }
}
