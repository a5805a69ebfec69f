/*
 * Holds one student's entry from the marks JSON: an identifier read from the name key, a full name
 * read from the title key, and the list of per-lesson marks. The fields are private, not final and
 * have no setters, and the class declares no constructor. Instances therefore come from the
 * implicit no-argument constructor, and their fields are filled by reflection.
 */
package marks;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class StudentMarksNwModel {
    /**
     * The field names differ from the JSON keys (name fills studentId, title fills
     * studentFullName), so only the annotations bind them; studentFullName has no getter.
     */
    @SerializedName("name")
    private  String studentId;
    @SerializedName("title")
    private  String studentFullName;
    @SerializedName("lessons")
    private  List<LessonMarksNwModel> lessons;

    public final List<LessonMarksNwModel> getLessons() {
        return this.lessons;
    }

    public final String getStudentId() {
        return this.studentId;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof StudentMarksNwModel)) {
            return false;
        }
        StudentMarksNwModel model = (StudentMarksNwModel) other;
        if (!Intrinsics.areEqual(this.studentId, model.studentId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.studentFullName, model.studentFullName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.lessons, model.lessons)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = this.studentId.hashCode() * 31;
        String studentFullName = this.studentFullName;
        result = (result + (studentFullName == null ? 0 : studentFullName.hashCode())) * 31;
        List<LessonMarksNwModel> lessons = this.lessons;
        return result + (lessons != null ? lessons.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "StudentMarksNwModel(studentId=" + this.studentId + ", studentFullName=" + this.studentFullName
                + ", lessons=" + this.lessons + ")";
    }
    
}
