/*
 * Holds one student's marks for a named subject and period. studentId, name and periodDays are
 * required and final, while average and averageConvert are optional. The marks list may be null
 * and is the only field that can be replaced. equals, hashCode and toString are value-based over
 * all six fields, and the list is compared element by element through List.equals and
 * MarkDbModel.equals.
 */
package app.model.db;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class LessonMarksDbModel {
    public final String average;
    public final Integer averageConvert;
    public final String name;
    public final String periodDays;
    /**
     * Unlike the other fields this one is not final. The constructor stores the caller's list
     * reference as given.
     */
    public List<MarkDbModel> marks;
    public final String studentId;

    public LessonMarksDbModel(String studentId, String name, String periodDays, String average, Integer averageConvert, List<MarkDbModel> marks) {
        // A null for any of the three required arguments throws here, before any field is set.
        Intrinsics.checkNotNullParameter(studentId, "studentId");
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(periodDays, "periodDays");
        this.studentId = studentId;
        this.name = name;
        this.periodDays = periodDays;
        this.average = average;
        this.averageConvert = averageConvert;
        this.marks = marks;
    }

    public final String getAverage() {
        return this.average;
    }

    public final Integer getAverageConvert() {
        return this.averageConvert;
    }

    public final List<MarkDbModel> getMarks() {
        return this.marks;
    }

    public final String getName() {
        return this.name;
    }

    public final String getPeriodDays() {
        return this.periodDays;
    }

    public final String getStudentId() {
        return this.studentId;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LessonMarksDbModel)) {
            return false;
        }
        LessonMarksDbModel lessonMarksDbModel = (LessonMarksDbModel) obj;
        if (!Intrinsics.areEqual(this.studentId, lessonMarksDbModel.studentId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.name, lessonMarksDbModel.name)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.periodDays, lessonMarksDbModel.periodDays)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.average, lessonMarksDbModel.average)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.averageConvert, lessonMarksDbModel.averageConvert)) {
            return false;
        }
        // Two LessonMarksDbModel objects are equal only if their marks lists hold equal marks in
        // the same order, or both lists are null.
        return Intrinsics.areEqual(this.marks, lessonMarksDbModel.marks);
    }

    @Override
    public int hashCode() {
        // The three required fields are hashed without null checks, which the constructor's checks
        // allow. The seed is ((h(studentId) * 31 + h(name)) * 31 + h(periodDays)) * 31.
        int baseHash = ((((this.studentId.hashCode() * 31) + this.name.hashCode()) * 31) + this.periodDays.hashCode()) * 31;
        String average = this.average;
        // This stays 0 when marks is null. An empty list contributes List.hashCode, which is 1, so
        // a null list and an empty list hash differently.
        int marksHash = 0;
        int averageHash = (baseHash + (average == null ? 0 : average.hashCode())) * 31;
        Integer averageConvert = this.averageConvert;
        int averageConvertHash = (averageHash + (averageConvert == null ? 0 : averageConvert.hashCode())) * 31;
        List<MarkDbModel> marks = this.marks;
        if (marks != null) {
            marksHash = marks.hashCode();
        }
        return averageConvertHash + marksHash;
    }

    @Override
    public String toString() {
        return "LessonMarksDbModel(studentId=" + this.studentId + ", name=" + this.name + ", periodDays=" + this.periodDays + ", average=" + this.average + ", averageConvert=" + this.averageConvert + ", marks=" + this.marks + ")";
    }
}
