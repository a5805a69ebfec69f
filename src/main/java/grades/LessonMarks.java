/*
 * Holds one subject's marks as four final fields set by the constructor. equals, hashCode and
 * toString all use the same four fields, so instances compare by content.
 */
package grades;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

/**
 * One subject's marks for a period: the name, the average as the server writes it, the average on
 * the five-point scale (null when unknown) and the marks.
 */
public final class LessonMarks {
    public final String name;
    public final String average;
    public final Integer averageConvert;
    public final List<Mark> marks;

    /**
     * No null checks: any field may be null, and equals, hashCode and toString all handle that.
     */
    public LessonMarks(String name, String average, Integer averageConvert, List<Mark> marks) {
        this.name = name;
        this.average = average;
        this.averageConvert = averageConvert;
        this.marks = marks;
    }

    public final String getName() {
        return this.name;
    }

    public final String getAverage() {
        return this.average;
    }

    public final Integer getAverageConvert() {
        return this.averageConvert;
    }

    public final List<Mark> getMarks() {
        return this.marks;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof LessonMarks)) {
            return false;
        }
        LessonMarks lessonMarks = (LessonMarks) other;
        // Intrinsics.areEqual treats two nulls as equal. The marks lists compare through
        // List.equals, element by element in order, using Mark.equals.
        return Intrinsics.areEqual(this.name, lessonMarks.name) && Intrinsics.areEqual(this.average, lessonMarks.average)
                && Intrinsics.areEqual(this.averageConvert, lessonMarks.averageConvert)
                && Intrinsics.areEqual(this.marks, lessonMarks.marks);
    }

    @Override
    public int hashCode() {
        // A null field adds 0. With all four fields null, the result is ((0*31+0)*31+0)*31+0 = 0.
        int result = this.name == null ? 0 : this.name.hashCode();
        result = result * 31 + (this.average == null ? 0 : this.average.hashCode());
        result = result * 31 + (this.averageConvert == null ? 0 : this.averageConvert.hashCode());
        return result * 31 + (this.marks == null ? 0 : this.marks.hashCode());
    }

    @Override
    public String toString() {
        // The marks list prints through its own toString, which in turn prints each Mark.
        return "LessonMarks(name=" + this.name + ", average=" + this.average + ", averageConvert=" + this.averageConvert
                + ", marks=" + this.marks + ')';
    }
}
