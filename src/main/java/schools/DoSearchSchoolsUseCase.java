/*
 * Asks the school API for schools matching the text and, inside the Single, maps the response into
 * SchoolEntity objects built from each school's domain, name and region.
 */
package schools;

import api.model2.SchoolsResponse;

import app.api.SchoolApi;
import app.diary.entity.SchoolEntity;
import app.schools.SchoolsNwModel;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

/**
 * Searches schools by the typed text; a missing list or field of the answer reads as empty.
 */
public final class DoSearchSchoolsUseCase {
    public final SchoolApi schoolApi;

    public DoSearchSchoolsUseCase(SchoolApi schoolApi) {
        Intrinsics.checkNotNullParameter(schoolApi, "schoolApi");
        this.schoolApi = schoolApi;
    }

    public Single<List<SchoolEntity>> execute(Params parameters) {
        Intrinsics.checkNotNullParameter(parameters, "parameters");
        return this.schoolApi.getSchools(parameters.getText()).map(DoSearchSchoolsUseCase::toEntities);
    }

    public static List<SchoolEntity> toEntities(SchoolsResponse response) {
        List<SchoolEntity> result = new ArrayList<>();
        List<SchoolsNwModel> schools = response.getSchools();
        // A response without a school list maps to an empty list, not an error.
        if (schools != null) {
            for (SchoolsNwModel school : schools) {
                // Each null field becomes an empty string, so a school is kept even when it lacks
                // data.
                result.add(new SchoolEntity(orEmpty(school.getDomain()), orEmpty(school.getName()), orEmpty(school.getRegion())));
            }
        }
        return result;
    }

    private static String orEmpty(String value) {
        return value == null ? "" : value;
    }

    /**
     * The text is passed to getSchools unchanged.
     */
    public static final class Params {
        public final String text;

        public Params(String text) {
            Intrinsics.checkNotNullParameter(text, "text");
            this.text = text;
        }

        public final String getText() {
            return this.text;
        }
    }
}
