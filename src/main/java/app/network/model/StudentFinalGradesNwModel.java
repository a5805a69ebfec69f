package app.network.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson model for one student's final grades: "name" is the student id, "title" the full name and
 * "items" the subjects with their assessments. Missing keys stay null.
 */
public final class StudentFinalGradesNwModel {

    @SerializedName("name")
    private final String name;

    /**
     * There is no getter for title, so the mapping to database rows carries only name and items.
     */
    @SerializedName("title")
    private final String title;

    @SerializedName("items")
    private final List<SubjectAssessmentNwModel> items;

    public StudentFinalGradesNwModel() {
        this(null, null, null);
    }

    public StudentFinalGradesNwModel(String name, String title, List<SubjectAssessmentNwModel> items) {
        this.name = name;
        this.title = title;
        this.items = items;
    }

    public final String getName() {
        return this.name;
    }

    public final List<SubjectAssessmentNwModel> getItems() {
        return this.items;
    }
}
