package api.model2;

import app.schools.SchoolsNwModel;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The schools search answer: {"schools": [{"domain", "name", "region"}, ...]}. A missing list reads
 * as null.
 */
public final class SchoolsResponse {
    @SerializedName("schools")
    private final List<SchoolsNwModel> schools;

    public SchoolsResponse(List<SchoolsNwModel> schools) {
        this.schools = schools;
    }

    /**
     * Returned as stored, so callers must handle null before iterating.
     */
    public final List<SchoolsNwModel> getSchools() {
        return this.schools;
    }
}
