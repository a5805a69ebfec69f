/*
 * Wraps the full list of student mark entries. Gson builds this type through the MarksDeserializer
 * named in the JsonAdapter annotation rather than by field reflection, so the accepted JSON shape
 * is defined there. equals and hashCode depend only on the list, and a null list hashes to 0.
 */
package marks;

import com.tornetra.data.util.MarksDeserializer;
import com.google.gson.annotations.JsonAdapter;

import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

@JsonAdapter(MarksDeserializer.class)
 public final class StudentsMarksNwModel {
    public  final List<StudentMarksNwModel> students;

    public final List<StudentMarksNwModel> getStudents() {
        return this.students;
    }

    public StudentsMarksNwModel(List<StudentMarksNwModel> students) {
        
        this.students = students;
    }

    /**
     * Mask 1 sets the only default bit, so the list starts null.
     */
    public StudentsMarksNwModel() {
        this((List) null, 1, (DefaultConstructorMarker) null);
    }

    /**
     * Default-argument constructor. Bit 1 of mask replaces students with null, and any other bits
     * are ignored.
     */
    public StudentsMarksNwModel(List students, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        this((mask & 1) != 0 ? (List) null : students);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof StudentsMarksNwModel)) {
            return false;
        }
        StudentsMarksNwModel model = (StudentsMarksNwModel) other;
        if (!Intrinsics.areEqual(this.students, model.students)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        List<StudentMarksNwModel> students = this.students;
        return students == null ? 0 : students.hashCode();
    }

    @Override
    public String toString() {
        return "StudentsMarksNwModel(students=" + this.students + ")";
    }
    
}
