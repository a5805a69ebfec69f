package app.network.model;

import com.google.gson.annotations.JsonAdapter;
import com.tornetra.data.util.FinalAssessmentsResultDeserializer;

import java.util.List;

/**
 * The getfinalassessments result: the students in the key order of its "students" object. Parsed
 * through FinalAssessmentsResultDeserializer rather than the default field mapping.
 */
@JsonAdapter(FinalAssessmentsResultDeserializer.class)
public final class AssessmentsResult {
    /**
     * Not checked for null here. Readers must handle a null list and keep the order it was given
     * in.
     */
    public final List<StudentFinalGradesNwModel> students;

    public AssessmentsResult(List<StudentFinalGradesNwModel> students) {
        this.students = students;
    }

    public final List<StudentFinalGradesNwModel> getStudents() {
        return this.students;
    }
}
