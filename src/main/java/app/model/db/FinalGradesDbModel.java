/*
 * Pairs a required, final student id with a mutable list of subject records and gives the pair
 * value equality.
 */
package app.model.db;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class FinalGradesDbModel {
  public final String studentId;

  public List<SubjectDbModel> subjects;

  public FinalGradesDbModel(String studentId, List<SubjectDbModel> subjects) {
    // Throws on a null studentId; subjects may be null.
    Intrinsics.checkNotNullParameter(studentId, "studentId");

    this.studentId = studentId;
    this.subjects = subjects;
  }

  public final String getStudentId() {
    return studentId;
  }

  public final List<SubjectDbModel> getSubjects() {
    return subjects;
  }

  @Override
  public boolean equals(Object other) {
    if(this == other) return true;
    if(!(other instanceof FinalGradesDbModel)) return false;
    FinalGradesDbModel that = (FinalGradesDbModel)other;
    if(!Intrinsics.areEqual(this.studentId, that.studentId)) return false;
    // Subject lists compare element by element in order, so the same subjects in a different order
    // are unequal.
    if(!Intrinsics.areEqual(this.subjects, that.subjects)) return false;
    return true;
  }

  @Override
  public int hashCode() {
    // A null subject list adds 0 while an empty list adds 1, so the two hash differently.
    int result = this.studentId.hashCode();
    result = 31 * result;
    result += this.subjects == null ? 0 : this.subjects.hashCode();
    return result;
  }

  @Override
  public String toString() {
    return "FinalGradesDbModel(studentId="+this.studentId+", subjects="+this.subjects+')';
  }
}
