/*
 * Pairs a subject name with its list of Assessment entries, as read by Gson from the keys name and
 * assessments. Equality, hashing and the string form use both fields.
 */
package app.network.model;

import com.google.gson.annotations.SerializedName;
import java.util.List;
import java.util.Objects;

public final class SubjectAssessmentNwModel {

    @SerializedName("name")
    private final String _name;

    @SerializedName("assessments")
    private final List<Assessment> _assessments;

    /**
     * Leaves both fields null for Gson to fill; keys absent from the JSON stay null.
     */
    public SubjectAssessmentNwModel() {
        this(null, null);
    }

    public SubjectAssessmentNwModel(String name, List<Assessment> assessments) {
        this._name = name;
        this._assessments = assessments;
    }

    public List<Assessment> getAssessments() {
        return _assessments;
    }

    public String getName() {
        return _name;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof SubjectAssessmentNwModel)) {
            return false;
        }
        SubjectAssessmentNwModel other = (SubjectAssessmentNwModel) o;
        return Objects.equals(_name, other._name) && Objects.equals(_assessments, other._assessments);
    }

    @Override
    public int hashCode() {
        // Example: name "a" with null assessments hashes to 97 * 31 + 0 = 3007.
        int result = _name == null ? 0 : _name.hashCode();
        return result * 31 + (_assessments == null ? 0 : _assessments.hashCode());
    }

    @Override
    public String toString() {
        return "SubjectAssessmentNwModel(name=" + _name + ", assessments=" + _assessments + ")";
    }
}
